/*
 * Keeps a live record id and an invite waiting id as strings, each with a plain getter and setter
 * and no parsing.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class ExamineliveParam extends BaseHttpParam {

    /**
     * live_record_id : 56
     * invite_house_waiting_id : 111
     */

    private String live_record_id;
    /**
     * Kept as a String, unlike the int ids of the same name in other holders, so a caller must
     * pass text.
     */
    private String invite_house_waiting_id;

    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public String getInvite_house_waiting_id() {
        return invite_house_waiting_id;
    }

    public void setInvite_house_waiting_id(String invite_house_waiting_id) {
        this.invite_house_waiting_id = invite_house_waiting_id;
    }
}
