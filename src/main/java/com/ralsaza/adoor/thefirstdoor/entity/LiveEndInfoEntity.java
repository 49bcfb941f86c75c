/*
 * Describes one response whose data gathers broker info (avatar, nickname, sex), live info with a
 * nested house summary and labels, a red-packet flag, and share_count and total_count. The outer
 * class exposes the inherited msg and status alongside data, so callers can check the response
 * before walking data.live_info.house. Every nested reference may be null when its part was not
 * filled, so each level needs its own check.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class LiveEndInfoEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the inherited msg field unchanged.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Returns the inherited status field unchanged.
     */
    public String getStatus() {
        return status;
    }

    public static class DataBean {
        private BrokerInfoBean broker_info;
        private LiveInfoBean live_info;
        private RedPacketInfoBean red_packet_info;
        /**
         * share_count and total_count default to 0. Any ratio between them must guard against a
         * total_count of 0; for example, 3 of 12 gives 25 percent.
         */
        private int share_count;
        private int total_count;

        public BrokerInfoBean getBroker_info() {
            return broker_info;
        }

        public LiveInfoBean getLive_info() {
            return live_info;
        }

        public RedPacketInfoBean getRed_packet_info() {
            return red_packet_info;
        }

        public int getShare_count() {
            return share_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public static class LiveInfoBean {
            private HouseBean house;
            private String house_name;
            private String replay_url;
            private int total_silver;
            /**
             * watch_num is an int here but a String in the other entities' list records, so moving
             * values between them needs Integer.parseInt or String.valueOf.
             */
            private int watch_num;

            public HouseBean getHouse() {
                return house;
            }

            public String getHouse_name() {
                return house_name;
            }

            public String getReplay_url() {
                return replay_url;
            }

            public int getTotal_silver() {
                return total_silver;
            }

            public int getWatch_num() {
                return watch_num;
            }

            public static class HouseBean {
                private String area_name;
                private String city_name;
                /**
                 * house_type is a String here, whereas HomeRecEntity and HomeSearchBean store it
                 * as an int.
                 */
                private String house_type;
                private List<LabelBean> label;
                private String price;
                private String project_format_img;
                private String property;

                public String getArea_name() {
                    return area_name;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getHouse_type() {
                    return house_type;
                }

                public List<LabelBean> getLabel() {
                    return label;
                }

                public String getPrice() {
                    return price;
                }

                public String getProject_format_img() {
                    return project_format_img;
                }

                public String getProperty() {
                    return property;
                }

                /**
                 * Another separate LabelBean type with one property_value string; it cannot be
                 * passed where the other entities' LabelBean types are expected.
                 */
                public static class LabelBean {
                    private String property_value;

                    public String getProperty_value() {
                        return property_value;
                    }
                }
            }
        }

        public static class BrokerInfoBean {
            private String avatar;
            private String nickname;
            private String sex;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSex() {
                return sex;
            }
        }

        /**
         * Wraps a single boolean. When red_packet_info itself is null there is no flag to read, so
         * callers handle null separately from false.
         */
        public static class RedPacketInfoBean {
            private boolean has_red_packet;

            public boolean isHas_red_packet() {
                return has_red_packet;
            }
        }
    }
}
