/*
 * Carries a list of DataBean rows, each holding an id and a project_name plus a flage boolean that
 * callers can flip.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class LiveHouseEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String project_name;
        /**
         * flage starts false on every new DataBean and setFlage is its only writer; id and
         * project_name have no setters.
         */
        private boolean flage;

        public int getId() {
            return id;
        }

        public String getProject_name() {
            return project_name;
        }

        public boolean isFlage() {
            return flage;
        }

        public void setFlage(boolean flage) {
            this.flage = flage;
        }
    }
}
