/*
 * Holds a list of entries, each describing one project with area, city, price, image, poster
 * details, labels, a red-packet object and several flags. The outer class extends BaseEntity and
 * exposes only the list. Each DataBean carries scalar fields, a list of LabelBean wrappers and one
 * RedPacketIdBean. Values are read through getters, and only housetype and is_join have setters,
 * so these two are the only values that code outside the class can change through methods after
 * the object is filled.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class ForesShowEntity extends BaseEntity {
    /**
     * getData returns this list itself, not a copy, so edits to entries are seen by every holder
     * of the entity. The list is null if nothing filled it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of the list. No code in this class assigns fields other than housetype and
     * is_join, so any field that is never filled stays null, 0 or false.
     */
    public static class DataBean {
        private String appointment_num;
        private String area_name;
        private String avatar_url;
        private String city_name;
        private String house_id;
        /**
         * house_type (int) and housetype (String) are separate fields with separate getters, and
         * changing one through setHousetype does not touch the other.
         */
        private int house_type;
        private String housetype;
        private List<LabelBean> label;
        private int live_trailer_id;
        private String nickname;
        private int premiere_at;
        private String price;
        private String project_img;
        private String project_name;
        private String property;
        /**
         * A nested object rather than a plain id. It is null when absent, so check it before
         * calling getBroker or getClient.
         */
        private RedPacketIdBean red_packet_id;
        private String sex;
        private boolean broker_show;
        private boolean is_fee;
        private boolean is_redpack;
        private boolean is_join;
        private boolean is_me;

        public String getAppointment_num() {
            return appointment_num;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getHouse_id() {
            return house_id;
        }

        public int getHouse_type() {
            return house_type;
        }

        public String getHousetype() {
            return housetype;
        }

        public void setHousetype(String housetype) {
            this.housetype = housetype;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public int getLive_trailer_id() {
            return live_trailer_id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPremiere_at() {
            return premiere_at;
        }

        public String getPrice() {
            return price;
        }

        public String getProject_img() {
            return project_img;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getProperty() {
            return property;
        }

        public RedPacketIdBean getRed_packet_id() {
            return red_packet_id;
        }

        public String getSex() {
            return sex;
        }

        public boolean isBroker_show() {
            return broker_show;
        }

        public boolean isIs_fee() {
            return is_fee;
        }

        public boolean isIs_redpack() {
            return is_redpack;
        }

        /**
         * Unlike isIs_fee and isIs_redpack, this getter and is_me use the raw field name, so call
         * sites must use these exact names.
         */
        public boolean is_join() {
            return is_join;
        }

        /**
         * Lets callers flip the join flag in place on an entry held in the shared list returned by
         * getData.
         */
        public void setIs_join(boolean is_join) {
            this.is_join = is_join;
        }

        public boolean is_me() {
            return is_me;
        }

        /**
         * Wraps one string value. An entry's label list holds any number of these, or is null.
         */
        public static class LabelBean {
            private String property_value;

            public String getProperty_value() {
                return property_value;
            }
        }

        /**
         * Holds two int values, broker and client, and each is 0 when not filled.
         */
        public static class RedPacketIdBean {
            private int broker;
            private int client;

            public int getBroker() {
                return broker;
            }

            public int getClient() {
                return client;
            }
        }
    }
}
