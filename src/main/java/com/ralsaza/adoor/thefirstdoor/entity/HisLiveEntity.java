/*
 * Holds one DataBean with a count and a list of past live records, each with ids, house name,
 * watch count, two time strings and a nested HouseBean of place names and image strings.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class HisLiveEntity extends BaseEntity {


    public DataBean data;

    public static class DataBean {

        /**
         * Stored apart from history_list, so it need not equal the list's size.
         */
        public int count;
        public List<HistoryListBean> history_list;

        public static class HistoryListBean {

            public int live_record_id;
            public String house_name;
            public int house_id;
            public int watch_num;
            public String created_at;
            public int id;
            public String created;
            public HouseBean house;


            public static class HouseBean {

                public int id;
                public String pro_name;
                public String project_img;
                public String city_name;
                public String area_name;
                public String project_format_img;
                public String project_format_thumb_img;
            }
        }
    }
}
