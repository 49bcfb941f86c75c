/*
 * Models a list response in which each entry is a client request. An entry holds the client's name
 * and avatar, a creation time, price and reward ranges, a reward type, diamonds, a house type, an
 * invite_house_waiting_id and a DetailBean with address, intended house name, note, price and
 * property. The list field is public with no getter. Inside each entry, broker_agreed is the only
 * value that can be changed, through its setter.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class KeHuListEntity extends BaseEntity {
    public List<DataBean> data;

    public static class DataBean {
        private String client_avatar;
        private String client_name;
        private String created_at;
        private DetailBean detail;
        private int diamonds;
        private int house_type;
        private int invite_house_waiting_id;
        /**
         * Price and reward ranges are min/max String pairs, so range checks need parsing. Compared
         * as text, "900" is greater than "1000" because '9' sorts after '1'.
         */
        private String price_max;
        private String price_min;
        private String reward_max;
        private String reward_min;
        private String reward_type;
        /**
         * The one mutable field in the entry.
         */
        private boolean broker_agreed;

        public String getClient_avatar() {
            return client_avatar;
        }

        public String getClient_name() {
            return client_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public int getHouse_type() {
            return house_type;
        }

        public int getInvite_house_waiting_id() {
            return invite_house_waiting_id;
        }

        public String getPrice_max() {
            return price_max;
        }

        public String getPrice_min() {
            return price_min;
        }

        public String getReward_max() {
            return reward_max;
        }

        public String getReward_min() {
            return reward_min;
        }

        public String getReward_type() {
            return reward_type;
        }

        public boolean isBroker_agreed() {
            return broker_agreed;
        }

        /**
         * Changes only this in-memory entry; nothing here sends the new state anywhere, so a
         * refetched list brings back whatever value is delivered then.
         */
        public void setBroker_agreed(boolean broker_agreed) {
            this.broker_agreed = broker_agreed;
        }

        /**
         * Nested per entry; getDetail returns null when the entry has no detail object.
         */
        public static class DetailBean {
            private String address;
            private String intention_house_name;
            private String note;
            private String price;
            private String property;

            public String getAddress() {
                return address;
            }

            public String getIntention_house_name() {
                return intention_house_name;
            }

            public String getNote() {
                return note;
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
