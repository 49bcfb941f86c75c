/*
 * Carries a response whose data is a list of red-packet entries, each with counts, a sender user,
 * one log entry and a list of per-recipient records. Every field is private and reached through
 * getter and setter pairs that store and return references unchanged. Two distinct classes share
 * the simple name AppuserBean: one directly under DataBean with an id, and one nested in
 * RedpacketrecordBean without it. Unset int fields read as 0 and unset lists as null, so code
 * walking getData() or getRedpacketrecord() must allow for null.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * C端
 */

public class OpenRedCustomerEntity {

    /**
     * Status, message and code are all raw strings; none is parsed or compared here, and the
     * boolean error is kept separately from them.
     */
    private String status;
    private String msg;
    private boolean error;
    private String code;
    /**
     * Untyped; the stored object comes back as Object and needs a runtime type check before use.
     */
    private Object extra;
    /**
     * A list here, unlike the single DataBean in MyRedPacketEntity; it is null until setData is
     * called.
     */
    private List<DataBean> data;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the passed list by reference, so later changes to that list show through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }



    /**
     * One red packet; packets_number, packets_rest_number and packets_got_number are three
     * independent ints, and nothing here keeps them consistent with each other or with the size of
     * redpacketrecord.
     */
    public static class DataBean {
        /**
         * id and broker_uid read 0 when not set, so 0 means either a zero id or an absent one.
         */
        private int id;
        private int broker_uid;
        private String describe;
        /**
         * A free-form string; no set of allowed values is enforced.
         */
        private String packets_type;
        private int packets_rest_number;
        private int packets_number;
        private int packets_got_number;
        /**
         * Resolves to DataBean.AppuserBean, the variant that has an id.
         */
        private AppuserBean appuser;
        /**
         * A single log entry, whereas redpacketrecord below is a list.
         */
        private RedpacketlogBean redpacketlog;
        private List<RedpacketrecordBean> redpacketrecord;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBroker_uid() {
            return broker_uid;
        }

        public void setBroker_uid(int broker_uid) {
            this.broker_uid = broker_uid;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getPackets_type() {
            return packets_type;
        }

        public void setPackets_type(String packets_type) {
            this.packets_type = packets_type;
        }

        public int getPackets_rest_number() {
            return packets_rest_number;
        }

        public void setPackets_rest_number(int packets_rest_number) {
            this.packets_rest_number = packets_rest_number;
        }

        public int getPackets_number() {
            return packets_number;
        }

        public void setPackets_number(int packets_number) {
            this.packets_number = packets_number;
        }

        public int getPackets_got_number() {
            return packets_got_number;
        }

        public void setPackets_got_number(int packets_got_number) {
            this.packets_got_number = packets_got_number;
        }

        public AppuserBean getAppuser() {
            return appuser;
        }

        public void setAppuser(AppuserBean appuser) {
            this.appuser = appuser;
        }

        public RedpacketlogBean getRedpacketlog() {
            return redpacketlog;
        }

        public void setRedpacketlog(RedpacketlogBean redpacketlog) {
            this.redpacketlog = redpacketlog;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this bean.
         */
        public List<RedpacketrecordBean> getRedpacketrecord() {
            return redpacketrecord;
        }

        public void setRedpacketrecord(List<RedpacketrecordBean> redpacketrecord) {
            this.redpacketrecord = redpacketrecord;
        }
        /**
         * Sender-side user profile; nickname may be null, as the sample shows, and avatar_id is an
         * int that reads 0 when missing.
         */
        public static class AppuserBean {
            /**
             * id : 1
             * nickname : null
             * avatar : /static/upload/avatar/dc52d49f5da054b7001bf4af5acbd0f2.jpg
             * thumb_avatar : /static/upload/avatar/dc52d49f5da054b7001bf4af5acbd0f2.jpg
             * avatar_id : 0
             */

            private int id;
            private String nickname;
            private String avatar;
            private String thumb_avatar;
            private int avatar_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getThumb_avatar() {
                return thumb_avatar;
            }

            public void setThumb_avatar(String thumb_avatar) {
                this.thumb_avatar = thumb_avatar;
            }

            public int getAvatar_id() {
                return avatar_id;
            }

            public void setAvatar_id(int avatar_id) {
                this.avatar_id = avatar_id;
            }
        }

        /**
         * Three ints, the packet id, the user id and account_number, each 0 when not set.
         */
        public static class RedpacketlogBean {

            private int red_packet_id;
            private int app_uid;
            private int account_number;

            public int getRed_packet_id() {
                return red_packet_id;
            }

            public void setRed_packet_id(int red_packet_id) {
                this.red_packet_id = red_packet_id;
            }

            public int getApp_uid() {
                return app_uid;
            }

            public void setApp_uid(int app_uid) {
                this.app_uid = app_uid;
            }

            public int getAccount_number() {
                return account_number;
            }

            public void setAccount_number(int account_number) {
                this.account_number = account_number;
            }
        }

        /**
         * One recipient row; lucky is a plain boolean that reads false unless set, and created_at
         * and create are two separate strings, neither derived from the other.
         */
        public static class RedpacketrecordBean {

            private int red_packet_id;
            private int app_uid;
            private boolean lucky;
            private int account_number;
            private String created_at;
            /**
             * Inside this class the name AppuserBean binds to the nested
             * RedpacketrecordBean.AppuserBean declared below, not to DataBean.AppuserBean, so this
             * user has no id.
             */
            private AppuserBean appuser;
            private String create;

            public int getRed_packet_id() {
                return red_packet_id;
            }

            public void setRed_packet_id(int red_packet_id) {
                this.red_packet_id = red_packet_id;
            }

            public int getApp_uid() {
                return app_uid;
            }

            public void setApp_uid(int app_uid) {
                this.app_uid = app_uid;
            }

            public int getAccount_number() {
                return account_number;
            }

            public void setAccount_number(int account_number) {
                this.account_number = account_number;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public boolean isLucky() {
                return lucky;
            }

            public void setLucky(boolean lucky) {
                this.lucky = lucky;
            }

            public AppuserBean getAppuser() {
                return appuser;
            }

            public void setAppuser(AppuserBean appuser) {
                this.appuser = appuser;
            }

            public String getCreate() {
                return create;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            /**
             * Recipient profile with avatar, avatar_id, nickname and thumb_avatar but no id; it
             * cannot be assigned where DataBean.AppuserBean is expected even though most fields
             * match.
             */
            public static class AppuserBean {

                private String avatar;
                /**
                 * An int avatar_id, so a missing value and 0 look the same.
                 */
                private int avatar_id;
                private String nickname;
                private String thumb_avatar;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getThumb_avatar() {
                    return thumb_avatar;
                }

                public void setThumb_avatar(String thumb_avatar) {
                    this.thumb_avatar = thumb_avatar;
                }

                public int getAvatar_id() {
                    return avatar_id;
                }

                public void setAvatar_id(int avatar_id) {
                    this.avatar_id = avatar_id;
                }
            }
        }
    }
}
