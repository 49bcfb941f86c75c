/*
 * Exposes data as a public field with no getter; DataBean declares no fields of its own and only
 * nests LabelBean, which holds one property_value string.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class LiveRentHouseEntity extends BaseEntity {
    public DataBean data;

    public static class DataBean {

        public static class LabelBean {
            private String property_value;

            public String getProperty_value() {
                return property_value;
            }
        }
    }
}
