/*
 * Lists new-house projects as public-field rows, each with ids, names and image paths. Each row
 * also has two extra fields, a selection flag and a house-type label, which have accessors while
 * the other fields do not.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class NewHouseListEntity extends BaseEntity {

    /**
     * id : 1
     * pro_name : 测试项目
     * city_id : 1
     * area_id : 1
     * city_name : 上海
     * area_name : 上海1
     * pro_id : 1
     * project_name : 测试项目
     * project_format_img : /upload/image/20160829/1472444308596519582.jpg
     * project_format_thumb_img : /upload/image/20160829/1472444269014905948.jpg
     */

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String pro_name;
        public int city_id;
        public int area_id;
        public String city_name;
        public String area_name;
        public int pro_id;
        public String project_name;
        public String project_format_img;
        public String project_format_thumb_img;
        // 自己添加的字段
        public boolean cb_select;
        public String houseType;//买方客户  卖家委托  卖出后我的房源

        /**
         * cb_select starts false for every row, so a freshly built list has nothing selected until
         * setCb_select(true) is called.
         */
        public boolean isCb_select() {
            return cb_select;
        }

        public void setCb_select(boolean cb_select) {
            this.cb_select = cb_select;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }
    }
}
