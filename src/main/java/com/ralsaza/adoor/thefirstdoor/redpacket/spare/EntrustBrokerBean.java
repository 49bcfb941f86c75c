/*
 * Holds one broker row of an entrust request as plain get and set pairs, with no logic of its own.
 * EntrustPopActivity fills a list of these from JsonUtils.toList on its list response. It reads
 * broker_uid, broker_name, secret_mobile, id, sign and rewards to open details, chats, dialing and
 * payment, and it writes the two entrusted flags itself. Every field keeps Java's default of null,
 * 0 or false until a setter or the parser assigns it.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import java.util.List;

public class EntrustBrokerBean {

    private String replay_url;
    private String house_type;
    private String house_id;
    private String broker_avatar;
    private String nickname;
    private String rating;
    private String broker_sex;
    private String house_name;
    private String property;
    private int broker_level;
    private String review_at;
    private String review;
    private String live_record_id;
    /**
     * Passed to payReward, PayRewardPop and the broker detail screen, while broker_uid is what the
     * activity uses for matching and chat.
     */
    private String id;
    /**
     * Chooses the entrust path in EntrustPopActivity: 2 entrusts for free and 3 opens the paid
     * reward popup. Any other value with a rewards text other than "0" leads to no action.
     */
    private int sign;
    /**
     * Compared by exact text with "0" to take the free path; otherwise it is passed unchanged to
     * PayRewardPop as the amount.
     */
    private String rewards;
    private String remark;
    private String reward;
    private String uuid;
    /**
     * Set to true by EntrustPopActivity only after its entrust request succeeds, and only on that
     * one bean; nothing shown sets it back to false.
     */
    private boolean isEntrusted;
    /**
     * The key the activity uses to match a broker against its entrusted list. It is also sent as
     * broker_id and used as the private chat target id.
     */
    private int broker_uid;
    private int avatar;
    /**
     * Passed as the name argument when a private chat with this broker is opened.
     */
    private String broker_name;
    private int level;
    private String sex;
    /**
     * Put after "tel:" to build the dial URI when the phone button is pressed.
     */
    private String secret_mobile;
    /**
     * Set to true by the activity's isEntrusted check whenever broker_uid matches an entrusted
     * broker, including on freshly parsed rows after a refresh. This differs from isEntrusted,
     * which only the bean that was actually entrusted receives.
     */
    private boolean is_broker_entrusts;
    private String avatar_image;
    private String thumb_image;
    private List<String> review_tag;

    public String getReplay_url() {
        return replay_url;
    }

    public void setReplay_url(String replay_url) {
        this.replay_url = replay_url;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getBroker_avatar() {
        return broker_avatar;
    }

    public void setBroker_avatar(String broker_avatar) {
        this.broker_avatar = broker_avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getBroker_sex() {
        return broker_sex;
    }

    public void setBroker_sex(String broker_sex) {
        this.broker_sex = broker_sex;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int getBroker_level() {
        return broker_level;
    }

    public void setBroker_level(int broker_level) {
        this.broker_level = broker_level;
    }

    public String getReview_at() {
        return review_at;
    }

    public void setReview_at(String review_at) {
        this.review_at = review_at;
    }

    public List<String> getReview_tag() {
        return review_tag;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getReview_tag.
     */
    public void setReview_tag(List<String> review_tag) {
        this.review_tag = review_tag;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(String live_record_id) {
        this.live_record_id = live_record_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Boolean getter named after the field rather than getIsEntrusted, and its setter drops the
     * "is" prefix as well.
     */
    public boolean isEntrusted() {
        return isEntrusted;
    }

    public void setEntrusted(boolean entrusted) {
        isEntrusted = entrusted;
    }

    public int getBroker_uid() {
        return broker_uid;
    }

    public void setBroker_uid(int broker_uid) {
        this.broker_uid = broker_uid;
    }

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSecret_mobile() {
        return secret_mobile;
    }

    public void setSecret_mobile(String secret_mobile) {
        this.secret_mobile = secret_mobile;
    }

    public boolean isIs_broker_entrusts() {
        return is_broker_entrusts;
    }

    public void setIs_broker_entrusts(boolean is_broker_entrusts) {
        this.is_broker_entrusts = is_broker_entrusts;
    }

    public String getAvatar_image() {
        return avatar_image;
    }

    public void setAvatar_image(String avatar_image) {
        this.avatar_image = avatar_image;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }
}
