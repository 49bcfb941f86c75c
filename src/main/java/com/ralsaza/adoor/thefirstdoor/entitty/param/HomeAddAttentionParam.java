/*
 * Holds a list of Integer live record ids behind a plain getter and setter.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

import java.util.List;

/**
 * 客户加关注
 */

public class HomeAddAttentionParam extends BaseHttpParam {

    /**
     * live_record_id : [29,26]
     */
    private List<Integer> live_record_id;


    public List<Integer> getLive_record_id() {
        return live_record_id;
    }

    /**
     * Stores the given list reference unchanged; later edits by the caller show through the
     * getter.
     */
    public void setLive_record_id(List<Integer> live_record_id) {
        this.live_record_id = live_record_id;
    }
}
