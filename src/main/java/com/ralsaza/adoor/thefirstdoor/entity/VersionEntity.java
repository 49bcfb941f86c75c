/*
 * Extends BaseEntity with data holding a version string, a URL and two booleans for an update and
 * a forced update.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class VersionEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public String update_version;
        public String update_url;
        public boolean is_update;
        public boolean is_update_force;
    }
}
