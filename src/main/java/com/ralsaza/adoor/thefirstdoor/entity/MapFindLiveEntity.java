/*
 * Holds one DataBean for a map lookup: a HouseBean with a project name and a total, and a list of
 * LiveListBean entries, each tied to a broker_uid and carrying ids, a live flag, names, place
 * names, image strings and a masked-looking mobile field. Every field is public and also has a
 * getter and setter, so direct writes and setter calls change the same value. None of the methods
 * checks, copies or derives anything, so callers must handle null parts themselves.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class MapFindLiveEntity extends BaseEntity{

    /**
     * Null until assigned directly or via setData.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both start null and are set independently, so a present house says nothing about
         * live_list.
         */
        public HouseBean house;
        public List<LiveListBean> live_list;

        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        /**
         * Returns the list itself, so changes made through it show in this object.
         */
        public List<LiveListBean> getLive_list() {
            return live_list;
        }

        public void setLive_list(List<LiveListBean> live_list) {
            this.live_list = live_list;
        }

        public static class HouseBean {

            /**
             * Stored on its own, not counted from live_list, so it may differ from the list's
             * size.
             */
            public int total;
            public String project_name;

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        public static class LiveListBean {

            /**
             * broker_uid and live_record_id are ints while house_id and uuid are strings, so
             * matching them against each other needs a conversion.
             */
            public int broker_uid;
            /**
             * Reads false when never set.
             */
            public boolean is_live;
            public String project_name;
            public String house_id;
            /**
             * avatar_image and avatar_thumb are separate strings; neither is filled from the
             * other.
             */
            public String avatar_image;
            public String nickname;
            public int level;
            public String sex;
            public String city_name;
            public String area_name;
            public String pro_name;
            public int live_record_id;
            public String avatar_thumb;


            /**
             * The accessors come before the uuid field they use; Java lets methods refer to fields
             * declared later, so the order has no effect.
             */
            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String uuid;

            public int getBroker_uid() {
                return broker_uid;
            }

            public void setBroker_uid(int broker_uid) {
                this.broker_uid = broker_uid;
            }

            /**
             * Named is_live, not isIs_live or isLive, so it departs from the getX and isX naming
             * of the other accessors.
             */
            public boolean is_live() {
                return is_live;
            }

            public void setIs_live(boolean is_live) {
                this.is_live = is_live;
            }

            public String getProject_name() {
                return project_name;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public String getAvatar_image() {
                return avatar_image;
            }

            public void setAvatar_image(String avatar_image) {
                this.avatar_image = avatar_image;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getPro_name() {
                return pro_name;
            }

            public void setPro_name(String pro_name) {
                this.pro_name = pro_name;
            }

            public int getLive_record_id() {
                return live_record_id;
            }

            public void setLive_record_id(int live_record_id) {
                this.live_record_id = live_record_id;
            }

            public String getAvatar_thumb() {
                return avatar_thumb;
            }

            public void setAvatar_thumb(String avatar_thumb) {
                this.avatar_thumb = avatar_thumb;
            }
            public String getProject_format_img() {
                return project_format_img;
            }

            public void setProject_format_img(String project_format_img) {
                this.project_format_img = project_format_img;
            }

            public String getProject_format_thumb_img() {
                return project_format_thumb_img;
            }

            public void setProject_format_thumb_img(String project_format_thumb_img) {
                this.project_format_thumb_img = project_format_thumb_img;
            }

            /**
             * Declared after their accessors; moving them changes nothing at runtime.
             */
            public String project_format_img;
            public String project_format_thumb_img;
            /**
             * Stays null until set directly or through setSecret_mobile.
             */
            public String secret_mobile;

            public String getSecret_mobile() {
                return secret_mobile;
            }

            public void setSecret_mobile(String secret_mobile) {
                this.secret_mobile = secret_mobile;
            }
        }
    }
}
