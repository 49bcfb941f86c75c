/*
 * Holds a status envelope and a payload of three numeric region ids. It declares its own envelope
 * fields instead of extending BaseEntity.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class AddressIDEntity {

    public boolean error;
    public String status;
    public String code;
    public String msg;
    public DataBean data;
    public String extra;

    public static class DataBean {

        /**
         * The three ids default to 0 when nothing sets them, so a 0 here cannot be told apart from
         * an id that was never filled.
         */
        public int pro_id;
        public int city_id;
        public int area_id;
    }
}
