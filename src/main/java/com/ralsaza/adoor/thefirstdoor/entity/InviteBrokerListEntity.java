/*
 * Models a response whose data holds a list of invite records (INfoDataBean), a describe text, a
 * DetailsBean with build area, city, price and property strings, and an int notice_num. Each
 * invite record links a broker's avatar, level, name, sex and uid with a house name, an
 * invite_house_waiting_id, a live_record_id and an is_living flag. The outer class also exposes
 * the status field inherited from BaseEntity through getStatus.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class InviteBrokerListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the inherited status field unchanged, with no check or conversion.
     */
    public String getStatus() {
        return status;
    }

    public static class DataBean {
        private List<INfoDataBean> data;
        private String describe;
        private DetailsBean details;
        /**
         * Reads 0 when not filled, the same value as an explicit zero count.
         */
        private int notice_num;

        public List<INfoDataBean> getData() {
            return data;
        }

        public String getDescribe() {
            return describe;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public int getNotice_num() {
            return notice_num;
        }

        public static class INfoDataBean {
            private String broker_avatar;
            private int broker_level;
            private String broker_name;
            private String broker_sex;
            private int broker_uid;
            private String house_name;
            /**
             * id is a String here while the other ids in this record are int. Comparing it with an
             * int id needs parsing or String.valueOf first.
             */
            private String id;
            private int invite_house_waiting_id;
            private int live_record_id;
            private String property;
            private boolean is_living;

            public String getBroker_avatar() {
                return broker_avatar;
            }

            public int getBroker_level() {
                return broker_level;
            }

            public String getBroker_name() {
                return broker_name;
            }

            public String getBroker_sex() {
                return broker_sex;
            }

            public int getBroker_uid() {
                return broker_uid;
            }

            public String getHouse_name() {
                return house_name;
            }

            public String getId() {
                return id;
            }

            public int getInvite_house_waiting_id() {
                return invite_house_waiting_id;
            }

            public int getLive_record_id() {
                return live_record_id;
            }

            public String getProperty() {
                return property;
            }

            public boolean isIs_living() {
                return is_living;
            }
        }

        /**
         * Holds one set of summary strings for the whole list, not one per invite record.
         */
        public static class DetailsBean {
            private String build_area;
            private String city;
            private String price;
            private String property;

            public String getBuild_area() {
                return build_area;
            }

            public String getCity() {
                return city;
            }

            public String getPrice() {
                return price;
            }

            public String getProperty() {
                return property;
            }
        }
    }
}
