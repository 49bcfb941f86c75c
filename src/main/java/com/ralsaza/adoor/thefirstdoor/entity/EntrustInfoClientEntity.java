/*
 * Holds one data object describing an entrust: commission, price, project and location values, an
 * int id, an is_entrusts flag, a list of BrokerAcceptEntrustsBean entries and one
 * CurrentBrokerInfoBean. Only the list entries have a setter, setIs_broker_entrusts. A caller can
 * therefore flip that flag on one entry while the rest of the record stays as set.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class EntrustInfoClientEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * getBroker_accept_entrusts() returns this list by reference, so setting a flag on an
         * entry changes the object held here. The list may be null or empty.
         */
        private List<BrokerAcceptEntrustsBean> broker_accept_entrusts;
        private String commission;
        private int commission_type;
        private CurrentBrokerInfoBean current_broker_info;
        private int id;
        private String location_info;
        private String price;
        private String project_name;
        private boolean is_entrusts;

        public List<BrokerAcceptEntrustsBean> getBroker_accept_entrusts() {
            return broker_accept_entrusts;
        }

        public String getCommission() {
            return commission;
        }

        public int getCommission_type() {
            return commission_type;
        }

        public CurrentBrokerInfoBean getCurrent_broker_info() {
            return current_broker_info;
        }

        public int getId() {
            return id;
        }

        public String getLocation_info() {
            return location_info;
        }

        public String getPrice() {
            return price;
        }

        public String getProject_name() {
            return project_name;
        }

        public boolean isIs_entrusts() {
            return is_entrusts;
        }

        public static class BrokerAcceptEntrustsBean {
            private String avatar_image;
            private int broker_uid;
            private String nickname;
            private String secret_mobile;
            private String sex;
            /**
             * The only field in this file with a setter. CurrentBrokerInfoBean has a field with
             * the same name, but it is stored separately, so setting this one leaves that one
             * unchanged.
             */
            private boolean is_broker_entrusts;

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

            public void setIs_broker_entrusts(boolean is_broker_entrusts) {
                this.is_broker_entrusts = is_broker_entrusts;
            }
        }

        public static class CurrentBrokerInfoBean {
            private String broker_avatar;
            private String broker_nickname;
            private String broker_secret_mobile;
            private int broker_uid;
            /**
             * Read through is_broker_entrusts(), not an isIs_ getter as in the list entries. It is
             * false when unset and is independent of the flags on the list entries.
             */
            private boolean is_broker_entrusts;

            public String getBroker_avatar() {
                return broker_avatar;
            }

            public String getBroker_nickname() {
                return broker_nickname;
            }

            public String getBroker_secret_mobile() {
                return broker_secret_mobile;
            }

            public int getBroker_uid() {
                return broker_uid;
            }

            public boolean is_broker_entrusts() {
                return is_broker_entrusts;
            }
        }
    }
}
