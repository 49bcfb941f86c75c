/*
 * Holds a response listing recommended accounts, each with avatar, city, id, nickname and project
 * details, plus a flage flag that callers may set.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class RecommendAttentionEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar_url;
        private String city_name;
        private int id;
        private String nickname;
        private String project_img;
        private String project_name;
        /**
         * False until set through setFlage, so any state kept in it lives only in this object and
         * starts false on each new entry.
         */
        private boolean flage;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCity_name() {
            return city_name;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProject_img() {
            return project_img;
        }

        public String getProject_name() {
            return project_name;
        }

        public boolean isFlage() {
            return flage;
        }

        public void setFlage(boolean flage) {
            this.flage = flage;
        }
    }
}
