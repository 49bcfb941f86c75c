/*
 * Response holding a list of items, each with a price, a reward and a reward code, plus a message
 * and a status, all strings.
 */
package com.ralsaza.adoor.thefirstdoor.activity.bean;

import java.util.List;

public class MoneyBean {
    private List<DataEntity> data;
    private String msg;
    private String status;

    public List<DataEntity> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class DataEntity {
        private String price;
        private String reward;
        private String reward_code;
        /**
         * ischoose is the one settable field, a selection mark kept on the item; it starts false.
         */
        private boolean ischoose;

        public String getPrice() {
            return price;
        }

        public String getReward() {
            return reward;
        }

        public String getReward_code() {
            return reward_code;
        }

        public boolean isIschoose() {
            return ischoose;
        }

        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }
    }
}
