/*
 * Holds a response listing recharge options, each with a diamond count, an rmb amount as text and
 * a selection flag.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class RechargePriceEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Reads status declared in BaseEntity, so that field must stay visible to subclasses.
     */
    public String getStatus() {
        return status;
    }

    public static class DataBean {
        private int diamonds;
        private String rmb;
        private boolean flag;

        public int getDiamonds() {
            return diamonds;
        }

        public String getRmb() {
            return rmb;
        }

        public boolean isFlag() {
            return flag;
        }

        /**
         * Lets callers mark one option selected; nothing here clears the other entries' flags.
         */
        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
