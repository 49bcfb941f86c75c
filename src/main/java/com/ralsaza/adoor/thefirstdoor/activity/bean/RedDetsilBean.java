/*
 * Read-only record of an amount, its creation time and a type name, all kept as strings.
 */
package com.ralsaza.adoor.thefirstdoor.activity.bean;

public class RedDetsilBean {
    private String amount;
    private String created_at;
    private String type_name;

    public String getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getType_name() {
        return type_name;
    }
}
