/*
 * Models the rank response. data holds current_user, the caller's own entry with rank, amount and
 * appuser, and list, the other entries that LiveAnswerRankAdapter draws. Nothing here sorts,
 * counts or fills in defaults, so an absent part reads null.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer.bean;

import java.util.List;

public class LiveAnswerRankEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Unlike ListBean, this entry carries its own rank as text. List rows instead get their
         * rank from their position in the adapter.
         */
        private CurrentUserBean current_user;
        private List<ListBean> list;

        public CurrentUserBean getCurrent_user() {
            return current_user;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class CurrentUserBean {
            private String amount;
            private AppuserBean appuser;
            private String rank;

            public String getAmount() {
                return amount;
            }

            public AppuserBean getAppuser() {
                return appuser;
            }

            public String getRank() {
                return rank;
            }

            public static class AppuserBean {
                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }

        public static class ListBean {
            private String amount;
            private AppuserBean appuser;

            public String getAmount() {
                return amount;
            }

            public AppuserBean getAppuser() {
                return appuser;
            }

            /**
             * A separate AppuserBean from CurrentUserBean.AppuserBean, with the same two fields.
             * The two types are not interchangeable, so code that handles both needs two paths.
             */
            public static class AppuserBean {
                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
