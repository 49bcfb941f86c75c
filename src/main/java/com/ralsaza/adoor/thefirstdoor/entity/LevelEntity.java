/*
 * Holds one DataBean with a single int level, 0 when unset.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

//等级
public class LevelEntity extends BaseEntity {


    public DataBean data;

    public static class DataBean {
        public int level;
    }
}
