/*
 * Describes one new-house project on top of the inherited status fields. It nests the project's
 * location, price range, images, owning user, past live records and similar houses. All members
 * are public fields with no logic, so whatever fills them writes them directly and readers read
 * them directly.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * 新房详情
 */

public class AttendNewHouseEntity extends BaseEntity{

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
        /**
         * price_min and price_max are ints that default to 0, so a project with no bounds set
         * reads as priced 0 to 0.
         */
        public int price_min;
        public int price_max;
        /**
         * The range is also kept as its own string, and nothing here derives it from the two int
         * bounds or keeps the three in step.
         */
        public String price_range;
        public String build_area;
        public String property;
        public String project_img;
        public String project_format_img;
        public String project_format_thumb_img;
        /**
         * Kept as a separate count; nothing ties it to the size of live_records, so the two can
         * differ.
         */
        public int live_count;
        /**
         * Null when no user object was set. Reading appuser.nickname without a check throws
         * NullPointerException.
         */
        public AppuserBean appuser;
        public List<LiveRecordsBean> live_records;
        public List<SimilarHousesBean> similar_houses;
        /**
         * Each of the three lists stays null, not empty, when not assigned.
         */
        public List<ProImagesBean> pro_images;

        public static class AppuserBean {

            public int id;
            public String mobile;
            public String secret_mobile;
            public String nickname;
            public String avatar;
            public String thumb_avatar;
            public int avatar_id;
        }

        public static class LiveRecordsBean {

            public int id;
            public int house_id;
            public String house_name;
            public int watch_num;
            public String address;
            public String created_at;
        }

        public static class ProImagesBean {

            public int id;
            public String file_url;
        }

        public static class SimilarHousesBean {

            public int id;
            public String pro_name;
            public String city_name;
            public int pro_id;
            public int city_id;
            public int area_id;
            public String area_name;
            public String project_name;
            public String project_format_img;
            public String project_format_thumb_img;
            public String p_image;
        }
    }
}
