/*
 * Holds one question record together with the user's standing. DataBean pairs a QuestionInfoBean,
 * with its text, order and options, with a UserInfoBean holding counts and a status. Both nested
 * objects are reached through DataBean getters and are null if not filled, so callers check them
 * before reading further.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class GetAnswer extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private QuestionInfoBean question_info;
        private UserInfoBean user_info;

        public QuestionInfoBean getQuestion_info() {
            return question_info;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * The question id, activity id and order are all strings, so any numeric sorting or
         * comparison needs parsing by the caller.
         */
        public static class QuestionInfoBean {
            private String guess_activity_id;
            private String id;
            /**
             * Each option is a wrapper around one string, and the list may be empty or null.
             */
            private List<OptionsAnsBean> options_ans;
            private String order;
            private String question;

            public String getGuess_activity_id() {
                return guess_activity_id;
            }

            public String getId() {
                return id;
            }

            public List<OptionsAnsBean> getOptions_ans() {
                return options_ans;
            }

            public String getOrder() {
                return order;
            }

            public String getQuestion() {
                return question;
            }

            public static class OptionsAnsBean {
                private String option;

                public String getOption() {
                    return option;
                }
            }
        }

        /**
         * Mixes types: life_card_num and total_num are ints, while que_total_num and user_status
         * are strings, so total_num and que_total_num cannot be compared without converting
         * que_total_num first.
         */
        public static class UserInfoBean {
            private int life_card_num;
            private String que_total_num;
            private int total_num;
            private String user_status;

            public int getLife_card_num() {
                return life_card_num;
            }

            public String getQue_total_num() {
                return que_total_num;
            }

            public int getTotal_num() {
                return total_num;
            }

            public String getUser_status() {
                return user_status;
            }
        }
    }
}
