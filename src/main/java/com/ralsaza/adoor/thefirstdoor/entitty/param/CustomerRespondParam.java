/*
 * Stores a live record id, an anchor uid and an agree flag as private fields, each read and
 * written through a plain accessor with no validation.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class CustomerRespondParam extends BaseHttpParam {

    /**
     * live_record_id : 33
     * anchor_uid : 40
     * is_agree : false
     */

    private int live_record_id;
    private int anchor_uid;
    /**
     * Defaults to false, so an instance built without calling setIs_agree reads as not agreed.
     */
    private boolean is_agree;

    public int getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(int live_record_id) {
        this.live_record_id = live_record_id;
    }

    public int getAnchor_uid() {
        return anchor_uid;
    }

    public void setAnchor_uid(int anchor_uid) {
        this.anchor_uid = anchor_uid;
    }

    public boolean is_agree() {
        return is_agree;
    }

    public void setIs_agree(boolean is_agree) {
        this.is_agree = is_agree;
    }
}
