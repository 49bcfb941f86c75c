package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

//地图div下的楼盘
public class MapHouseEntity {


    /**
     * status : 1
     * code : X10000
     * msg : Success
     * extra :
     * data : [{"num":0,"lng":"118.128733","lat":"24.522129","id":14,"name":"七" },{"num":0,"lng":"118.128733","lat":"24.522129","id":13,"name":"六" }]
     * error : false
     */

    public String status;
    public String code;
    public String msg;
    /**
     * extra is typed Object here, not String, so it can hold any value, not only text.
     */
    public Object extra;
    public boolean error;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * num : 0
         * lng : 118.128733
         * lat : 24.522129
         * id : 14
         * name : 七
         * near : {"city_name":"厦门","lat":"24.522129","area_name":"湖里","lng":"118.128733","pro_name":"公仓A3","project_format_img":"","project_format_thumb_img":""}
         */

        public int num;
        /**
         * Coordinates are strings; NearBean repeats lat and lng as its own fields.
         */
        public String lng;
        public String lat;
        public int id;
        public String name;
        /**
         * near has no initializer and is null until assigned.
         */
        public NearBean near;

        public static class NearBean {
            /**
             * city_name : 厦门
             * lat : 24.522129
             * area_name : 湖里
             * lng : 118.128733
             * pro_name : 公仓A3
             * project_format_img :
             * project_format_thumb_img :
             */
            public String city_name;
            public String lat;
            public String area_name;
            public String lng;
            public String pro_name;
            public String project_format_img;
            public String project_format_thumb_img;
        }
    }
}
