/*
 * Holds one record with a broker_uid and its avatar, profile details, house and project, a
 * replay_url, a watch count, silver and diamond balances, a list of viewer avatars and a
 * red-packet object. All fields are read through getters only, so values stay as filled. Missing
 * ints read 0, booleans read false, and objects read null.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class HistoryVideoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String broker_thumb_avatar;
        private int broker_uid;
        /**
         * This is a list of plain strings, not beans, and it may be null or empty when not filled.
         */
        private List<String> client_thumb_avatar;
        /**
         * current_silver is an int while silver_amount is a string, and the class does no
         * conversion, so sums across them need parsing; for example, 40 plus "15" gives 55.
         */
        private int current_silver;
        private int house_id;
        private int house_type;
        private int level;
        private String mobile;
        private int my_current_diamond;
        private String nickname;
        private String project_name;
        /**
         * Same shape as ForesShowEntity's RedPacketIdBean but a separate class, so values cannot
         * be passed between the two without copying broker and client.
         */
        private RedPacketIdBean red_packet_id;
        private String replay_url;
        private String silver_amount;
        private String uuid;
        private String watch_num;
        /**
         * has_red_packet is a separate flag from red_packet_id, and this class does not derive one
         * from the other, so the flag can be true while red_packet_id is null.
         */
        private boolean has_red_packet;
        private boolean is_follow;
        private String property;
        private String sex;
        private boolean broker_show;

        public String getBroker_thumb_avatar() {
            return broker_thumb_avatar;
        }

        public int getBroker_uid() {
            return broker_uid;
        }

        public List<String> getClient_thumb_avatar() {
            return client_thumb_avatar;
        }

        public int getCurrent_silver() {
            return current_silver;
        }

        public int getHouse_id() {
            return house_id;
        }

        public int getHouse_type() {
            return house_type;
        }

        public int getLevel() {
            return level;
        }

        public String getMobile() {
            return mobile;
        }

        public int getMy_current_diamond() {
            return my_current_diamond;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProject_name() {
            return project_name;
        }

        public RedPacketIdBean getRed_packet_id() {
            return red_packet_id;
        }

        public String getReplay_url() {
            return replay_url;
        }

        public String getSilver_amount() {
            return silver_amount;
        }

        public String getUuid() {
            return uuid;
        }

        public String getWatch_num() {
            return watch_num;
        }

        public boolean isHas_red_packet() {
            return has_red_packet;
        }

        /**
         * Uses the raw field name rather than the isIs_ form, which differs from the naming of
         * isHas_red_packet.
         */
        public boolean is_follow() {
            return is_follow;
        }

        public String getProperty() {
            return property;
        }

        public String getSex() {
            return sex;
        }

        public boolean isBroker_show() {
            return broker_show;
        }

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
