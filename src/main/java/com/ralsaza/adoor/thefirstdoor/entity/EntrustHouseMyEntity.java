/*
 * Holds a list of records, each with a creation time, type, int id and show status, plus a
 * DetailsBean. The DetailsBean nests a list of broker entries and one EntrustBean. Data is read
 * downward: getData() gives the list, each DataBean gives its DetailsBean, and that gives the
 * broker list and the entrust values. No class here has a setter, so every value stays as it was
 * set in the private fields.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class EntrustHouseMyEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String created_at;
        private DetailsBean details;
        private String entrusts_type;
        private int id;
        private String show_status;

        public String getCreated_at() {
            return created_at;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public String getEntrusts_type() {
            return entrusts_type;
        }

        public int getId() {
            return id;
        }

        public String getShow_status() {
            return show_status;
        }

        public static class DetailsBean {
            /**
             * getBroker() returns this list by reference. It may be null or empty, so check both
             * before reading entries.
             */
            private List<BrokerBean> broker;
            private EntrustBean entrust;

            public List<BrokerBean> getBroker() {
                return broker;
            }

            public EntrustBean getEntrust() {
                return entrust;
            }

            public static class BrokerBean {
                private String app_uid;
                private String avatar_image;
                private int broker_uid;
                private String nickname;
                private String secret_mobile;
                private String sex;
                /**
                 * A primitive boolean read through isIs_broker_entrusts(); it is false when unset.
                 */
                private boolean is_broker_entrusts;

                public String getApp_uid() {
                    return app_uid;
                }

                public String getAvatar_image() {
                    return avatar_image;
                }

                public int getBroker_uid() {
                    return broker_uid;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getSecret_mobile() {
                    return secret_mobile;
                }

                public String getSex() {
                    return sex;
                }

                public boolean isIs_broker_entrusts() {
                    return is_broker_entrusts;
                }
            }

            public static class EntrustBean {
                private String area;
                private String commission;
                /**
                 * An int kept beside the String commission. Nothing in this class relates the two,
                 * so an unset type reads 0 while the commission reads null.
                 */
                private int commission_type;
                private String price;
                private String project_name;

                public String getArea() {
                    return area;
                }

                public String getCommission() {
                    return commission;
                }

                public int getCommission_type() {
                    return commission_type;
                }

                public String getPrice() {
                    return price;
                }

                public String getProject_name() {
                    return project_name;
                }
            }
        }
    }
}
