/*
 * Models a response that carries a list of DataBean records, each pairing a broker's live or
 * replay record with a nested user profile (AppuserBean), a house summary (HouseBean) and a pair
 * of red-packet amounts (RedPacketIdBean). The outer class takes its common fields from BaseEntity
 * and adds only the list. HouseBean.setHousetype is the only code in the file that writes a field.
 * Every other private field keeps its Java default (null, 0 or false) until it is filled from
 * outside the class's own code. Callers reach entries through getData and then walk into the
 * nested beans, checking each reference for null first.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class HomeAttentionEntity extends BaseEntity {
    /**
     * Public as well as returned by getData. It stays null until assigned, so an absent list must
     * be checked before iterating rather than treated as empty.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One record. Count-like values such as amount, appointment_num and watch_num are kept as
     * String, so arithmetic or numeric sorting on them needs parsing first, while the ids and
     * premiere_at are int.
     */
    public static class DataBean {
        private String amount;
        private String appointment_num;
        private AppuserBean appuser;
        private int broker_uid;
        private String data_type;
        private HouseBean house;
        private int house_id;
        private String house_name;
        private int id;
        private int premiere_at;
        /**
         * Holds a RedPacketIdBean object with two int values, not a single number.
         */
        private RedPacketIdBean red_packet_id;
        private String replay_url;
        private String watch_num;
        private boolean broker_show;
        /**
         * Independent of red_packet_id: nothing in the class keeps the flag and the nested object
         * consistent, so callers check both.
         */
        private boolean has_red_packet;
        private boolean is_fee;
        private boolean is_pay;
        private boolean is_extern;
        private boolean is_live;

        public String getAmount() {
            return amount;
        }

        public String getAppointment_num() {
            return appointment_num;
        }

        public AppuserBean getAppuser() {
            return appuser;
        }

        public int getBroker_uid() {
            return broker_uid;
        }

        public String getData_type() {
            return data_type;
        }

        public HouseBean getHouse() {
            return house;
        }

        public int getHouse_id() {
            return house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public int getId() {
            return id;
        }

        public int getPremiere_at() {
            return premiere_at;
        }

        public RedPacketIdBean getRed_packet_id() {
            return red_packet_id;
        }

        public String getReplay_url() {
            return replay_url;
        }

        public String getWatch_num() {
            return watch_num;
        }

        public boolean isBroker_show() {
            return broker_show;
        }

        public boolean isHas_red_packet() {
            return has_red_packet;
        }

        public boolean isIs_fee() {
            return is_fee;
        }

        public boolean isIs_pay() {
            return is_pay;
        }

        /**
         * Named without the isIs prefix used by the neighbouring boolean getters, so callers must
         * use this exact method name.
         */
        public boolean is_extern() {
            return is_extern;
        }

        /**
         * Same naming pattern as is_extern(), unlike isIs_fee and isIs_pay.
         */
        public boolean is_live() {
            return is_live;
        }

        public static class AppuserBean {
            private String avatar;
            private String nickname;
            private String sex;
            private String thumb_avatar;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSex() {
                return sex;
            }

            public String getThumb_avatar() {
                return thumb_avatar;
            }
        }

        public static class HouseBean {
            private String area_name;
            private String city_name;
            private String house_label_value;
            private int house_type;
            private String housetype;
            private String price_str;
            private String project_format_img;
            private String project_name;
            private String property_value;

            public String getArea_name() {
                return area_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getHouse_label_value() {
                return house_label_value;
            }

            public int getHouse_type() {
                return house_type;
            }

            public String getHousetype() {
                return housetype;
            }

            /**
             * The only setter in this file, so housetype is the one value a caller can overwrite
             * after the object has been filled; the change stays in this object.
             */
            public void setHousetype(String housetype) {
                this.housetype = housetype;
            }

            public String getPrice_str() {
                return price_str;
            }

            public String getProject_format_img() {
                return project_format_img;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getProperty_value() {
                return property_value;
            }
        }

        /**
         * Both ints read 0 when not filled, which cannot be told apart from an explicit zero
         * amount.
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
