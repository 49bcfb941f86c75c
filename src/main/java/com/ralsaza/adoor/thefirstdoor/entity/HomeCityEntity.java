/*
 * Holds a list of DataBean cities, each a name and an int id, null until filled.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

//首页选择城市定位成功
public class HomeCityEntity extends BaseEntity{


        /**
         * name : 厦门
         * id : 93
         */
    public List<DataBean> data;

    public static class DataBean {

        public String name;
        public int id;
    }
}
