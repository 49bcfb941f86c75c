/*
 * Holds a reply with an avatar URL and a replay URL, both plain strings that stay null unless set.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class SystemIsLiveEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar_url;
        private String replay_url;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getReplay_url() {
            return replay_url;
        }
    }
}
