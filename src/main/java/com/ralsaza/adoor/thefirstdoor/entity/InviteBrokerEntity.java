/*
 * Extends nothing and declares its own status, code, msg, extra and error fields beside a list of
 * DataBean brokers, each with uid, avatar, nickname, level and house name.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

//经纪人列表
public class InviteBrokerEntity {


    /**
     * status : 1
     * code : X10000
     * msg : Success
     * extra :
     * error : false
     */

    public String status;
    public String code;
    public String msg;
    public String extra;
    public boolean error;

    public List<DataBean> data;

    public static class DataBean {

        public int broker_uid;
        public String avatar;
        public String nickname;
        public int level;
        public String house_name;
    }
}
