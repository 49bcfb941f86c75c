/*
 * Lists followed houses as DataBean rows, each holding house values (house_type, project_name, a
 * project_img list of strings) and the poster's profile values; all fields are read-only.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class MyFollowHouseEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String created_at;
        /**
         * house_type is a String here, while other entities in this package, such as
         * MyYuGaoEntity's HouseBean, store house_type as an int.
         */
        private String house_type;
        private int id;
        private int level;
        private String nickname;
        /**
         * project_img is a list of strings rather than the single string used in other entities,
         * and it is null when never filled.
         */
        private List<String> project_img;
        private String project_name;
        private String sex;
        private String thumb_avatar;

        public String getCreated_at() {
            return created_at;
        }

        public String getHouse_type() {
            return house_type;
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

        public List<String> getProject_img() {
            return project_img;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getSex() {
            return sex;
        }

        public String getThumb_avatar() {
            return thumb_avatar;
        }
    }
}
