/*
 * Holder whose data is a public list of entries with created_at, entrusts_type, an int id,
 * project_name, show_status and an is_show flag.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class ChuShouListEntity extends BaseEntity {
    /**
     * Public with no getter, so callers read entity.data directly, and it may be null.
     */
    public List<DataBean> data;

    public static class DataBean {
        private String created_at;
        private String entrusts_type;
        private int id;
        private String project_name;
        private String show_status;
        /**
         * The only mutable field; it starts false and changes through setIs_show, while its getter
         * is named is_show().
         */
        private boolean is_show;

        public String getCreated_at() {
            return created_at;
        }

        public String getEntrusts_type() {
            return entrusts_type;
        }

        public int getId() {
            return id;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getShow_status() {
            return show_status;
        }

        public boolean is_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }
    }
}
