/*
 * Pairs a display price with a code price, both set in the constructor as strings and changeable
 * by setters. No number parsing or conversion between them happens here.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class PriceEntity {
    private String show_price;// 千元
    private String code_price;// 钻石数

    public PriceEntity(String show_price, String code_price) {
        this.show_price = show_price;
        this.code_price = code_price;
    }

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public String getCode_price() {
        return code_price;
    }

    public void setCode_price(String code_price) {
        this.code_price = code_price;
    }
}
