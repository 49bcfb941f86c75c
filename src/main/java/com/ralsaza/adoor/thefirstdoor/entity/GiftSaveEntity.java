/*
 * Holds two strings, gift_type and gift_numtype, given in that order to the only constructor and
 * replaceable by setters.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * 礼物储存实体类
 */

public class GiftSaveEntity extends BaseEntity {
    private String gift_type;
    private String gift_numtype;

    /**
     * No no-argument constructor is declared, so every instance needs both values up front.
     */
    public GiftSaveEntity(String gift_type, String gift_numtype) {
        this.gift_type = gift_type;
        this.gift_numtype = gift_numtype;
    }

    public String getGift_numtype() {
        return gift_numtype;
    }

    public void setGift_numtype(String gift_numtype) {
        this.gift_numtype = gift_numtype;
    }

    public String getGift_type() {
        return gift_type;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }
}
