/*
 * Holds a red packet state reply as two separate booleans, is_got and snatch_over, each of which
 * reads false unless set.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class RedPacketStateEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The two flags are independent, and nothing here stops both from being true at once.
         */
        private boolean is_got;
        private boolean snatch_over;

        public boolean isIs_got() {
            return is_got;
        }

        public boolean isSnatch_over() {
            return snatch_over;
        }
    }
}
