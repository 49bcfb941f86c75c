/*
 * Holds two Strings, live_record_id and extern_url, each with a getter and setter.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

//打开外部连接
public class OpenOuterLink extends BaseHttpParam {
    /**
     * These fields are protected rather than private, so subclasses and classes in the same
     * package can read and write them directly, bypassing the accessors.
     */
    protected String live_record_id;
    protected String extern_url;

    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public String getExtern_url() {
        return extern_url;
    }

    public void setExtern_url(String extern_url) {
        this.extern_url = extern_url;
    }
}
