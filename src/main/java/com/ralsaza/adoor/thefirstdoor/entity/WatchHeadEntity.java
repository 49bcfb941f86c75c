/*
 * Holds a list of LiveHeadMessage.AvatarBean items as its data, reusing that type instead of a
 * nested bean.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import com.ralsaza.adoor.thefirstdoor.live.LiveHeadMessage;

import java.util.List;

public class WatchHeadEntity extends BaseEntity {
    private List<LiveHeadMessage.AvatarBean> data;

    public List<LiveHeadMessage.AvatarBean> getData() {
        return data;
    }
}
