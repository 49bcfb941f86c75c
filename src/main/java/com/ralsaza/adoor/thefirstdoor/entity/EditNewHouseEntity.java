/*
 * Holds one DataBean describing a new-house listing with ids, names, price, area and text values,
 * plus lists of labels, project images and layout images, all as public fields.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class EditNewHouseEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public int pro_id;
        public String property;
        public int city_id;
        public String price;
        public String project_name;
        public int area_id;
        public String build_area;
        public String address;
        public String house_label;
        public String remark;
        public String developer;
        public String city_name;
        public String area_name;
        public String pro_name;
        /**
         * The three lists stay null until filled, so check them before iterating.
         */
        public List<LabelBean> label;
        public List<ProjectImgBean> project_img;
        public List<LayoutImgBean> layout_img;

        public static class LabelBean {

            public String property;
            public String house_type;
            public int matched;
            public String property_value;
        }

        /**
         * ProjectImgBean and LayoutImgBean have the same fields but are distinct types, so their
         * lists can't be swapped.
         */
        public static class ProjectImgBean {

            public String file_url;
            public int id;

        }

        public static class LayoutImgBean {

            public String file_url;
            public int id;

        }
    }
}
