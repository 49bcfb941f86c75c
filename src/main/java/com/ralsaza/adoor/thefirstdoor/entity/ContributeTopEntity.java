/*
 * Holds a list of entries, each pairing a payer id and a total with a nested user record and a
 * followed flag. The followed flag is the only value a caller can change through these classes,
 * using setFollowed.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class ContributeTopEntity extends BaseEntity {
    /**
     * getData() returns this list itself, so sorting or removing through it alters the entity. It
     * is null when nothing has set it, and it may be empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private AppuserBean appuser;
        private int pay_uid;
        /**
         * Stored as a String, so ranking entries by it needs numeric parsing first. Compared as
         * text, "9" would sort after "10".
         */
        private String silver_all;
        private boolean followed;

        public AppuserBean getAppuser() {
            return appuser;
        }

        public int getPay_uid() {
            return pay_uid;
        }

        public String getSilver_all() {
            return silver_all;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public static class AppuserBean {
            private String avatar;
            private int id;
            private int level;
            private String nickname;
            private String sex;
            private String uuid;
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

            public String getUuid() {
                return uuid;
            }

            public boolean isIs_broker() {
                return is_broker;
            }
        }
    }
}
