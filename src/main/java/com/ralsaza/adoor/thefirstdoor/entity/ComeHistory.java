/*
 * Wraps one DataBean holding two avatar strings, a flag for a broker avatar and an int named
 * advert_rand_id; the outer object and DataBean expose every value only through getters and
 * setters, with no checks.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class ComeHistory extends BaseEntity {

    /**
     * Null until setData runs, so callers must check getData before reading DataBean fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Unset primitives read false and 0, so a missing value can't be told from a real false or
         * 0.
         */
        private boolean has_broker_avatar;
        private String thumb_avatar;
        private String avatar;
        private int advert_rand_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public boolean isHas_broker_avatar() {
            return has_broker_avatar;
        }

        public void setHas_broker_avatar(boolean has_broker_avatar) {
            this.has_broker_avatar = has_broker_avatar;
        }

        public String getThumb_avatar() {
            return thumb_avatar;
        }

        public void setThumb_avatar(String thumb_avatar) {
            this.thumb_avatar = thumb_avatar;
        }

        public int getAdvert_rand_id() {
            return advert_rand_id;
        }

        public void setAdvert_rand_id(int advert_rand_id) {
            this.advert_rand_id = advert_rand_id;
        }
    }
}
