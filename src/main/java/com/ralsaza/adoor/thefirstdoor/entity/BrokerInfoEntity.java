/*
 * Holder nesting a user_info object with id, nickname, fans_num, current_silver, sex, thumb_avatar
 * and uuid. data is a public field with no getter, so callers reach the profile as
 * entity.data.getUser_info(), which needs data to be non-null.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class BrokerInfoEntity extends BaseEntity {
    public DataBean data;

    public static class DataBean {
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public static class UserInfoBean {
            private String id;
            private String nickname;
            private String fans_num;
            /**
             * current_silver is the only int in this profile, while id and fans_num are Strings.
             */
            private int current_silver;
            private String sex;
            private String thumb_avatar;
            private String uuid;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFans_num() {
                return fans_num;
            }

            public int getCurrent_silver() {
                return current_silver;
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
        }
    }
}
