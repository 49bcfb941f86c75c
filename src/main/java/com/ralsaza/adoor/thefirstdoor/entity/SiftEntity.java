/*
 * Holds a list of filtered items, each combining broker data (nickname, avatar URL, level),
 * project data (two name fields and an image), a release type, a watch count, a live flag and
 * share details. The share details are an image URL with its width and height, a link, a share
 * type, a reward id and two silver amounts.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class SiftEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar_url;
        private int id;
        private int level;
        private String nickname;
        private String pro_name;
        private String project_img;
        private String project_name;
        private int release_type;
        /**
         * Width and height read 0 when unset, so an aspect ratio computed as height / width must
         * guard against zero; integer division by zero throws ArithmeticException.
         */
        private int share_image_height;
        private String share_image_url;
        private int share_image_width;
        private String share_link;
        private int share_reward_id;
        /**
         * share_silver and share_silver_client are separate amounts, and nothing here relates one
         * to the other.
         */
        private int share_silver;
        private int share_silver_client;
        private String share_type;
        private String watch_num;
        private boolean is_live;

        public String getAvatar_url() {
            return avatar_url;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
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

        public int getRelease_type() {
            return release_type;
        }

        public int getShare_image_height() {
            return share_image_height;
        }

        public String getShare_image_url() {
            return share_image_url;
        }

        public int getShare_image_width() {
            return share_image_width;
        }

        public String getShare_link() {
            return share_link;
        }

        public int getShare_reward_id() {
            return share_reward_id;
        }

        public int getShare_silver() {
            return share_silver;
        }

        public int getShare_silver_client() {
            return share_silver_client;
        }

        public String getShare_type() {
            return share_type;
        }

        public String getWatch_num() {
            return watch_num;
        }

        /**
         * The getter is named is_live() rather than isIs_live() as in the other entities, so
         * calling code must use this exact name.
         */
        public boolean is_live() {
            return is_live;
        }
    }
}
