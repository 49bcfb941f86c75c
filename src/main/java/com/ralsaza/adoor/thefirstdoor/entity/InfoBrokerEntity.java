/*
 * Carries one broker-profile object under data: location names, project name, signature, uuid and
 * three int counters (clap_num, follow_num, total_silver). Fields are private with getters only.
 * The counters read 0 and the strings read null whenever a value was not filled, and getData
 * itself is null when no data object was set.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class InfoBrokerEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String area_name;
        private String city_name;
        private int clap_num;
        private int follow_num;
        private String pro_name;
        private String signature;
        private int total_silver;
        private String uuid;

        public String getArea_name() {
            return area_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public int getClap_num() {
            return clap_num;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getSignature() {
            return signature;
        }

        public int getTotal_silver() {
            return total_silver;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
