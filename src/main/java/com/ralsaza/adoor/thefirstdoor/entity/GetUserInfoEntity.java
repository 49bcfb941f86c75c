/*
 * Holds one user record with an avatar, an int id and a nickname, all read through getters. The id
 * stays 0 and the strings stay null when not filled.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class GetUserInfoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private int id;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
