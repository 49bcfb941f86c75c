/*
 * Holds a list of DataBean viewers, each with a client app uid, avatar and thumbnail strings, sex,
 * nickname, house name and level.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

//查看直播经纪人
public class LookLiveEntity extends BaseEntity {


    public List<DataBean> data;

    public static class DataBean {

        public int client_app_uid;
        public String avatar;
        public String sex;
        public String nickname;
        public String house_name;
        public String thumb_avatar;
        public int level;
    }
}
