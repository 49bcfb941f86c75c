/*
 * Holds a list of DataBean labels, each with a property name, a house type string, a property
 * value and an int matched flag, as in the class's sample comment.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

//新房页面的小区标签，供用户选择
public class HouseLableEntity extends BaseEntity{

        /**
         * property : 交通出行
         * house_type : 2
         * property_value : 距离地铁1.7公里
         * matched : 1
         */


    public List<DataBean> data;

    public static class DataBean {

        public String property;
        public String house_type;
        public String property_value;
        public int matched;
    }
}
