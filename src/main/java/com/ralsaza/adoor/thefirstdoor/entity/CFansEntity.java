/*
 * Read-only holder listing entries that each wrap one appuser_follow profile, reached as
 * getData().get(i).getAppuser_follow(). The profile holds avatar and thumb_avatar, int id and
 * level, nickname, sex, uuid and an is_broker flag.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class CFansEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reading any profile field needs this nested object to be non-null.
         */
        private AppuserFollowBean appuser_follow;

        public AppuserFollowBean getAppuser_follow() {
            return appuser_follow;
        }

        public static class AppuserFollowBean {
            private String avatar;
            private int id;
            private int level;
            private String nickname;
            private String sex;
            private String thumb_avatar;
            private String uuid;
            /**
             * A boolean that reads false when never assigned.
             */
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

            public String getNickname() {
                return nickname;
            }

            public String getSex() {
                return sex;
            }

            public String getThumb_avatar() {
                return thumb_avatar;
            }

            public String getUuid() {
                return uuid;
            }

            public boolean isIs_broker() {
                return is_broker;
            }
        }
    }
}
