/*
 * Holds an avatar list and a house list under one DataBean. Each avatar entry wraps an AppuserBean
 * with avatar, id, level and broker flag. Each house entry pairs a different AppuserBean, with
 * avatar, level and nickname, with a house that includes an int id, plus a record id, a watch
 * count and a live flag. The two AppuserBean classes share a name but are separate nested types,
 * so house entries carry no user id and avatar entries carry no nickname.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class HcPeopleNOTEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AvatarListBean> avatar_list;
        /**
         * Either list can be null or empty, and this class does not keep the two lists the same
         * length or order.
         */
        private List<HouseListBean> house_list;

        public List<AvatarListBean> getAvatar_list() {
            return avatar_list;
        }

        public List<HouseListBean> getHouse_list() {
            return house_list;
        }

        public static class AvatarListBean {
            private AppuserBean appuser;

            public AppuserBean getAppuser() {
                return appuser;
            }

            public static class AppuserBean {
                private String avatar;
                private int id;
                private int level;
                private boolean is_broker;

                public String getAvatar() {
                    return avatar;
                }

                public int getId() {
                    return id;
                }

                public int getLevel() {
                    return level;
                }

                /**
                 * is_broker is false when not filled, so an absent value reads as false.
                 */
                public boolean is_broker() {
                    return is_broker;
                }
            }
        }

        public static class HouseListBean {
            private AppuserBean appuser;
            private HouseBean house;
            private int live_record_id;
            /**
             * The watch count is kept as a string, while live_record_id is an int.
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

            public static class HouseBean {
                /**
                 * id is an int and stays 0 when not filled, so a value of 0 cannot tell a missing
                 * house from one whose id is 0.
                 */
                private int id;
                private String pro_name;
                private String project_format_img;
                private String project_name;

                public int getId() {
                    return id;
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
            }
        }
    }
}
