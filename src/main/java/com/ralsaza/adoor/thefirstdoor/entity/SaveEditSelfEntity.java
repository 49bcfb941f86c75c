/*
 * Holds a reply with an avatar string and a nickname string, each of which stays null unless set.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class SaveEditSelfEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
