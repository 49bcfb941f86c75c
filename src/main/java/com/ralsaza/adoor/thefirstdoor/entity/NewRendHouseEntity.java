/*
 * Holds a listing response with two levels. data holds a DataBeanX, which holds the entry list and
 * one hot_live_record_ids string. Entries carry listing, broker, live and red packet details in
 * public fields, so they can be read or altered directly. Getters cover only some fields: they
 * include pro_name but leave out area_name, price and label.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class NewRendHouseEntity extends BaseEntity {
    /**
     * Callers reach entries through getData().getData(); each level is null until set, so both
     * need checking.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * A single string; if it holds several ids, splitting them is left to the caller.
         */
        private String hot_live_record_ids;

        public List<DataBean> getData() {
            return data;
        }

        public String getHot_live_record_ids() {
            return hot_live_record_ids;
        }

        public static class DataBean {
            public String area_name;
            public String avatar_url;
            public String city_name;
            /**
             * house_type, id, broker_uid and house_id are ints and read 0 when unset, which cannot
             * be told apart from a real 0.
             */
            public int house_type;
            public int id;
            public boolean is_live;
            public List<LabelBean> label;
            public String live_type;
            public String price;
            public String pro_name;
            public String project_img;
            public String project_name;
            public String property;
            public String watch_num;
            /**
             * amount, price and watch_num are strings, so numeric use needs parsing and must allow
             * for null or empty text.
             */
            public String amount;
            public int broker_uid;
            public int house_id;
            public String nickname;
            public RedPacketIdBean red_packet_id;
            public String replay_url;
            public String sex;
            public boolean broker_show;
            public boolean is_fee;
            public boolean is_pay;
            public boolean is_extern;
            public boolean is_redpack;

            public String getAvatar_url() {
                return avatar_url;
            }

            public int getId() {
                return id;
            }

            public String getLive_type() {
                return live_type;
            }

            public String getPro_name() {
                return pro_name;
            }

            public String getProject_img() {
                return project_img;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getProperty() {
                return property;
            }

            public String getAmount() {
                return amount;
            }

            public int getBroker_uid() {
                return broker_uid;
            }

            public int getHouse_id() {
                return house_id;
            }

            public String getNickname() {
                return nickname;
            }

            public RedPacketIdBean getRed_packet_id() {
                return red_packet_id;
            }

            public String getReplay_url() {
                return replay_url;
            }

            public String getSex() {
                return sex;
            }

            public boolean isBroker_show() {
                return broker_show;
            }

            public boolean isIs_fee() {
                return is_fee;
            }

            public boolean isIs_pay() {
                return is_pay;
            }

            /**
             * The getter names for is_extern and is_redpack drop the "Is" prefix used by isIs_fee
             * and isIs_pay, so callers must use them as written.
             */
            public boolean is_extern() {
                return is_extern;
            }

            public boolean is_redpack() {
                return is_redpack;
            }

            public static class LabelBean {
                public String property_value;
            }

            /**
             * Holds a broker int and a client int side by side. Both read 0 if the object exists
             * but the values were never set. getRed_packet_id itself returns null if the object is
             * absent.
             */
            public static class RedPacketIdBean {
                private int broker;
                private int client;

                public int getBroker() {
                    return broker;
                }

                public int getClient() {
                    return client;
                }
            }
        }
    }
}
