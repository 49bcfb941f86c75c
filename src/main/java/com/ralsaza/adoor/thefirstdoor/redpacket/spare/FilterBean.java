/*
 * Holds a title and a key; it declares no accessors.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

public class FilterBean {

    private String title;
    private String key;
}
