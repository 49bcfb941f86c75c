/*
 * Holds a response listing reviews: reviewer avatar, nickname, sex and level, the invite type and
 * its name, a rating, the review text and time, and a list of tags.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class PeopleReviewEntity extends BaseEntity {
    /**
     * Public with no getter, unlike the other lists in these responses, so callers read and may
     * replace the list directly.
     */
    public List<DataBean> data;

    public static class DataBean {
        private String avatar;
        private String invite_type;
        private String invite_type_name;
        private String level;
        private String nickname;
        /**
         * rating and level are strings, so any numeric display, such as a star count, needs
         * parsing.
         */
        private String rating;
        private String review;
        private String review_at;
        private List<String> review_tag;
        private String sex;

        public String getAvatar() {
            return avatar;
        }

        public String getInvite_type() {
            return invite_type;
        }

        public String getInvite_type_name() {
            return invite_type_name;
        }

        public String getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRating() {
            return rating;
        }

        public String getReview() {
            return review;
        }

        public String getReview_at() {
            return review_at;
        }

        public List<String> getReview_tag() {
            return review_tag;
        }

        public String getSex() {
            return sex;
        }
    }
}
