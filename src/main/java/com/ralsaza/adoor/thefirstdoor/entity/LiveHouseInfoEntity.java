/*
 * Describes one house as a single DataBean. It holds location, price and layout text, a list of
 * label strings, several image lists, the publishing appuser, one live_on_air block and a list of
 * live_records. The image lists use three small bean types that each hold one image string:
 * ImageFromDeveloperBean and ProjectImageArrBean keep it under project_format_img, and
 * LayoutImageArrBean keeps it under layout_format_img. Only followed has a setter, so it is the
 * one value callers can change after the object is filled; every other field is read-only from
 * outside the class.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class LiveHouseInfoEntity extends BaseEntity {
    /**
     * Java leaves this reference null unless it is assigned, and this class declares no
     * constructor or setter that assigns it, so callers of getData must allow for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private AppuserBean appuser;
        private String area_name;
        private String build_area;
        private String city_name;
        private String developer;
        /**
         * follow_number is a String rather than an int, so any arithmetic on it, such as adding
         * one, needs parsing first; it is not changed when setFollowed is called.
         */
        private String follow_number;
        /**
         * The list getters return the field itself, not a copy, so adding or removing entries
         * through a returned list changes this DataBean; a list that was never filled is null, not
         * empty.
         */
        private List<String> house_label_value;
        private int id;
        private List<ImageFromDeveloperBean> imageFromDeveloper;
        private String layout;
        private List<LayoutImageArrBean> layout_image_arr;
        /**
         * live_on_air holds a single LiveOnAirBean, while live_records holds many LiveRecordsBean
         * entries; both types carry an int id and a replay_url.
         */
        private LiveOnAirBean live_on_air;
        private List<LiveRecordsBean> live_records;
        private String orient;
        private String payment;
        private String price_str;
        private String pro_name;
        /**
         * The name project_format_img exists at three levels: as this string, and inside each
         * ProjectImageArrBean and ImageFromDeveloperBean entry. Reading the wrong one still
         * compiles.
         */
        private String project_format_img;
        private List<ProjectImageArrBean> project_image_arr;
        private String project_name;
        private String property;
        private String property_value;
        private String remark;
        private String renovation;
        private String rent_type;
        /**
         * followed is the only field here with a setter. It defaults to false, and a caller can
         * update it in place without rebuilding the object.
         */
        private boolean followed;

        public String getAddress() {
            return address;
        }

        public AppuserBean getAppuser() {
            return appuser;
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

        public String getFollow_number() {
            return follow_number;
        }

        public List<String> getHouse_label_value() {
            return house_label_value;
        }

        public int getId() {
            return id;
        }

        public List<ImageFromDeveloperBean> getImageFromDeveloper() {
            return imageFromDeveloper;
        }

        public String getLayout() {
            return layout;
        }

        public List<LayoutImageArrBean> getLayout_image_arr() {
            return layout_image_arr;
        }

        public LiveOnAirBean getLive_on_air() {
            return live_on_air;
        }

        public List<LiveRecordsBean> getLive_records() {
            return live_records;
        }

        public String getOrient() {
            return orient;
        }

        public String getPayment() {
            return payment;
        }

        public String getPrice_str() {
            return price_str;
        }

        public String getPro_name() {
            return pro_name;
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

        public String getProperty_value() {
            return property_value;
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

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        /**
         * Wraps one image string. ProjectImageArrBean has the same shape but is a distinct type,
         * so a list of one cannot be assigned to a list of the other.
         */
        public static class ImageFromDeveloperBean {
            private String project_format_img;

            public String getProject_format_img() {
                return project_format_img;
            }
        }

        public static class ProjectImageArrBean {
            private String project_format_img;

            public String getProject_format_img() {
                return project_format_img;
            }
        }

        /**
         * The appuser keeps both avatar and thumb_avatar as separate strings; sex is a plain
         * String, so nothing here restricts it to a fixed set of values.
         */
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

        public static class LayoutImageArrBean {
            private String layout_format_img;

            public String getLayout_format_img() {
                return layout_format_img;
            }
        }

        public static class LiveOnAirBean {
            private int id;
            private String replay_url;
            /**
             * watch_num is a String while id is an int; is_live and has_red_packet read false
             * whenever they were never set.
             */
            private String watch_num;
            private boolean has_red_packet;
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

            public boolean isHas_red_packet() {
                return has_red_packet;
            }

            /**
             * The double "Is" comes from putting the is prefix in front of the field name is_live.
             */
            public boolean isIs_live() {
                return is_live;
            }
        }

        /**
         * Each entry keeps only an int id and a replay_url, which are two of the fields also found
         * in LiveOnAirBean.
         */
        public static class LiveRecordsBean {
            private int id;
            private String replay_url;

            public int getId() {
                return id;
            }

            public String getReplay_url() {
                return replay_url;
            }
        }
    }
}
