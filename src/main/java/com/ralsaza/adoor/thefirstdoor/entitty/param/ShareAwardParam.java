/*
 * Holds three ints, live_record_id, share_reward_id and from_id, and one String, from, each with a
 * getter and setter.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class ShareAwardParam extends BaseHttpParam{

    private int live_record_id;
    private int share_reward_id;
    /**
     * from is free text paired with the numeric from_id, and nothing here checks that the two are
     * set together, so either can be left at null or 0.
     */
    private String from;
    private int from_id;

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(int live_record_id) {
        this.live_record_id = live_record_id;
    }

    public int getShare_reward_id() {
        return share_reward_id;
    }

    public void setShare_reward_id(int share_reward_id) {
        this.share_reward_id = share_reward_id;
    }
}
