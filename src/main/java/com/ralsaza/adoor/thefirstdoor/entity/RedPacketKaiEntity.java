/*
 * Holds a response whose data has a description and an appuser with avatar and nickname.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class RedPacketKaiEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AppuserBean appuser;
        private String describe;

        public AppuserBean getAppuser() {
            return appuser;
        }

        public String getDescribe() {
            return describe;
        }

        /**
         * A separate type from the same-named appuser classes in the other red packet entities, so
         * values cannot be passed between them.
         */
        public static class AppuserBean {
            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
