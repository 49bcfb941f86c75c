/*
 * Plain data holders with getters and setters and no logic: one outer object pairs a HouseBean
 * with a list of LiveListBean entries. Fields stay null or zero until a setter fills them, and
 * getters return the stored references as they are.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import java.util.List;

public class HouseDetialBean {

    /**
     * Null until setHouse is called.
     */
    private HouseBean house;

    /**
     * Null, not empty, until setLive_list is called, so callers iterating it need to check for
     * null first.
     */
    private List<LiveListBean> live_list;

    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public List<LiveListBean> getLive_list() {
        return live_list;
    }

    public void setLive_list(List<LiveListBean> live_list) {
        this.live_list = live_list;
    }

    /**
     * Carries a project name and an int total; total reads 0 when it was never set.
     */
    public static class HouseBean {
        private String project_name;
        private int total;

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

    /**
     * One entry of live_list. Its fields cover identifiers (id, broker_uid, uuid) and profile
     * fields (nickname, sex, level and two avatar strings). They also cover location names
     * (pro_name, city_name, area_name), the linked house_id and project_name with two project
     * image strings, and the live state.
     */
    public static class LiveListBean {
        /**
         * id and broker_uid are ints that default to 0, separate from the string uuid.
         */
        private int id;
        private int broker_uid;
        private String nickname;
        private String sex;
        private String pro_name;
        private String city_name;
        private String area_name;
        private String avatar_image;
        private String avatar_thumb;
        private int level;
        private String secret_mobile;
        private String uuid;
        /**
         * house_id is an int, so an unset value reads as 0 rather than null.
         */
        private int house_id;
        private String project_name;
        private String project_format_img;
        private String project_format_thumb_img;
        /**
         * is_live and live_record_id are held as strings rather than a boolean or number, so any
         * test on them must compare strings.
         */
        private String is_live;
        private String live_record_id;

        public String getLive_record_id() {
            return live_record_id;
        }

        public void setLive_record_id(String live_record_id) {
            this.live_record_id = live_record_id;
        }

        public String getIs_live() {
            return is_live;
        }

        public void setIs_live(String is_live) {
            this.is_live = is_live;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(int broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAvatar_image() {
            return avatar_image;
        }

        public void setAvatar_image(String avatar_image) {
            this.avatar_image = avatar_image;
        }

        public String getAvatar_thumb() {
            return avatar_thumb;
        }

        public void setAvatar_thumb(String avatar_thumb) {
            this.avatar_thumb = avatar_thumb;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getSecret_mobile() {
            return secret_mobile;
        }

        public void setSecret_mobile(String secret_mobile) {
            this.secret_mobile = secret_mobile;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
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

        public String getPro_name() {
            return pro_name;
        }

        public void setPro_name(String pro_name) {
            this.pro_name = pro_name;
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
    }
}
