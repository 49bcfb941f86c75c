/*
 * Holds a list of DataBean cities, each a name and an int id, in the shape of the class's sample
 * comment.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class LocationCitySuccessEntity extends BaseEntity {

    /**
     * data : [{"name":"厦门","id":93},{"name":"广州","id":78},{"name":"宁德","id":75}]
     */
    public List<DataBean> data;

    public static class DataBean {

        public String name;
        public int id;

    }
}
