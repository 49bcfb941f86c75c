/*
 * Read-only model of the data object sent before a quiz starts: share texts and image, rule,
 * background, amounts, timing fields, replay URL, and the live and history ids. It has only
 * getters, so every value is what the response held, and unset strings read null.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer.bean;

public class LiveAnswerReadyEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar_url;
        private String background_image;
        private String get_amount;
        /**
         * history_live_id is a String while live_id is an int, so the two ids cannot be compared
         * without converting one.
         */
        private String history_live_id;
        private String life_card;
        /**
         * live_id is the only primitive field. An unset value reads 0, not null, so 0 cannot be
         * told apart from a missing id.
         */
        private int live_id;
        private String ranking;
        /**
         * remaining_time and start_time stay as text, so any countdown or date arithmetic must
         * parse them first.
         */
        private String remaining_time;
        private String replay_url;
        private String reward_amount;
        private String rule;
        private String share_desc;
        private String share_image;
        private String share_link;
        private String share_title;
        private String start_time;
        private String type;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getBackground_image() {
            return background_image;
        }

        public String getGet_amount() {
            return get_amount;
        }

        public String getHistory_live_id() {
            return history_live_id;
        }

        public String getLife_card() {
            return life_card;
        }

        public int getLive_id() {
            return live_id;
        }

        public String getRanking() {
            return ranking;
        }

        public String getRemaining_time() {
            return remaining_time;
        }

        public String getReplay_url() {
            return replay_url;
        }

        public String getReward_amount() {
            return reward_amount;
        }

        public String getRule() {
            return rule;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_link() {
            return share_link;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getType() {
            return type;
        }
    }
}
