/*
 * Declares a nested chain: HouseListBean holds a LivingBean, which holds an AppuserBean, a
 * HouseBean and a watch count. The data field is public with no getter. DataBean itself has no
 * fields, so data gives no path to a HouseListBean, and the inner types are reached only by
 * obtaining them directly.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class HcHouseOFFEntity extends BaseEntity {
    /**
     * This field is public and has no getter, unlike the private data fields in the other entity
     * classes shown.
     */
    public DataBean data;

    public static class DataBean {

        public static class HouseListBean {
            /**
             * living may be null when not filled, so check it before reaching appuser or house.
             */
            private LivingBean living;

            public LivingBean getLiving() {
                return living;
            }

            public static class LivingBean {
                private AppuserBean appuser;
                private HouseBean house;
                /**
                 * watch_num is a string, so parse it before any numeric comparison.
                 */
                private String watch_num;

                public AppuserBean getAppuser() {
                    return appuser;
                }

                public HouseBean getHouse() {
                    return house;
                }

                public String getWatch_num() {
                    return watch_num;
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
}
