/*
 * Holds two Strings, key_word and house_type, with getters and setters. The keyword is stored as
 * given, with no trimming or empty check, and is null until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class SearchTitleParam extends BaseHttpParam {

    private String key_word;
    private String house_type;


    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }
    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }
}
