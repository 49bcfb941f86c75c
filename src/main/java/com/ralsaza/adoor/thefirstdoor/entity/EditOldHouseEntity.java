/*
 * Holds one DataBean for a second-hand listing: ids, names, price, area, orientation, renovation
 * and business circle values, plus lists of labels, project images and layout images.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

//修改二手房页面数据源
public class EditOldHouseEntity extends BaseEntity {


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
        public int business_circles_id;
        public String house_label;
        public String remark;
        public String orient;
        public String city_name;
        public String area_name;
        public String business_circles_name;
        public String pro_name;
        public String renovation;
        /**
         * Each list is null until filled, so check it before iterating.
         */
        public List<LabelBean> label;
        public List<ProjectImgBean> project_img;
        public List<LayoutImgBean> layout_img;

        /**
         * These nested types copy EditNewHouseEntity's field for field yet are separate classes,
         * so an instance from one can't be used in the other.
         */
        public static class LabelBean {

            public String property;
            public String house_type;
            public int matched;
            public String property_value;
        }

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
