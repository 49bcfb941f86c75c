/*
 * Wraps one user record two levels deep: data holds a DataBean, and its user_info holds the id,
 * nickname, avatar, sex, uuid and fan count, all as Strings.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class CustomInfoEntity extends BaseEntity {
    /**
     * Public and without a getter, so callers read it, and may replace it, directly. Check both
     * this field and getUser_info() for null before reading any user value.
     */
    public DataBean data;

    public static class DataBean {
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public static class UserInfoBean {
            private String id;
            private String nickname;
            private String avatar;
            private String sex;
            private String uuid;
            private String fans_num;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFans_num() {
                return fans_num;
            }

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
