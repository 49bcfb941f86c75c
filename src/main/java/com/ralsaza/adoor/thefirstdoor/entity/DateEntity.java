/*
 * Carries a list of Strings as its data. getData() returns the list itself, which may be null.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class DateEntity extends BaseEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
