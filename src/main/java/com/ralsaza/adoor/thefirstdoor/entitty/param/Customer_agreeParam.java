/*
 * Pairs an int invite_house_waiting_id with a state string, both reached through plain getters and
 * setters.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class Customer_agreeParam extends BaseHttpParam {

    /**
     * invite_house_waiting_id : 55  约客的id
     * state : agree
     */

    private int invite_house_waiting_id;
    /**
     * state is free text with no check here; the sample value in the doc comment is agree.
     */
    private String state;

    public int getInvite_house_waiting_id() {
        return invite_house_waiting_id;
    }

    public void setInvite_house_waiting_id(int invite_house_waiting_id) {
        this.invite_house_waiting_id = invite_house_waiting_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
