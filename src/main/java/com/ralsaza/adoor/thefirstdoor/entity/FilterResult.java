/*
 * Wraps one TYPE value, new, used or rent house, set by the constructor and read or replaced by
 * getResult and setResult.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class FilterResult {

    public enum TYPE{
        NEW_HOUSE,USED_HOUSE,RENT_HOUSE
    }

    private TYPE type;

    public FilterResult(TYPE result) {
        this.type = result;
    }

    public TYPE getResult() {
        return type;
    }

    public void setResult(TYPE result) {
        this.type = result;
    }
}
