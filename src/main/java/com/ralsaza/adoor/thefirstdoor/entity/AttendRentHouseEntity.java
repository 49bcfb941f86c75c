/*
 * Describes one resale or rental listing on top of the inherited status fields, in nearly the same
 * shape as AttendNewHouseEntity. It adds layout, orient and rent_type. Its nested beans differ in
 * small ways: the user's secret_mobile is untyped, live records carry no address, and similar
 * houses hold project_img in place of p_image.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * 二手房/租房详情
 */

public class AttendRentHouseEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean {

        public int id;
        public int broker_uid;
        public int pro_id;
        public int city_id;
        public int area_id;
        public String pro_name;
        public String city_name;
        public String area_name;
        public String project_name;
        public String address;
        public String developer;
        public int house_type;
        public int price_min;
        public int price_max;
        public String price_range;
        public String layout;
        public String orient;
        public String build_area;
        public String property;
        public String project_img;
        public String project_format_img;
        public String project_format_thumb_img;
        public int live_count;
        public AppuserBean appuser;
        public List<LiveRecordsBean> live_records;
        public List<SimilarHousesBean> similar_houses;
        public List<ProImagesBean> pro_images;

        /**
         * A plain string; nothing in the class checks or limits which values it takes.
         */
        public String rent_type;

        public static class AppuserBean {

            public int id;
            public String mobile;
            /**
             * Declared as Object rather than String, so callers must cast or call toString()
             * before treating it as text.
             */
            public Object secret_mobile;
            public String nickname;
            public String avatar;
            public String thumb_avatar;
            public int avatar_id;
        }

        /**
         * Unlike the new-house version, this record has no address field.
         */
        public static class LiveRecordsBean {

            public int id;
            public int house_id;
            public String house_name;
            public int watch_num;
            public String created_at;
        }

        public static class ProImagesBean {

            public int id;
            public String file_url;
        }

        /**
         * Carries project_img where the new-house bean has p_image, so code that reads one shape
         * cannot reuse the other's field name.
         */
        public static class SimilarHousesBean {

            public int id;
            public int pro_id;
            public int city_id;
            public int area_id;
            public String pro_name;
            public String city_name;
            public String area_name;
            public String project_name;
            public String project_format_img;
            public String project_format_thumb_img;
            public String project_img;
        }
    }
}
