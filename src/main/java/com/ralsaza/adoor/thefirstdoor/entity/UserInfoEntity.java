/*
 * Holds a reply whose data carries only an avatar string, which stays null unless set.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class UserInfoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
