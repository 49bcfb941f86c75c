/*
 * Holds one DataBean with a single boolean is_bind_wx, false when unset.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class IsBindWXEntity extends BaseEntity{


    public DataBean data;

    public static class DataBean {

        public boolean is_bind_wx;
    }
}
