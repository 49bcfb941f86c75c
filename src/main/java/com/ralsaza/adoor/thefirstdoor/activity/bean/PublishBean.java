/*
 * Mutable holder of address, area, money, name and type, all as strings, with a getter and setter
 * each.
 */
package com.ralsaza.adoor.thefirstdoor.activity.bean;

import java.io.Serializable;
/**
 * Serializable so the whole object can be put into an Intent extra or Bundle; every field is a
 * String, so all of it serializes.
 */
public class PublishBean implements Serializable {
    private String address;
    private String area;
    private String money;
    private String name;
    private String type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
