/*
 * Holds two Strings, live_record_id and share_to, with getters and setters; live_record_id is a
 * String here, while SendGiftParam and ShareAwardParam hold it as an int.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class ShareU extends BaseHttpParam {

    private String live_record_id;
    private String share_to;

    public String getShare_to() {
        return share_to;
    }

    public void setShare_to(String share_to) {
        this.share_to = share_to;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }
}
