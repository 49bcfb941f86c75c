package com.ralsaza.adoor.thefirstdoor.entity;

public class CustomInfoEntity extends BaseEntity {
    public DataBean data;

    public static class DataBean {
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public static class UserInfoBean {
            private String avatar;
            private String sex;
            private String uuid;

            public String getAvatar() {
                return avatar;
            }

            public String getSex() {
                return sex;
            }

            public String getUuid() {
                return uuid;
            }
        }
    }
}
