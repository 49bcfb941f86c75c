/*
 * Holds a response whose data has one appuser with avatar, level, nickname and sex.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class RedPacketData extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AppuserBean appuser;

        public AppuserBean getAppuser() {
            return appuser;
        }

        public static class AppuserBean {
            private String avatar;
            /**
             * An int that reads 0 when unset, so callers cannot tell a missing level from a real
             * level of 0.
             */
            private int level;
            private String nickname;
            private String sex;

            public String getAvatar() {
                return avatar;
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
        }
    }
}
