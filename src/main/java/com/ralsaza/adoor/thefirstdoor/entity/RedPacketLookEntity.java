/*
 * Carries a red-packet response: error, status, message, code and extra fields plus a DataBean
 * that holds a current_identify string and two parallel branches, one for broker and one for
 * client. Each branch pairs a receive-detail summary with a list of receive records, and each
 * record holds an appuser profile. The branches use separate nested classes with the same simple
 * names, so a broker ReceiveDetailBean and a client ReceiveDetailBean are different types and
 * cannot be swapped. Nothing here links current_identify to which branch is filled, so callers
 * pick the branch and must allow for null.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class RedPacketLookEntity {

    /**
     * error is a separate boolean from the status and code strings; nothing here checks that they
     * agree.
     */
    private boolean error;
    private String status;
    private String msg;
    /**
     * Untyped; it needs a runtime type check before use.
     */
    private Object extra;
    private String code;
    /**
     * A single object that is null until setData is called; every nested getter below it can also
     * return null.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        // Stores the reference given; passing null clears the whole payload.
        this.data = data;
    }


    public static class DataBean {

        /**
         * Only a string is stored; getBroker() and getClient() are not gated on it, so either may
         * still be null whatever this says.
         */
        private String current_identify;// C端或者B端 client  broker
        private BrokerBean broker;
        private ClientBean client;

        public String getCurrent_identify() {
            return current_identify;
        }

        public void setCurrent_identify(String current_identify) {
            this.current_identify = current_identify;
        }

        public BrokerBean getBroker() {
            return broker;
        }

        public void setBroker(BrokerBean broker) {
            this.broker = broker;
        }

        public ClientBean getClient() {
            return client;
        }

        public void setClient(ClientBean client) {
            this.client = client;
        }

        /**
         * Broker branch; inside it the names ReceiveDetailBean and RedRecordBean bind to the
         * classes declared in BrokerBean, not to the same-named ones in ClientBean.
         */
        public static class BrokerBean {

            private ReceiveDetailBean receive_detail;
            private List<RedRecordBean> red_record;

            public ReceiveDetailBean getReceive_detail() {
                return receive_detail;
            }

            public void setReceive_detail(ReceiveDetailBean receive_detail) {
                this.receive_detail = receive_detail;
            }

            /**
             * Returns the stored list reference itself, so changes made through the getter affect
             * this bean.
             */
            public List<RedRecordBean> getRed_record() {
                return red_record;
            }

            public void setRed_record(List<RedRecordBean> red_record) {
                this.red_record = red_record;
            }

            /**
             * Broker summary: account_total_number and account_number are both strings here, and
             * packets_number and packets_rest_number are independent ints that nothing here keeps
             * in step.
             */
            public static class ReceiveDetailBean {
                /**
                 * id : 28
                 * packets_type : 乱红包
                 * packets_number : 3
                 * packets_rest_number : 2
                 * account_total_number : 2
                 * account_number : 0
                 */

                private int id;
                /**
                 * Free text; no fixed set of values is enforced here.
                 */
                private String packets_type;
                private int packets_number;
                private int packets_rest_number;
                /**
                 * A string here but an int in the client ReceiveDetailBean, so code shared between
                 * branches has to convert one side.
                 */
                private String account_total_number;
                private String account_number;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getPackets_type() {
                    return packets_type;
                }

                public void setPackets_type(String packets_type) {
                    this.packets_type = packets_type;
                }

                public int getPackets_number() {
                    return packets_number;
                }

                public void setPackets_number(int packets_number) {
                    this.packets_number = packets_number;
                }

                public int getPackets_rest_number() {
                    return packets_rest_number;
                }

                public void setPackets_rest_number(int packets_rest_number) {
                    this.packets_rest_number = packets_rest_number;
                }

                public String getAccount_total_number() {
                    return account_total_number;
                }

                public void setAccount_total_number(String account_total_number) {
                    this.account_total_number = account_total_number;
                }

                /**
                 * Returns the raw string with no parsing.
                 */
                public String getAccount_number() {
                    return account_number;
                }

                public void setAccount_number(String account_number) {
                    this.account_number = account_number;
                }
            }

            /**
             * One broker-side receive entry with a uid, a string amount, a time string and a user
             * profile; unlike the client RedRecordBean it has no lucky flag.
             */
            public static class RedRecordBean {

                private int app_uid;
                /**
                 * Kept as a string, so adding these across red_record needs parsing, which this
                 * bean does not do.
                 */
                private String account_number;
                private String created_at;
                /**
                 * Binds to the AppuserBean nested in this RedRecordBean, a separate class from the
                 * client-side one even though the fields match.
                 */
                private AppuserBean appuser;

                public int getApp_uid() {
                    return app_uid;
                }

                public void setApp_uid(int app_uid) {
                    this.app_uid = app_uid;
                }

                public String getAccount_number() {
                    return account_number;
                }

                public void setAccount_number(String account_number) {
                    this.account_number = account_number;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public AppuserBean getAppuser() {
                    return appuser;
                }

                public void setAppuser(AppuserBean appuser) {
                    this.appuser = appuser;
                }

                /**
                 * Profile of a receiver; id and avatar_id read 0 when unset, and nickname and the
                 * avatar paths read null.
                 */
                public static class AppuserBean {

                    private int id;
                    private String nickname;
                    /**
                     * avatar and thumb_avatar are two separate path strings; neither is derived
                     * from the other.
                     */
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
            }
        }

        /**
         * Client branch, mirroring BrokerBean's shape; its nested names bind to ClientBean's own
         * classes.
         */
        public static class ClientBean {

            /**
             * The type is ClientBean.ReceiveDetailBean, whose account_total_number is an int, not
             * the broker-side string.
             */
            private ReceiveDetailBean receive_detail;
            private List<RedRecordBean> red_record;

            public ReceiveDetailBean getReceive_detail() {
                return receive_detail;
            }

            public void setReceive_detail(ReceiveDetailBean receive_detail) {
                this.receive_detail = receive_detail;
            }

            /**
             * Returns the stored list itself; it is null until setRed_record is called.
             */
            public List<RedRecordBean> getRed_record() {
                return red_record;
            }

            public void setRed_record(List<RedRecordBean> red_record) {
                this.red_record = red_record;
            }

            /**
             * Client summary; the fields match the broker one except that account_total_number is
             * an int here, so a missing value reads 0 rather than null.
             */
            public static class ReceiveDetailBean {
                /**
                 * id : 16
                 * packets_type : 等额红包
                 * packets_number : 20
                 * packets_rest_number : 0
                 * account_number : 55
                 * account_total_number : 20
                 */

                private int id;
                /**
                 * Free-form label string, stored and returned unchanged.
                 */
                private String packets_type;
                private int packets_number;
                private int packets_rest_number;
                /**
                 * Still a string, matching account_number on the broker side.
                 */
                private String account_number;
                /**
                 * An int, so this getter cannot return null the way the broker-side string getter
                 * can.
                 */
                private int account_total_number;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getPackets_type() {
                    return packets_type;
                }

                public void setPackets_type(String packets_type) {
                    this.packets_type = packets_type;
                }

                public int getPackets_number() {
                    return packets_number;
                }

                public void setPackets_number(int packets_number) {
                    this.packets_number = packets_number;
                }

                public int getPackets_rest_number() {
                    return packets_rest_number;
                }

                public void setPackets_rest_number(int packets_rest_number) {
                    this.packets_rest_number = packets_rest_number;
                }

                /**
                 * Returns text; to compare it with getAccount_total_number(), which is an int, the
                 * caller must parse it first.
                 */
                public String getAccount_number() {
                    return account_number;
                }

                public void setAccount_number(String account_number) {
                    this.account_number = account_number;
                }

                public int getAccount_total_number() {
                    return account_total_number;
                }

                public void setAccount_total_number(int account_total_number) {
                    this.account_total_number = account_total_number;
                }
            }

            /**
             * Client-side receive entry; it adds the is_lucky boolean that the broker entry lacks.
             */
            public static class RedRecordBean {

                private int app_uid;
                private String account_number;
                /**
                 * Stored as text; no date parsing happens here.
                 */
                private String created_at;
                /**
                 * Reads false when never set, the same as an explicit false.
                 */
                private boolean is_lucky;
                /**
                 * Binds to ClientBean.RedRecordBean.AppuserBean declared below.
                 */
                private AppuserBean appuser;

                public int getApp_uid() {
                    return app_uid;
                }

                public void setApp_uid(int app_uid) {
                    this.app_uid = app_uid;
                }

                public String getAccount_number() {
                    return account_number;
                }

                public void setAccount_number(String account_number) {
                    this.account_number = account_number;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                /**
                 * The is_ prefix in the field yields the getter name isIs_lucky.
                 */
                public boolean isIs_lucky() {
                    return is_lucky;
                }

                public void setIs_lucky(boolean is_lucky) {
                    this.is_lucky = is_lucky;
                }

                public AppuserBean getAppuser() {
                    return appuser;
                }

                public void setAppuser(AppuserBean appuser) {
                    this.appuser = appuser;
                }

                /**
                 * Same fields as the broker-side AppuserBean but a distinct type, so values cannot
                 * be assigned across branches without copying field by field.
                 */
                public static class AppuserBean {

                    private int id;
                    private String nickname;
                    private String avatar;
                    private String thumb_avatar;
                    /**
                     * Defaults to 0 when the avatar id is absent.
                     */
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
            }
        }
    }
}
