/*
 * Carries one broker header object under data, holding identity, level, avatar, remark strings, a
 * secret_mobile string, the live_record_id and follow, reward and live flags. DataBean implements
 * Serializable, so it can be written out as a unit. Its broker_remark list is serializable only if
 * the runtime List implementation is.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;
import java.io.Serializable;

public class InfoBrokerTitleEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private int level;
        private String nickname;
        private String sex;
        private String thumb_avatar;
        private String uuid;
        /**
         * A list of plain strings; it is null rather than empty when not filled.
         */
        private List<String> broker_remark;
        private int live_record_id;
        private String secret_mobile;
        private boolean is_follow;
        private boolean is_reward;
        private boolean is_live;

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getThumb_avatar() {
            return thumb_avatar;
        }

        public String getUuid() {
            return uuid;
        }

        public List<String> getBroker_remark() {
            return broker_remark;
        }

        public int getLive_record_id() {
            return live_record_id;
        }

        public String getSecret_mobile() {
            return secret_mobile;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public boolean isIs_reward() {
            return is_reward;
        }

        /**
         * Named without the isIs prefix used by isIs_follow and isIs_reward; callers must use this
         * exact name.
         */
        public boolean is_live() {
            return is_live;
        }
    }
}
