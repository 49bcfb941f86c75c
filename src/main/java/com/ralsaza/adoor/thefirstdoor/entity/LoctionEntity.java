/*
 * Holds a list of DataBean options, each an id and a name with a checked boolean, which is the
 * only field a caller can change.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class LoctionEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * checked starts false for every new DataBean, so nothing is checked until
         * setChecked(true) is called.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
