/*
 * Holds an ID card check result: a nested ResultBean with the card number and real name, plus an
 * integer verify_number. There are only getters, no setters.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

public class IDCardVerifyBean {
    private ResultBean result;
    private int verify_number;

    public ResultBean getResult() {
        return result;
    }

    public int getVerify_number() {
        return verify_number;
    }

    public static class ResultBean {
        private String cardNo;
        private String realName;

        public String getCardNo() {
            return cardNo;
        }

        public String getRealName() {
            return realName;
        }
    }
}
