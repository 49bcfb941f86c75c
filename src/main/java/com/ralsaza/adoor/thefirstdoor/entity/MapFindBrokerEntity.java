/*
 * Holds a list of DataBean points, each an int id with longitude and latitude as strings.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class MapFindBrokerEntity extends BaseEntity {


    public List<DataBean> data;

    public static class DataBean {

        public String lng;
        public String lat;
        public int id;
    }
}
