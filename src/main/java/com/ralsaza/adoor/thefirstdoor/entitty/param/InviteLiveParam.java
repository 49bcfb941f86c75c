/*
 * Carries a live record id, a deny reason string and two invite ids, each private with a plain
 * getter and setter and no cross-field checks.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class InviteLiveParam extends BaseHttpParam {

    /**
     * live_record_id : 1
     * deny_reason : gan
     * 拒绝原因  0=没时间，1=没兴趣，2=办不到，3=有事情，4=不方便 5=腾讯视频云app被删除
     * invite_house_waiting_id : 28
     */

    private int live_record_id;
    /**
     * Stored as text; the listed codes are not checked or mapped here.
     */
    private String deny_reason;
    private int invite_house_waiting_id;
    /**
     * A separate field from invite_house_waiting_id with its own accessors, so setting one leaves
     * the other at 0.
     */
    private int invite_house_wait_id;

    public int getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(int live_record_id) {
        this.live_record_id = live_record_id;
    }

    public String getDeny_reason() {
        return deny_reason;
    }

    public void setDeny_reason(String deny_reason) {
        this.deny_reason = deny_reason;
    }

    public int getInvite_house_waiting_id() {
        return invite_house_waiting_id;
    }

    public void setInvite_house_waiting_id(int invite_house_waiting_id) {
        this.invite_house_waiting_id = invite_house_waiting_id;
    }

    public int getInvite_house_wait_id() {
        return invite_house_wait_id;
    }

    public void setInvite_house_wait_id(int invite_house_wait_id) {
        this.invite_house_wait_id = invite_house_wait_id;
    }
}
