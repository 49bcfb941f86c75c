/*
 * Lists collected entries as DataBean rows. Each row combines house values (house_id, project
 * names, price, city_name, a label list), the poster's profile values, and playback values such as
 * replay_url, video_time and watch_num. The four booleans broker_show, is_fee, is_live and is_pay
 * default to false and have no setters. Each label entry is a LabelBean holding one
 * property_value.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class MyCollctionEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * amount and price are Strings, so any numeric use needs parsing first; both are null if
         * never filled.
         */
        private String amount;
        private String avatar_url;
        private String city_name;
        /**
         * house_id and id are separate ints, so code must pick the right one; both default to 0.
         */
        private int house_id;
        private int id;
        /**
         * getLabel returns this list itself, so changes made through it alter the DataBean; the
         * list is null, not empty, when never filled.
         */
        private List<LabelBean> label;
        private String live_type;
        private String nickname;
        private String price;
        private String pro_name;
        private String project_img;
        private String project_name;
        private String replay_url;
        private String sex;
        private String video_time;
        private String watch_num;
        private boolean broker_show;
        private boolean is_fee;
        private boolean is_live;
        private boolean is_pay;

        public String getAmount() {
            return amount;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCity_name() {
            return city_name;
        }

        public int getHouse_id() {
            return house_id;
        }

        public int getId() {
            return id;
        }

        public List<LabelBean> getLabel() {
            return label;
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

        public String getPro_name() {
            return pro_name;
        }

        public String getProject_img() {
            return project_img;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getReplay_url() {
            return replay_url;
        }

        public String getSex() {
            return sex;
        }

        public String getVideo_time() {
            return video_time;
        }

        public String getWatch_num() {
            return watch_num;
        }

        public boolean isBroker_show() {
            return broker_show;
        }

        public boolean isIs_fee() {
            return is_fee;
        }

        public boolean isIs_live() {
            return is_live;
        }

        public boolean isIs_pay() {
            return is_pay;
        }

        /**
         * This LabelBean is a different class from LiveRentHouseEntity.DataBean.LabelBean, even
         * though both hold only property_value, so a list of one type cannot stand in for the
         * other.
         */
        public static class LabelBean {
            private String property_value;

            public String getProperty_value() {
                return property_value;
            }
        }
    }
}
