package com.ralsaza.adoor.thefirstdoor.entity;

public class MessageManagerEntity extends BaseEntity{

    /**
     * data : {"stranger_flag":1,"live_flag":0}
     */

    public DataBean data;

    /**
     * Both flags use 1 for on and 2 for off; an unset field reads 0, which is neither.
     */
    public static class DataBean{
        /**
         * stranger_flag : 1
         * live_flag : 0
         */
        public int stranger_flag;//陌生人开关(1 开启(默认) 2 关闭)
        public int live_flag;//直播通知开关(1 开启(默认) 2 关闭)
    }

}
