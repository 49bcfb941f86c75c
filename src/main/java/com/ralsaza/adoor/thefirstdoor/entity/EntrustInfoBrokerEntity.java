/*
 * Holds one data object combining an int app_uid, an int house id, a location string, a nested
 * AppuserBean that carries only an avatar, and an EntrustsHouseBean with commission, contact and
 * price values. All fields are private and read-only through getters, so each nested bean needs
 * its own null check.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class EntrustInfoBrokerEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int here, while ComeLiveEntity and DingFangInfoEntity keep app_uid as a String, so
         * moving the value between them needs a conversion.
         */
        private int app_uid;
        private AppuserBean appuser;
        private EntrustsHouseBean entrusts_house;
        private int entrusts_house_id;
        private String location_info;

        public int getApp_uid() {
            return app_uid;
        }

        public AppuserBean getAppuser() {
            return appuser;
        }

        public EntrustsHouseBean getEntrusts_house() {
            return entrusts_house;
        }

        public int getEntrusts_house_id() {
            return entrusts_house_id;
        }

        public String getLocation_info() {
            return location_info;
        }

        public static class AppuserBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

        public static class EntrustsHouseBean {
            private String commission;
            /**
             * An int beside the String commission. When unset, the type reads 0 and the commission
             * reads null.
             */
            private int commission_type;
            private String contacts;
            private String contacts_mobile;
            private String price;
            private String project_name;

            public String getCommission() {
                return commission;
            }

            public int getCommission_type() {
                return commission_type;
            }

            public String getContacts() {
                return contacts;
            }

            public String getContacts_mobile() {
                return contacts_mobile;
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
