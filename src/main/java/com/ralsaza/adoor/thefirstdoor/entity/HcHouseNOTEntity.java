/*
 * Holds two lists under one DataBean. Entries in house_list pair an appuser with a house, plus a
 * record id, a watch count and a live flag. Entries in top_house_list carry a house, an int id and
 * a type string. Each list's item type declares its own nested HouseBean, and the two are distinct
 * classes even though they hold the same three strings. All values are read through getters only.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class HcHouseNOTEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list may be null or empty when not filled, so callers check both before
         * iterating.
         */
        private List<HouseListBean> house_list;
        private List<TopHouseListBean> top_house_list;

        public List<HouseListBean> getHouse_list() {
            return house_list;
        }

        public List<TopHouseListBean> getTop_house_list() {
            return top_house_list;
        }

        public static class HouseListBean {
            private AppuserBean appuser;
            private HouseBean house;
            private int live_record_id;
            /**
             * watch_num is a string while live_record_id is an int, so a caller that needs the
             * count as a number must parse it.
             */
            private String watch_num;
            private boolean is_live;

            public AppuserBean getAppuser() {
                return appuser;
            }

            public HouseBean getHouse() {
                return house;
            }

            public int getLive_record_id() {
                return live_record_id;
            }

            public String getWatch_num() {
                return watch_num;
            }

            /**
             * is_live defaults to false when not filled, so a missing value reads the same as not
             * live.
             */
            public boolean isIs_live() {
                return is_live;
            }

            public static class AppuserBean {
                private String avatar;
                private int level;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public int getLevel() {
                    return level;
                }

                public String getNickname() {
                    return nickname;
                }
            }

            /**
             * This class is separate from TopHouseListBean.HouseBean, and neither can be cast to
             * the other, so code that handles both lists needs one path per class.
             */
            public static class HouseBean {
                private String pro_name;
                private String project_format_img;
                private String project_name;

                public String getPro_name() {
                    return pro_name;
                }

                public String getProject_format_img() {
                    return project_format_img;
                }

                public String getProject_name() {
                    return project_name;
                }
            }
        }

        public static class TopHouseListBean {
            private HouseBean house;
            private int house_id;
            /**
             * house_type is a string here, while house_id is an int.
             */
            private String house_type;

            public HouseBean getHouse() {
                return house;
            }

            public int getHouse_id() {
                return house_id;
            }

            public String getHouse_type() {
                return house_type;
            }

            public static class HouseBean {
                private String pro_name;
                private String project_format_img;
                private String project_name;

                public String getPro_name() {
                    return pro_name;
                }

                public String getProject_format_img() {
                    return project_format_img;
                }

                public String getProject_name() {
                    return project_name;
                }
            }
        }
    }
}
