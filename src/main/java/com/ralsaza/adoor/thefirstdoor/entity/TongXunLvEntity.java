/*
 * Holds a contact list whose items carry an avatar, a first pinyin, a follow value, an id, a name,
 * a nickname, a sex, a sign and a mobile, plus visible and is_choose flags that can be set.
 * toString renders an item as Gson JSON, so changing those flags changes its string form.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class TongXunLvEntity extends BaseEntity {
    /**
     * data is public with no getter, so it is read and replaced directly.
     */
    public List<DataBean> data;

    public static class DataBean {
        private String avatar_url;
        private String firstPinYin;
        private int follow;
        private int id;
        private String name;
        private String nickname;
        private String sex;
        private String sign;
        private boolean visible;
        /**
         * is_choose and visible end up in toString's output along with everything else, because
         * Gson writes every non-transient field.
         */
        private boolean is_choose;
        /**
         * mobile has no getter, so outside this class it only shows up in toString's JSON.
         */
        private String mobile;

        /** InviteJoinPop posts the picked contacts as list.toString(), so each one is its JSON. */
        @Override
        public String toString() {
            // A new Gson is built on every call, and by Gson's default any null string field is
            // left out of the JSON.
            return new com.google.gson.Gson().toJson(this);
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getFirstPinYin() {
            return firstPinYin;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean is_choose() {
            return is_choose;
        }

        public void setIs_choose(boolean is_choose) {
            this.is_choose = is_choose;
        }
    }
}
