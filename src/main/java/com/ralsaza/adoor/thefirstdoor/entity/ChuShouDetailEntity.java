/*
 * Read-only holder wrapping one detail object with a list of brokers, a count_num string and one
 * entrust object holding area, commission, commission_type and price. The only mutable value is
 * each broker's is_broker_entrusts flag, which has a setter so calling code can change it per
 * broker.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class ChuShouDetailEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BrokerBean> broker;
        /**
         * count_num is a String, so it is not tied to the size of the broker list and needs
         * parsing for arithmetic.
         */
        private String count_num;
        private EntrustBean entrust;

        public List<BrokerBean> getBroker() {
            return broker;
        }

        public String getCount_num() {
            return count_num;
        }

        public EntrustBean getEntrust() {
            return entrust;
        }

        public static class BrokerBean {
            /**
             * app_uid is a String while broker_uid is an int.
             */
            private String app_uid;
            private String avatar_image;
            private int broker_uid;
            private String nickname;
            private String secret_mobile;
            private String sex;
            /**
             * Starts false and changes only through setIs_broker_entrusts.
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

            public void setIs_broker_entrusts(boolean is_broker_entrusts) {
                this.is_broker_entrusts = is_broker_entrusts;
            }
        }

        /**
         * commission is a String while commission_type is an int, so the two are read and handled
         * separately.
         */
        public static class EntrustBean {
            private String area;
            private String commission;
            private int commission_type;
            private String price;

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
        }
    }
}
