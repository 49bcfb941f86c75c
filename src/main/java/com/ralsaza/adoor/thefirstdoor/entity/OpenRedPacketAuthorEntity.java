/*
 * Holds a response listing red packet summaries. Each entry has a description, the packet counts
 * taken and total as strings, an appuser, and a list of records. Each record has its own appuser,
 * an account_number string, a create string and a lucky flag.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class OpenRedPacketAuthorEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<RedpacketrecordBean> redpacketrecord;
        private AppuserBean appuser;
        private String describe;
        /**
         * Both counts are strings, so working out the packets left means parsing packets_number
         * and packets_got_number first.
         */
        private String packets_got_number;
        private String packets_number;

        public List<RedpacketrecordBean> getRedpacketrecord() {
            return redpacketrecord;
        }

        public AppuserBean getAppuser() {
            return appuser;
        }

        public String getDescribe() {
            return describe;
        }

        public String getPackets_got_number() {
            return packets_got_number;
        }

        public String getPackets_number() {
            return packets_number;
        }

        /**
         * Declares its own nested AppuserBean, so inside this class AppuserBean means that nested
         * type, not DataBean.AppuserBean. The two have the same fields but are separate types and
         * cannot be assigned to each other.
         */
        public static class RedpacketrecordBean {
            private String account_number;
            private AppuserBean appuser;
            private String create;
            /**
             * False when unset, so only an explicit true marks a record as lucky.
             */
            private boolean lucky;

            public String getAccount_number() {
                return account_number;
            }

            public AppuserBean getAppuser() {
                return appuser;
            }

            public String getCreate() {
                return create;
            }

            public boolean isLucky() {
                return lucky;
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
