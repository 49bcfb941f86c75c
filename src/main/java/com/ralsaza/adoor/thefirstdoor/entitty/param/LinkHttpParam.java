/*
 * Holds two Strings, live_record_id and app_uid, and one boolean flag, each with plain accessors
 * and no validation.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class LinkHttpParam extends BaseHttpParam {

    private String live_record_id;
    private String app_uid;
    /**
     * This is a primitive boolean, so it reads false until setIs_agree(true) is called, and there
     * is no way to mark it as unset.
     */
    private boolean is_agree;

    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public String getApp_uid() {
        return app_uid;
    }

    public void setApp_uid(String app_uid) {
        this.app_uid = app_uid;
    }

    public boolean is_agree() {
        return is_agree;
    }

    public void setIs_agree(boolean is_agree) {
        this.is_agree = is_agree;
    }
}
