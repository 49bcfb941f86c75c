/*
 * Holds the details of one live room in a DataBean. The DataBean covers house identifiers and
 * name, broker profile values, the current user's profile values, share texts, red packet and
 * guess ids, and several feature booleans. Both the outer class and DataBean implement
 * Serializable, so an instance can go through Java serialization as one object graph. Apart from
 * setData, only broker_uid, house_name and live_record_id have setters, so those three and the
 * whole data reference are what callers can replace.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping members changes that value, and earlier serialized forms will then fail to
 * deserialize.
 */
public class LiveRoomInfoEntity extends BaseEntity implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; this method accepts null, after which getData returns
     * null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has to be Serializable itself because it is a non-transient field of a Serializable
     * class; otherwise serializing the outer object throws NotSerializableException. It also has
     * no serialVersionUID, so the same rule about changing members applies.
     */
    public static class DataBean implements Serializable {
        private int broker_uid;
        private String house_name;
        private int live_record_id;
        private String broker_avatar;
        private int broker_level;
        private String broker_nickname;
        private int broker_silver;
        private String broker_uuid;
        /**
         * follow_flag is an int rather than a boolean, so the caller decides what any nonzero
         * value means; it is 0 when never filled.
         */
        private int follow_flag;
        private int guess_activity_id;
        private int house_id;
        private int house_type;
        private int life_card_num;
        private int red_packet_broker_id;
        private int red_packet_client_id;
        private int red_packet_id;
        private String share_desc;
        private String share_image;
        private String share_link;
        private String share_title;
        private String user_avatar;
        private int user_diamonds;
        /**
         * user_id is a String while broker_uid, house_id and the red packet ids are ints, so code
         * that mixes them must convert explicitly.
         */
        private String user_id;
        private int user_level;
        private String user_nickname;
        private String user_sex;
        private boolean broker_show;
        private boolean could_link_mic;
        private boolean guess_late;
        private boolean has_red_packet;
        private boolean have_guess;
        private boolean is_extern;

        public int getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(int broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public int getLive_record_id() {
            return live_record_id;
        }

        public void setLive_record_id(int live_record_id) {
            this.live_record_id = live_record_id;
        }

        public String getBroker_avatar() {
            return broker_avatar;
        }

        public int getBroker_level() {
            return broker_level;
        }

        public String getBroker_nickname() {
            return broker_nickname;
        }

        public int getBroker_silver() {
            return broker_silver;
        }

        public String getBroker_uuid() {
            return broker_uuid;
        }

        public int getFollow_flag() {
            return follow_flag;
        }

        public int getGuess_activity_id() {
            return guess_activity_id;
        }

        public int getHouse_id() {
            return house_id;
        }

        public int getHouse_type() {
            return house_type;
        }

        public int getLife_card_num() {
            return life_card_num;
        }

        public int getRed_packet_broker_id() {
            return red_packet_broker_id;
        }

        public int getRed_packet_client_id() {
            return red_packet_client_id;
        }

        public int getRed_packet_id() {
            return red_packet_id;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_link() {
            return share_link;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public int getUser_diamonds() {
            return user_diamonds;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getUser_level() {
            return user_level;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public boolean isBroker_show() {
            return broker_show;
        }

        public boolean isCould_link_mic() {
            return could_link_mic;
        }

        public boolean isGuess_late() {
            return guess_late;
        }

        public boolean isHas_red_packet() {
            return has_red_packet;
        }

        public boolean isHave_guess() {
            return have_guess;
        }

        /**
         * Unlike the other boolean getters this one is named is_extern instead of isIs_extern, so
         * code that looks getters up by the usual is-prefix pattern will not find it under the
         * expected name.
         */
        public boolean is_extern() {
            return is_extern;
        }
    }
}
