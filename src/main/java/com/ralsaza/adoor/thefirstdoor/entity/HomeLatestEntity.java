/*
 * Wraps a two-level response, data.data, whose entries are public-field records of a listing with
 * broker, house, price and live or payment flags. There are no getters, so callers read fields
 * directly and must check both data levels for null.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class HomeLatestEntity extends BaseEntity {
    public DataBeanX data;

    public static class DataBeanX {
        public List<DataBean> data;

        public static class DataBean {
            public String amount;
            public String area_name;
            public String avatar_url;
            public boolean is_extern;
            public boolean is_fee;
            public boolean is_live;
            public boolean is_pay;
            public boolean is_redpack;
            public int level;
            public int live_record_id;
            public String live_type;
            public String nickname;
            public String price;
            public String project_img;
            public String project_name;
            public String property;
            public String replay_url;
            public String watch_num;
        }
    }
}
