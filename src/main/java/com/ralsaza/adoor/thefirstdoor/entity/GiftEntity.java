/*
 * Holds one gift's image, diamond count, a flag named flage and its name, all set at once by the
 * constructor and then read or replaced one by one.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class GiftEntity {
    /**
     * A boxed Integer that may be null; unboxing null into an int throws NullPointerException.
     */
    private Integer image;
    /**
     * diamond_num is a string, so parse it before any arithmetic.
     */
    private String diamond_num;
    private boolean flage;
    private String gift_name;

    public GiftEntity(Integer image, String diamond_num, boolean flage, String gift_name) {
        this.image = image;
        this.diamond_num = diamond_num;
        this.flage = flage;
        this.gift_name = gift_name;
    }

    public Integer getImage() {
        return image;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public String getDiamond_num() {
        return diamond_num;
    }

    public void setDiamond_num(String diamond_num) {
        this.diamond_num = diamond_num;
    }

    public boolean isFlage() {
        return flage;
    }

    public void setFlage(boolean flage) {
        this.flage = flage;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

}
