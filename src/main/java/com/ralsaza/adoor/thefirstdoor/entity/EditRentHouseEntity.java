/*
 * Holds one DataBean for a rental listing: ids, names, price, payment, layout, rent type,
 * orientation and renovation, plus label and project-image lists but no layout-image list.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class EditRentHouseEntity extends BaseEntity {


    public DataBean data;

    public static class DataBean {

        public int pro_id;
        public String build_area;
        public String property;
        public int city_id;
        public String price;
        public String payment;
        public int area_id;
        public String address;
        public int business_circles_id;
        public String house_label;
        public String layout;
        public String remark;
        public String orient;
        public String renovation;
        public String rent_type;
        public String project_name;
        public String city_name;
        public String area_name;
        public String pro_name;
        public String business_circles_name;
        /**
         * Both lists are null until filled, so check them before iterating.
         */
        public List<LabelBean> label;
        public List<ProjectImgBean> project_img;

        /**
         * Separate from the same-named nested types in the other edit entities, though the fields
         * match.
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
    }
}
