/*
 * Lists DataBean entries, each pairing a live_trailer_id with a LiveTrailerBean. The
 * LiveTrailerBean carries the trailer's id, an appointment count, premiere_at_seconds, red packet
 * ids, two flags, and nested AppuserBean and HouseBean objects. appointment_num is the only value
 * with a setter, so it is the one callers can update after the object is filled.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class MyYuGaoEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private LiveTrailerBean live_trailer;
        /**
         * live_trailer_id is an int while LiveTrailerBean.id is a String, so comparing the two
         * needs converting one side. For example, Integer.parseInt on the id throws
         * NumberFormatException if the string is not a number.
         */
        private int live_trailer_id;

        public LiveTrailerBean getLive_trailer() {
            return live_trailer;
        }

        public int getLive_trailer_id() {
            return live_trailer_id;
        }

        public static class LiveTrailerBean {
            private int appointment_num;
            private AppuserBean appuser;
            private HouseBean house;
            private int house_id;
            private String id;
            /**
             * premiere_at_seconds is an int, so it tops out at 2,147,483,647. Scaling it to a
             * finer unit in int arithmetic overflows; for example, 1,700,000,000 * 1000 wraps, so
             * widen to long first.
             */
            private int premiere_at_seconds;
            /**
             * red_packets_id holds broker and client ints rather than a single id and stays null
             * when never filled. has_red_packet is a separate flag that this class never links to
             * it.
             */
            private RedPacketsIdBean red_packets_id;
            private boolean has_red_packet;
            private boolean is_fee;

            public int getAppointment_num() {
                return appointment_num;
            }

            /**
             * Accepts any int, so a caller subtracting 1 from 0 stores -1; any lower bound has to
             * be kept by the caller.
             */
            public void setAppointment_num(int appointment_num) {
                this.appointment_num = appointment_num;
            }

            public AppuserBean getAppuser() {
                return appuser;
            }

            public HouseBean getHouse() {
                return house;
            }

            public int getHouse_id() {
                return house_id;
            }

            public String getId() {
                return id;
            }

            public int getPremiere_at_seconds() {
                return premiere_at_seconds;
            }

            public RedPacketsIdBean getRed_packets_id() {
                return red_packets_id;
            }

            public boolean isHas_red_packet() {
                return has_red_packet;
            }

            public boolean isIs_fee() {
                return is_fee;
            }

            public static class AppuserBean {
                private String nickname;
                private String sex;
                private String thumb_avatar;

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

            /**
             * This HouseBean has price_value where MyBrokerYuGaoEntity's HouseBean has price_str.
             * It also has no appuser, because the user sits one level up in LiveTrailerBean.
             */
            public static class HouseBean {
                private String area_name;
                private String city_name;
                private List<String> house_label_value;
                private int house_type;
                private String price_value;
                private String pro_name;
                private String project_format_img;
                private String project_name;
                private String property_value;

                public String getArea_name() {
                    return area_name;
                }

                public String getCity_name() {
                    return city_name;
                }

                public List<String> getHouse_label_value() {
                    return house_label_value;
                }

                public int getHouse_type() {
                    return house_type;
                }

                public String getPrice_value() {
                    return price_value;
                }

                public String getPro_name() {
                    return pro_name;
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

            public static class RedPacketsIdBean {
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
}
