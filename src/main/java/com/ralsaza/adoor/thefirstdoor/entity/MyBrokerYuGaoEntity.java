/*
 * Lists DataBean entries, each tying a house_id and an id to an appointment_num, a premiere_at int
 * and two booleans. Each entry also holds a nested HouseBean with house display values, and that
 * HouseBean holds an AppuserBean with nickname, sex and thumb_avatar. No class here has a setter,
 * so all values are read-only from outside.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class MyBrokerYuGaoEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * appointment_num is a String here, while MyYuGaoEntity's LiveTrailerBean stores a field
         * of the same name as an int, so code shared between the two must convert.
         */
        private String appointment_num;
        private HouseBean house;
        /**
         * The nested HouseBean carries no id of its own, so this field is the only house
         * identifier on each row.
         */
        private int house_id;
        private int id;
        /**
         * premiere_at is an int, so it holds at most 2,147,483,647 and defaults to 0 when never
         * filled.
         */
        private int premiere_at;
        private boolean has_red_packet;
        private boolean is_fee;

        public String getAppointment_num() {
            return appointment_num;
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

        public int getPremiere_at() {
            return premiere_at;
        }

        public boolean isHas_red_packet() {
            return has_red_packet;
        }

        public boolean isIs_fee() {
            return is_fee;
        }

        public static class HouseBean {
            private AppuserBean appuser;
            private String area_name;
            private String city_name;
            private List<String> house_label_value;
            private int house_type;
            private String price_str;
            private String pro_name;
            private String project_format_img;
            private String project_name;
            private String property_value;

            public AppuserBean getAppuser() {
                return appuser;
            }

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

            public String getPrice_str() {
                return price_str;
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

            /**
             * This AppuserBean is a separate type from the classes of the same name in other
             * entities, so instances cannot be assigned across them.
             */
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
        }
    }
}
