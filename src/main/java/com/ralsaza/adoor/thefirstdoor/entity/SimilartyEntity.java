/*
 * Holds a list of related listings, each with a broker's nickname and avatar URL, a project name
 * and image, area and city names, a property, a price, a live record id and type, a replay URL, a
 * watch count, and live and red packet flags. Its fields match SearchDataEntiy's, except that it
 * adds city_name and lacks broker_uid, house_id and level.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class SimilartyEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String area_name;
        private String avatar_url;
        private String city_name;
        /**
         * live_record_id is an int here but a String in UserDetailEntity, so matching the two
         * needs a conversion such as String.valueOf.
         */
        private int live_record_id;
        private String live_type;
        private String nickname;
        private String price;
        private String project_img;
        private String project_name;
        private String property;
        private String replay_url;
        private String watch_num;
        private boolean is_live;
        private boolean is_redpack;

        public String getArea_name() {
            return area_name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCity_name() {
            return city_name;
        }

        public int getLive_record_id() {
            return live_record_id;
        }

        public String getLive_type() {
            return live_type;
        }

        public String getNickname() {
            return nickname;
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

        public String getReplay_url() {
            return replay_url;
        }

        public String getWatch_num() {
            return watch_num;
        }

        public boolean isIs_live() {
            return is_live;
        }

        public boolean isIs_redpack() {
            return is_redpack;
        }
    }
}
