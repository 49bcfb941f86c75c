/*
 * Holds a response envelope (message, code, extra, error flag and status) plus a list of
 * DataEntity records, and nests the record types each DataEntity points to: HouseEntity,
 * ReviewedEntity, UserEntity and StatusEntity. Each class is a mutable holder whose private fields
 * are reached only through get/set pairs, or is-prefixed getters for booleans, with no validation
 * or logic. A value read back is therefore exactly what was last stored, and unset fields keep
 * Java defaults: null for references, 0 for ints, false for booleans. The nested classes are inner
 * (non-static) classes, so creating one with new needs an enclosing instance: a DataEntity needs a
 * MyEntrustBean, and the four record types need a DataEntity.
 */
package com.ralsaza.adoor.thefirstdoor.activity.bean;

import java.util.List;

public class MyEntrustBean {

    private String msg;
    /**
     * code is a String at this level, while StatusEntity.code is an int; the two are separate
     * fields and nothing converts between them.
     */
    private String code;
    private String extra;
    /**
     * Primitive, so it reads false until setError is called, not null.
     */
    private boolean error;
    private String status;

    /**
     * Stays null until setData is called, so callers must check for null before iterating.
     */
    private List<DataEntity> data;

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

    /**
     * Returns the stored list reference itself, so adding or removing items through it changes
     * this bean's data.
     */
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
     * One record of data; as an inner class it holds a hidden reference to the MyEntrustBean it
     * was created from and cannot be built without one.
     */
    public class DataEntity {

        private HouseEntity house;
        private boolean is_reviewed;
        private boolean is_reward;
        private boolean is_broker_entrusts;
        /**
         * Kept separately from house; nothing here keeps this id and the HouseEntity in step.
         */
        private int entrusts_house_id;
        private boolean is_accept_entrusts;

        /**
         * Null until setReviewed is called; no ReviewedEntity is created by default.
         */
        private ReviewedEntity reviewed;
        private int id;
        /**
         * reward is an int while reward_price is a String; they are set independently and never
         * derived from each other.
         */
        private int reward;
        private String reward_price;
        private boolean is_streamed;

        private UserEntity user;

        /**
         * A StatusEntity object, distinct from the outer bean's String status even though both
         * accessors are named setStatus and getStatus.
         */
        private StatusEntity status;

        /**
         * Reads is_show, declared further down; field order does not matter for instance methods
         * in Java, so this compiles.
         */
        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        /**
         * Every new DataEntity starts with false, and only setIs_show changes it.
         */
        private boolean is_show=false;

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setReward_price(String reward_price) {
            this.reward_price = reward_price;
        }

        public void setHouse(HouseEntity house) {
            this.house = house;
        }

        public void setIs_reviewed(boolean is_reviewed) {
            this.is_reviewed = is_reviewed;
        }

        public void setIs_reward(boolean is_reward) {
            this.is_reward = is_reward;
        }

        public void setIs_broker_entrusts(boolean is_broker_entrusts) {
            this.is_broker_entrusts = is_broker_entrusts;
        }

        public void setEntrusts_house_id(int entrusts_house_id) {
            this.entrusts_house_id = entrusts_house_id;
        }

        public void setIs_accept_entrusts(boolean is_accept_entrusts) {
            this.is_accept_entrusts = is_accept_entrusts;
        }

        public void setReviewed(ReviewedEntity reviewed) {
            this.reviewed = reviewed;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_streamed(boolean is_streamed) {
            this.is_streamed = is_streamed;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        /**
         * Takes a StatusEntity, not the String that the enclosing bean's setStatus takes.
         */
        public void setStatus(StatusEntity status) {
            this.status = status;
        }

        public int getReward() {
            return reward;
        }

        public String getReward_price() {
            return reward_price;
        }

        public HouseEntity getHouse() {
            return house;
        }

        public boolean isIs_reviewed() {
            return is_reviewed;
        }

        public boolean isIs_reward() {
            return is_reward;
        }

        public boolean isIs_broker_entrusts() {
            return is_broker_entrusts;
        }

        public int getEntrusts_house_id() {
            return entrusts_house_id;
        }

        public boolean isIs_accept_entrusts() {
            return is_accept_entrusts;
        }

        public ReviewedEntity getReviewed() {
            return reviewed;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_streamed() {
            return is_streamed;
        }

        public UserEntity getUser() {
            return user;
        }

        public StatusEntity getStatus() {
            return status;
        }

        /**
         * Inner class of DataEntity, so each instance needs a DataEntity to exist. Price values
         * use mixed types: price_min is an int while price, price_max and price_int are Strings,
         * so any comparison between them needs conversion by the caller.
         */
        public class HouseEntity {
            private String diamonds;
            private String area;
            private int area_id;
            private int city_id;
            private String project_name;
            private String house_area_name;
            private int price_min;
            private String layout;
            private String price_int;
            private int reward_type;
            /**
             * reward_min and reward_max are separate ints with no check that the minimum does not
             * exceed the maximum; both read 0 when unset.
             */
            private int reward_min;
            private int pro_id;
            private String price;
            private int reward_max;
            private String commission;
            private String house_type;
            /**
             * Stored as a raw String; no date parsing or format check happens here.
             */
            private String create_at;
            private String price_max;
            private String remarks;
            private String entrusts_type;

            /**
             * Plain accessor pair for diamonds, stored as a String without conversion.
             */
            public String getDiamonds() {
                return diamonds;
            }

            public void setDiamonds(String diamonds) {
                this.diamonds = diamonds;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setReward_type(int reward_type) {
                this.reward_type = reward_type;
            }

            public void setReward_max(int reward_max) {
                this.reward_max = reward_max;
            }

            public void setHouse_area_name(String house_area_name) {
                this.house_area_name = house_area_name;
            }

            public void setPrice_int(String price_int) {
                this.price_int = price_int;
            }

            public void setArea_id(int area_id) {
                this.area_id = area_id;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public void setPrice_min(int price_min) {
                this.price_min = price_min;
            }

            public void setLayout(String layout) {
                this.layout = layout;
            }

            public void setReward_min(int reward_min) {
                this.reward_min = reward_min;
            }

            public void setPro_id(int pro_id) {
                this.pro_id = pro_id;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public void setHouse_type(String house_type) {
                this.house_type = house_type;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setEntrusts_type(String entrusts_type) {
                this.entrusts_type = entrusts_type;
            }

            public void setPrice_max(String price_max) {
                this.price_max = price_max;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public String getArea() {
                return area;
            }

            public int getReward_type() {
                return reward_type;
            }

            public int getReward_max() {
                return reward_max;
            }

            public String getHouse_area_name() {
                return house_area_name;
            }

            public String getPrice_int() {
                return price_int;
            }

            public int getArea_id() {
                return area_id;
            }

            public String getProject_name() {
                return project_name;
            }

            public int getPrice_min() {
                return price_min;
            }

            public String getLayout() {
                return layout;
            }

            public int getReward_min() {
                return reward_min;
            }

            public int getPro_id() {
                return pro_id;
            }

            public String getPrice() {
                return price;
            }

            public String getCommission() {
                return commission;
            }

            public String getHouse_type() {
                return house_type;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getEntrusts_type() {
                return entrusts_type;
            }

            public String getPrice_max() {
                return price_max;
            }

            public int getCity_id() {
                return city_id;
            }
        }

        /**
         * rating is a String, so numeric use needs parsing by the caller; time is also kept as an
         * unparsed String.
         */
        public class ReviewedEntity {
            private String rating;
            private String review;
            /**
             * Null until setTag is called; an empty review has no tags rather than an empty list.
             */
            private List<String> tag;
            private String time;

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
             * Hands back the stored list reference, so edits through it change this review's tags.
             */
            public List<String> getTag() {
                return tag;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * Its id is separate from DataEntity.id; avatar, avatar_id and thumb_avatar are three
         * independent values with nothing linking them.
         */
        public class UserEntity {
            private String avatar;
            private int avatar_id;
            private int id;
            private int level;
            private String nickname;
            private String thumb_avatar;
            /**
             * Independent of DataEntity's is_broker_entrusts; setting one does not change the
             * other.
             */
            private boolean is_broker;

            public void setIs_broker(boolean is_broker) {
                this.is_broker = is_broker;
            }

            public void setAvatar_id(int avatar_id) {
                this.avatar_id = avatar_id;
            }

            public void setThumb_avatar(String thumb_avatar) {
                this.thumb_avatar = thumb_avatar;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public boolean isIs_broker() {
                return is_broker;
            }

            public int getAvatar_id() {
                return avatar_id;
            }

            public String getThumb_avatar() {
                return thumb_avatar;
            }

            public int getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * code and codeName are stored separately, so both must be set for them to agree; nothing
         * here maps one to the other.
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

            /**
             * Returns 0 when setCode was never called, which callers cannot tell apart from a
             * stored 0.
             */
            public int getCode() {
                return code;
            }

            public String getCodeName() {
                return codeName;
            }
        }
    }
}
