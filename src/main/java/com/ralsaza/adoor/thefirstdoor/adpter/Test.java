package com.ralsaza.adoor.thefirstdoor.adpter;

/** One filter option: its label, the value sent to the server, and whether it is chosen (1) or not (0). */
public class Test {
    private String property;
    private String property_value;
    private int matched;

    public Test(String property, String property_value, int matched) {
        this.property = property;
        this.property_value = property_value;
        this.matched = matched;
    }

    public String getProperty() {
        return property;
    }

    public String getProperty_value() {
        return property_value;
    }

    public int getMatched() {
        return matched;
    }

    public void setMatched(int matched) {
        this.matched = matched;
    }
}
