/*
 * Holds one data object of project, room, area, price and timing values, all kept as Strings, plus
 * a nested AppuserBean with a nickname and uuid. Reading a nested value takes two null checks,
 * first on getData() and then on getAppuser().
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class DingJinBrokerDetailEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AppuserBean appuser;
        private String build_are;
        private String keep_time;
        private String preorder_money;
        /**
         * price and preorder_money are Strings, so any sum or comparison needs parsing first.
         * Compared as text, "999" would rank above "1000".
         */
        private String price;
        private String project_name;
        private String remark;
        private String room_number;

        public AppuserBean getAppuser() {
            return appuser;
        }

        public String getBuild_are() {
            return build_are;
        }

        public String getKeep_time() {
            return keep_time;
        }

        public String getPreorder_money() {
            return preorder_money;
        }

        public String getPrice() {
            return price;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getRoom_number() {
            return room_number;
        }

        public static class AppuserBean {
            private String nickname;
            private String uuid;

            public String getNickname() {
                return nickname;
            }

            public String getUuid() {
                return uuid;
            }
        }
    }
}
