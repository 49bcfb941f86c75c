/*
 * Holds a list of DataBean houses, each an int id, a project name and a longitude and latitude
 * kept as strings.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

//坐标下的楼盘
public class CoordinateHouseEntity extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String lng;
        public String lat;
        public String project_name;
    }
}
