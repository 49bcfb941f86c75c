/*
 * Holds one user's profile, made up of area, city and province names, avatar and thumbnail,
 * nickname, sex, sign, level, uuid, two phone strings, fans count, friend note, live record id,
 * follow id and relationship, plus blacklist, follow and live flags. Every one of its twenty
 * fields has a getter and none has a setter, so a loaded profile is read-only through this class.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class UserDetailEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String area_name;
        private String city_name;
        private String pro_name;
        private String avatar;
        private String contact_phone;
        /**
         * fans_num is a String, so arithmetic needs Integer.parseInt, which throws
         * NumberFormatException on null or on non-digit text.
         */
        private String fans_num;
        /**
         * follow_id is an int and is_follow is a separate boolean, and this class does not keep
         * the two in step.
         */
        private int follow_id;
        private String friend_note;
        private int level;
        /**
         * live_record_id is a String here, while SearchDataEntiy and SimilartyEntity hold it as an
         * int.
         */
        private String live_record_id;
        private String nickname;
        private String personal_sign;
        /**
         * relationship is an int whose meanings are not defined in this class.
         */
        private int relationship;
        /**
         * secret_mobile and contact_phone are two separate phone strings, and neither is derived
         * from the other.
         */
        private String secret_mobile;
        private String sex;
        private String thumb_avatar;
        private String uuid;
        private boolean is_black;
        private boolean is_follow;
        private boolean is_live;

        public String getArea_name() {
            return area_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getFans_num() {
            return fans_num;
        }

        public int getFollow_id() {
            return follow_id;
        }

        public String getFriend_note() {
            return friend_note;
        }

        public int getLevel() {
            return level;
        }

        public String getLive_record_id() {
            return live_record_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPersonal_sign() {
            return personal_sign;
        }

        public int getRelationship() {
            return relationship;
        }

        public String getSecret_mobile() {
            return secret_mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getThumb_avatar() {
            return thumb_avatar;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isIs_black() {
            return is_black;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public boolean isIs_live() {
            return is_live;
        }
    }
}
