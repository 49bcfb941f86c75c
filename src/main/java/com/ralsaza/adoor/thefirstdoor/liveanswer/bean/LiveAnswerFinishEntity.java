/*
 * Read-only holder for the data object of the quiz-finish response. It has no setters or
 * constructor arguments, so an unset String field reads null and status reads false.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer.bean;

public class LiveAnswerFinishEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        /**
         * Amounts and counts such as get_amount, total_num and winning_num are kept as text;
         * nothing here parses or checks them.
         */
        private String get_amount;
        private String sentence;
        private String total_num;
        private String winning_num;
        private String share_img;
        private boolean status;

        public String getAvatar() {
            return avatar;
        }

        public String getGet_amount() {
            return get_amount;
        }

        public String getSentence() {
            return sentence;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getWinning_num() {
            return winning_num;
        }

        public String getShare_img() {
            return share_img;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
