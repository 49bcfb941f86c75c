package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.widget.CheckBox;

/**
 * One filter option: the request key it belongs to, the text shown, the value sent, and the check
 * box currently showing it.
 */
public class Filter {
    private String key;
    private String filter;
    private String value;
    private CheckBox box;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getFilter() { return filter; }
    public void setFilter(String filter) { this.filter = filter; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public CheckBox getBox() { return box; }
    public void setBox(CheckBox box) { this.box = box; }

    @Override
    public String toString() {
        return "Filter{key=" + key + ", filter=" + filter + ", value=" + value + "}";
    }
}
