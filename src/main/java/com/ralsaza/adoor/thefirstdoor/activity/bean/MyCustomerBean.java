/*
 * Holds a response with status, msg, code and extra strings, an error flag and a list of
 * DataEntity records, each describing a client, a house and reward fields, with nested status,
 * detail and review objects. Every member is a plain field with a getter and setter; nothing
 * validates, converts or copies values, so what a caller sets is exactly what it reads back. Unset
 * references stay null, unset ints 0 and unset booleans false.
 */
package com.ralsaza.adoor.thefirstdoor.activity.bean;

import java.util.List;

public class MyCustomerBean {

    /**
     * Plain text status for the whole response; DataEntity declares its own status of type
     * StatusEntity, unrelated to this one.
     */
    private String status;
    private String msg;
    /**
     * A String here, whereas StatusEntity.code is an int, so comparisons need equals or explicit
     * parsing.
     */
    private String code;

    /**
     * Stays null until setData; getData and setData pass the same list reference, so changes made
     * through it show in this bean.
     */
    private List<DataEntity> data;
    private String extra;
    /**
     * Primitive, so an unset error reads as false.
     */
    private boolean error;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A non-static inner class: each instance is tied to an enclosing MyCustomerBean, so direct
     * creation needs outer.new DataEntity(), and any reflective builder must supply that outer
     * instance.
     */
    public class DataEntity {
        private String client_name;
        private String client_avatar;
        /**
         * Int ids default to 0, so an id of 0 cannot be told apart from one that was never set.
         */
        private int client_uid;
        private int client_level;
        private int invite_house_id;
        private int invite_house_waiting_id;
        /**
         * house_id is text while invite_house_id and invite_house_waiting_id are ints.
         */
        private String house_id;
        private String address;
        /**
         * price is text, price_min an int and price_max text again, so a range check must parse
         * the strings first.
         */
        private String price;
        private String house_type;

        /**
         * The only field with an initializer; false equals the default, so isIs_show is false
         * until setIs_show(true).
         */
        private boolean is_show =false;
        private String property;
        private int reward_min;
        private int reward_max;
        /**
         * reward_min and reward_max are ints while reward_price and reward are strings; nothing
         * here relates them.
         */
        private int reward_type;
        private String reward_price;
        /**
         * Despite the is_ prefix, is_streamed and is_reward hold strings, so their getters return
         * text a caller must interpret.
         */
        private String is_streamed;
        private String is_reward;
        private boolean is_has_houses;

        /**
         * Reads diamonds, declared below; Java allows a field to be declared after the methods
         * that use it.
         */
        public String getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(String diamonds) {
            this.diamonds = diamonds;
        }

        private String diamonds;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        private String sex;
        private boolean is_reviewed;

        /**
         * reviewed, status and detail are null until their setters run, so readers must check
         * before going deeper.
         */
        private ReviewedEntity reviewed;

        /**
         * Inside DataEntity this status hides MyCustomerBean's String status; the outer one is
         * reached as MyCustomerBean.this.status.
         */
        private StatusEntity status;

        private DetailEntity detail;

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public void setIs_has_houses(boolean is_has_houses) {
            this.is_has_houses = is_has_houses;
        }

        public void setReward_type(int reward_type) {
            this.reward_type = reward_type;
        }

        public void setReward_max(int reward_max) {
            this.reward_max = reward_max;
        }

        /**
         * Stores created_at as given text; no parsing or format check happens.
         */
        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        private String created_at;
        /**
         * price_min is set as an int while setPrice_max takes a String.
         */
        public void setPrice_min(int price_min) {
            this.price_min = price_min;
        }

        public void setClient_level(int client_level) {
            this.client_level = client_level;
        }

        public void setIs_broker(boolean is_broker) {
            this.is_broker = is_broker;
        }

        public void setReward_min(int reward_min) {
            this.reward_min = reward_min;
        }

        public void setIs_reward(String is_reward) {
            this.is_reward = is_reward;
        }

        public void setInvite_house_id(int invite_house_id) {
            this.invite_house_id = invite_house_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public void setReviewed(ReviewedEntity reviewed) {
            this.reviewed = reviewed;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public void setClient_name(String client_name) {
            this.client_name = client_name;
        }

        /**
         * reward is kept apart from reward_price; setting one leaves the other unchanged.
         */
        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setReward_price(String reward_price) {
            this.reward_price = reward_price;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setClient_uid(int client_uid) {
            this.client_uid = client_uid;
        }

        public void setIs_reviewed(boolean is_reviewed) {
            this.is_reviewed = is_reviewed;
        }

        public void setClient_avatar(String client_avatar) {
            this.client_avatar = client_avatar;
        }

        public void setIs_streamed(String is_streamed) {
            this.is_streamed = is_streamed;
        }

        public void setInvite_house_waiting_id(int invite_house_waiting_id) {
            this.invite_house_waiting_id = invite_house_waiting_id;
        }

        public void setDetail(DetailEntity detail) {
            this.detail = detail;
        }

        /**
         * 是否是 医行资质经纪人
         */
        private boolean is_broker;



        /**
         * 是否已经失效
         */
        private boolean is_cancelled;

        public void setIs_cancelled(boolean is_cancelled) {
            this.is_cancelled = is_cancelled;
        }

        private String reward;
        private int price_min;
        private String price_max;


        public String getCreated_at() {
            return created_at;
        }
        /**
         * Boolean fields named is_x get getters named isIs_x, the is-prefix added to the full
         * field name.
         */
        public boolean isIs_show() {
            return is_show;
        }

        public void setPrice_max(String price_max) {
            this.price_max = price_max;
        }
        /**
         * Sets DataEntity's StatusEntity only; the response-level status string is untouched.
         */
        public void setStatus(StatusEntity status) {
            this.status = status;
        }

        public boolean isIs_has_houses() {
            return is_has_houses;
        }

        public int getReward_type() {
            return reward_type;
        }

        public int getReward_max() {
            return reward_max;
        }

        /**
         * Returns 0 both for an unset value and for a real zero.
         */
        public int getPrice_min() {
            return price_min;
        }

        public int getClient_level() {
            return client_level;
        }

        public boolean isIs_broker() {
            return is_broker;
        }

        public int getReward_min() {
            return reward_min;
        }

        public String getIs_reward() {
            return is_reward;
        }

        public int getInvite_house_id() {
            return invite_house_id;
        }

        public String getPrice() {
            return price;
        }

        public String getProperty() {
            return property;
        }

        /**
         * May return null when no review was set.
         */
        public ReviewedEntity getReviewed() {
            return reviewed;
        }

        public String getHouse_type() {
            return house_type;
        }

        public String getClient_name() {
            return client_name;
        }

        public String getReward() {
            return reward;
        }

        public String getReward_price() {
            return reward_price;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getAddress() {
            return address;
        }

        public int getClient_uid() {
            return client_uid;
        }

        public boolean isIs_reviewed() {
            return is_reviewed;
        }

        public String getClient_avatar() {
            return client_avatar;
        }

        public String getIs_streamed() {
            return is_streamed;
        }

        public int getInvite_house_waiting_id() {
            return invite_house_waiting_id;
        }

        /**
         * May return null; DetailEntity's own address, price and property are separate from the
         * fields of the same names here.
         */
        public DetailEntity getDetail() {
            return detail;
        }


        public boolean isIs_cancelled() {
            return is_cancelled;
        }

        /**
         * Returns the string as stored, possibly null; unlike getPrice_min it is not a number.
         */
        public String getPrice_max() {
            return price_max;
        }

        public StatusEntity getStatus() {
            return status;
        }

        /**
         * Inner class of DataEntity, so a StatusEntity needs an enclosing DataEntity instance; its
         * code is an int defaulting to 0 and codeName defaults to null.
         */
        public class StatusEntity {
            private int code;
            private String codeName;

            public void setCode(int code) {
                this.code = code;
            }

            public void setCodeName(String codeName) {
                this.codeName = codeName;
            }

            public int getCode() {
                return code;
            }

            public String getCodeName() {
                return codeName;
            }
        }

        /**
         * Also an inner class of DataEntity; layout, note and intention_house_name exist only
         * here, while address, price and property repeat DataEntity's names but hold their own
         * values.
         */
        public class DetailEntity {
            private String note;
            private String layout;
            private String address;
            private String price;
            private String intention_house_name;
            private String property;

            public String getLayout() {
                return layout;
            }

            public void setLayout(String layout) {
                this.layout = layout;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setIntention_house_name(String intention_house_name) {
                this.intention_house_name = intention_house_name;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public String getNote() {
                return note;
            }

            public String getAddress() {
                return address;
            }

            public String getPrice() {
                return price;
            }

            public String getIntention_house_name() {
                return intention_house_name;
            }

            public String getProperty() {
                return property;
            }
        }

        /**
         * Inner class of DataEntity holding a review; rating and time are strings, so ordering by
         * either needs parsing.
         */
        public class ReviewedEntity {
            private String rating;
            private String time;
            private String review;
            /**
             * Null until setTag; the list passes in and out by reference, with no copy.
             */
            private List<String> tag;

            public void setReview(String review) {
                this.review = review;
            }

            public void setRating(String rating) {
                this.rating = rating;
            }

            public void setTag(List<String> tag) {
                this.tag = tag;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getReview() {
                return review;
            }

            public String getRating() {
                return rating;
            }

            /**
             * Returns the stored list itself, so adding to it changes this ReviewedEntity.
             */
            public List<String> getTag() {
                return tag;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
