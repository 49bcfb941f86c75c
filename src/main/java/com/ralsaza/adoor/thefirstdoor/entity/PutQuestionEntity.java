/*
 * Holds a quiz response in three parts: the question with its options and right answer, answer
 * counts and percentages per option, and the user's status with card and question counts. Each
 * option carries a right flag and a selected flag. The question also gives the right answer as a
 * separate string, so a caller can check either. All fields are read through getters only.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class PutQuestionEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any of the three parts may be null if the response left it out, so each needs a check
         * before use.
         */
        private AnswersCountInfoBean answers_count_info;
        private QuestionInfoBean question_info;
        private UserInfoBean user_info;

        public AnswersCountInfoBean getAnswers_count_info() {
            return answers_count_info;
        }

        public QuestionInfoBean getQuestion_info() {
            return question_info;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public static class QuestionInfoBean {
            private List<OptionsAnsBean> options_ans;
            /**
             * order is a string, so comparing question positions needs parsing.
             */
            private String order;
            private String question;
            private String right_answer;

            public List<OptionsAnsBean> getOptions_ans() {
                return options_ans;
            }

            public String getOrder() {
                return order;
            }

            public String getQuestion() {
                return question;
            }

            public String getRight_answer() {
                return right_answer;
            }

            public static class OptionsAnsBean {
                private String code;
                private String option;
                /**
                 * Both flags read false when unset, so an option counts as right or selected only
                 * on an explicit true.
                 */
                private boolean right;
                private boolean selected;

                public String getCode() {
                    return code;
                }

                public String getOption() {
                    return option;
                }

                public boolean isRight() {
                    return right;
                }

                public boolean isSelected() {
                    return selected;
                }
            }
        }

        public static class AnswersCountInfoBean {
            /**
             * Covers exactly three options, a, b and c, each with a count and a percentage as
             * strings; a question with more options has no slot here.
             */
            private String a;
            private String a_percent;
            private String b;
            private String b_percent;
            private String c;
            private String c_percent;

            public String getA() {
                return a;
            }

            public String getA_percent() {
                return a_percent;
            }

            public String getB() {
                return b;
            }

            public String getB_percent() {
                return b_percent;
            }

            public String getC() {
                return c;
            }

            public String getC_percent() {
                return c_percent;
            }
        }

        public static class UserInfoBean {
            /**
             * life_card_num and total_num are ints while que_total_num is a string, so the string
             * must be parsed before it is used in arithmetic with the other two.
             */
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
