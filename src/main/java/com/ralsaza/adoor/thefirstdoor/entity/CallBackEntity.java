/*
 * Read-only holder wrapping one object that describes a user (avatar, nickname, level, sex)
 * together with a house_name, a property and two int ids.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.io.Serializable;

public class CallBackEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only this nested type declares Serializable in this class, so it can be written through Java
     * serialization on its own; its fields are all Strings and ints.
     */
    public static class DataBean implements Serializable {
        private String avatar;
        private String house_name;
        private int id;
        /**
         * invite_house_waiting_id is stored separately from id, and both read 0 when unassigned.
         */
        private int invite_house_waiting_id;
        private int level;
        private String nickname;
        private String property;
        private String sex;

        public String getAvatar() {
            return avatar;
        }

        public String getHouse_name() {
            return house_name;
        }

        public int getId() {
            return id;
        }

        public int getInvite_house_waiting_id() {
            return invite_house_waiting_id;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProperty() {
            return property;
        }

        public String getSex() {
            return sex;
        }
    }
}
