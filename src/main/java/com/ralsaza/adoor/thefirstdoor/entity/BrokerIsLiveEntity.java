/*
 * Read-only holder wrapping one object that reports an is_live flag together with a
 * live_record_id, a nickname and a project_name.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class BrokerIsLiveEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 when never assigned, and is_live is stored separately rather than
         * derived from it.
         */
        private int live_record_id;
        private String nickname;
        private String project_name;
        private boolean is_live;

        public int getLive_record_id() {
            return live_record_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProject_name() {
            return project_name;
        }

        public boolean isIs_live() {
            return is_live;
        }
    }
}
