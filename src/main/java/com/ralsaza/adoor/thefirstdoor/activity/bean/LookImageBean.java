/*
 * Holds a list of strings; getData returns null until it is filled.
 */
package com.ralsaza.adoor.thefirstdoor.activity.bean;

import java.util.ArrayList;

public class LookImageBean {
    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }
}
