package com.ralsaza.adoor.thefirstdoor.entity;

//筛选选中的经纪人
public class FilterLiveEntity {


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

    /**
     * data is null until assigned; this class declares its status fields itself instead of
     * extending BaseEntity.
     */
    public DataBean data;

    public static class DataBean {
        public int invite_house_id;
        public int send_num;
    }
}
