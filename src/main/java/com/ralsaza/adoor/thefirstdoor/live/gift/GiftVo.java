/*
 * Plain holder of one gift: its type, name and count num, the sender's id and image, and
 * gift_anim. It has no logic; the strings stay null until their setters run.
 */
package com.ralsaza.adoor.thefirstdoor.live.gift;

public class GiftVo {
    private String gift_type;
    private String name;
    /**
     * Count of this gift, 0 until setNum is called.
     */
    private int num;
    private String userId;
    private String userImage;
    private String gift_anim;

    public String getGift_type() {
        return gift_type;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setGift_anim(String gift_anim) {
        this.gift_anim = gift_anim;
    }
}
