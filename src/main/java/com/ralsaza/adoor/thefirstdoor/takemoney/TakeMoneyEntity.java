/*
 * Carries one type string, read through its getter; this class never assigns it.
 */
package com.ralsaza.adoor.thefirstdoor.takemoney;

public class TakeMoneyEntity {
    private String type;

    public String getType() {
        return type;
    }
}
