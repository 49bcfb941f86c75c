/*
 * Read-only holder whose data is a list of entries that combine listing details (project name and
 * image, price, area, property and labels) with broker fields (uid, nickname, avatar, sex) and
 * live fields (live_record_id, live_type, is_live, replay_url, watch_num). Each entry also nests a
 * list of LabelBean values and one RedPacketIdBean, alongside the is_redpack and broker_show
 * flags.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class BNHouseRecommEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String area_name;
        private String avatar_url;
        private int broker_uid;
        private int house_id;
        private int house_type;
        /**
         * Each label contributes only its property_value string, and the list stays null if it is
         * never assigned.
         */
        private List<LabelBean> label;
        private int live_record_id;
        /**
         * live_type is a string kept apart from the is_live boolean, and neither is computed from
         * the other.
         */
        private String live_type;
        private String nickname;
        private String price;
        private String project_img;
        private String project_name;
        private String property;
        /**
         * An object holding two ints, broker and client, not a single scalar id.
         */
        private RedPacketIdBean red_packet_id;
        private String replay_url;
        private String sex;
        /**
         * watch_num is a String in this entity, so any arithmetic or sorting on it needs parsing
         * first.
         */
        private String watch_num;
        private boolean broker_show;
        private boolean is_live;
        private boolean is_redpack;

        public String getArea_name() {
            return area_name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public int getBroker_uid() {
            return broker_uid;
        }

        public int getHouse_id() {
            return house_id;
        }

        public int getHouse_type() {
            return house_type;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public int getLive_record_id() {
            return live_record_id;
        }

        public String getLive_type() {
            return live_type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPrice() {
            return price;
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

        public RedPacketIdBean getRed_packet_id() {
            return red_packet_id;
        }

        public String getReplay_url() {
            return replay_url;
        }

        public String getSex() {
            return sex;
        }

        public String getWatch_num() {
            return watch_num;
        }

        public boolean isBroker_show() {
            return broker_show;
        }

        public boolean isIs_live() {
            return is_live;
        }

        public boolean isIs_redpack() {
            return is_redpack;
        }

        /**
         * One-field label whose property_value is the only thing it exposes.
         */
        public static class LabelBean {
            private String property_value;

            public String getProperty_value() {
                return property_value;
            }
        }

        /**
         * Both values are ints and read 0 when never assigned. This is a separate type from the
         * same-named beans in other entities.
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
