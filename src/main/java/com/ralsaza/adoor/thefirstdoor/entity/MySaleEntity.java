/*
 * Lists sale entries as DataBean rows. Each row has area, price, reward and show_status strings, a
 * count_num, created_at, entrusts_type and project_name, plus an is_show flag that callers may
 * toggle. DataBean also nests DetailsBean, which declares no fields itself and only contains
 * BrokerBean, a read-only holder of avatar_image, broker_uid, nickname, secret_mobile, sex and
 * is_broker_entrusts.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class MySaleEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String area;
        private int count_num;
        private String created_at;
        private String entrusts_type;
        private int id;
        /**
         * price, reward and area are Strings, so numeric sorting or sums on them need parsing
         * first.
         */
        private String price;
        private String project_name;
        private String reward;
        private String show_status;
        /**
         * is_show is the only field with a setter. It starts false on each new row, so a row reads
         * as not shown until setIs_show(true) is called or the field is filled.
         */
        private boolean is_show;

        public String getArea() {
            return area;
        }

        public int getCount_num() {
            return count_num;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getEntrusts_type() {
            return entrusts_type;
        }

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getReward() {
            return reward;
        }

        public String getShow_status() {
            return show_status;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public static class DetailsBean {

            /**
             * BrokerBean has only getters, so once filled its values are read-only from outside.
             */
            public static class BrokerBean {
                private String avatar_image;
                private int broker_uid;
                private String nickname;
                private String secret_mobile;
                private String sex;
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
            }
        }
    }
}
