package com.ralsaza.adoor.thefirstdoor.entity;

/** A property type: the label shown (type) and the value sent to the server (code). */
public class PropertyEntity {
    private String type;
    private String code;

    public PropertyEntity(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
