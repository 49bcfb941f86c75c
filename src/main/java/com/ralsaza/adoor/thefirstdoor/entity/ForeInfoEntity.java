/*
 * Holds one data object describing a scheduled record: an introduction and time, counts and flags,
 * a nested user, a nested house with image lists, a list of live records and a red-packets pair.
 * Every class here, from the entity down to the image beans, implements Serializable, so the whole
 * tree can go through Java serialization as long as the lists stored at runtime are serializable
 * too. All fields are private with getters only. A caller can walk down from getData() but can
 * change a value only through the lists it gets back.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;
import java.io.Serializable;

/**
 * Declared Serializable itself. By Java's rules, BaseEntity's fields are written only if
 * BaseEntity is also Serializable; otherwise, on reading, they are set by its no-arg constructor,
 * which must then be accessible.
 */
public class ForeInfoEntity extends BaseEntity implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A String, so it can be shown as it is, but counting with it needs parsing and a null
         * check.
         */
        private String appointment_num;
        private AppuserBean appuser;
        private HouseBean house;
        private int house_id;
        private int id;
        private String introduction;
        /**
         * Declared as List rather than a concrete type. Serializing this bean succeeds only if the
         * list object stored here is serializable, as ArrayList is.
         */
        private List<LiveRecordsBean> live_records;
        private String premiere_at;
        /**
         * Holds a RedPacketsIdBean with two int values, broker and client, rather than a single
         * id. Both read 0 when unset.
         */
        private RedPacketsIdBean red_packets_id;
        /**
         * has_red_packet, is_me and trailer_joined are primitive booleans, so an unset value reads
         * as false.
         */
        private boolean has_red_packet;
        private boolean is_me;
        private boolean trailer_joined;

        public String getAppointment_num() {
            return appointment_num;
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

        public int getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<LiveRecordsBean> getLive_records() {
            return live_records;
        }

        public String getPremiere_at() {
            return premiere_at;
        }

        public RedPacketsIdBean getRed_packets_id() {
            return red_packets_id;
        }

        public boolean isHas_red_packet() {
            return has_red_packet;
        }

        public boolean isIs_me() {
            return is_me;
        }

        public boolean isTrailer_joined() {
            return trailer_joined;
        }

        public static class HouseBean implements Serializable {
            private String address;
            private String area_name;
            private String build_area;
            private String city_name;
            private String developer;
            /**
             * house_label, layout_image_arr and project_image_arr are returned by reference and
             * may be null or empty. Check before indexing, since get(0) on an empty list throws
             * IndexOutOfBoundsException.
             */
            private List<String> house_label;
            /**
             * An int, so an unset house type reads 0.
             */
            private int house_type;
            private String layout;
            private List<LayoutImageArrBean> layout_image_arr;
            private String orient;
            private String payment;
            private String price;
            /**
             * A single image String on the house, stored apart from the project_format_img held by
             * each entry of project_image_arr. Changing one does not affect the other.
             */
            private String project_format_img;
            private List<ProjectImageArrBean> project_image_arr;
            private String project_name;
            private String property;
            private String remark;
            private String renovation;
            private String rent_type;

            public String getAddress() {
                return address;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getBuild_area() {
                return build_area;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getDeveloper() {
                return developer;
            }

            public List<String> getHouse_label() {
                return house_label;
            }

            public int getHouse_type() {
                return house_type;
            }

            public String getLayout() {
                return layout;
            }

            public List<LayoutImageArrBean> getLayout_image_arr() {
                return layout_image_arr;
            }

            public String getOrient() {
                return orient;
            }

            public String getPayment() {
                return payment;
            }

            public String getPrice() {
                return price;
            }

            public String getProject_format_img() {
                return project_format_img;
            }

            public List<ProjectImageArrBean> getProject_image_arr() {
                return project_image_arr;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getProperty() {
                return property;
            }

            public String getRemark() {
                return remark;
            }

            public String getRenovation() {
                return renovation;
            }

            public String getRent_type() {
                return rent_type;
            }

            /**
             * Each entry wraps one image String, so getting all the images means mapping the list
             * through getProject_format_img().
             */
            public static class ProjectImageArrBean implements Serializable {
                private String project_format_img;

                public String getProject_format_img() {
                    return project_format_img;
                }
            }

            public static class LayoutImageArrBean implements Serializable {
                private String layout_format_img;

                public String getLayout_format_img() {
                    return layout_format_img;
                }
            }
        }

        public static class AppuserBean implements Serializable {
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

        public static class LiveRecordsBean implements Serializable {
            private int id;
            private String replay_url;
            private String watch_num;
            /**
             * A primitive boolean read through isIs_live(); it is false when unset.
             */
            private boolean is_live;

            public int getId() {
                return id;
            }

            public String getReplay_url() {
                return replay_url;
            }

            public String getWatch_num() {
                return watch_num;
            }

            public boolean isIs_live() {
                return is_live;
            }
        }

        public static class RedPacketsIdBean implements Serializable {
            /**
             * Two ints read through getBroker() and getClient(). Each is 0 when unset, which
             * cannot be told apart from an explicit zero.
             */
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
