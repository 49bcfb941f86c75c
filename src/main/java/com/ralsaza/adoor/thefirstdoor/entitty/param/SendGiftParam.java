/*
 * Holds three ints and three Strings, each with a plain getter and setter and no validation; unset
 * ints read 0 and unset Strings stay null.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class SendGiftParam extends BaseHttpParam {

    private int live_record_id;
    private int accept_uid;
    /**
     * type is a bare int with no named constants here, so callers pass the numeric code directly.
     */
    private int type;
    /**
     * silver_amount is a String, not a number, so no parsing or range check happens before it is
     * stored.
     */
    private String silver_amount;
    private String gift_code;
    private String share_to;

    public int getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(int live_record_id) {
        this.live_record_id = live_record_id;
    }

    public int getAccept_uid() {
        return accept_uid;
    }

    public void setAccept_uid(int accept_uid) {
        this.accept_uid = accept_uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSilver_amount() {
        return silver_amount;
    }

    public void setSilver_amount(String silver_amount) {
        this.silver_amount = silver_amount;
    }

    public String getGift_code() {
        return gift_code;
    }

    public void setGift_code(String gift_code) {
        this.gift_code = gift_code;
    }

    public String getShare_to() {
        return share_to;
    }

    public void setShare_to(String share_to) {
        this.share_to = share_to;
    }
}
