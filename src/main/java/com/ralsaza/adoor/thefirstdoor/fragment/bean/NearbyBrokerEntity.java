/*
 * Plain data holder for one nearby person shown by NearbyBrokerListAdapter. It carries display
 * data (name, nickname, avatar url, sex code, distance text, mobile) plus an id and flags for
 * broker, blacklist and friendship, each with a getter and setter.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.bean;

public class NearbyBrokerEntity {

    private boolean is_broker;
    private boolean is_black;
    private String distance;
    private String favicon;
    /**
     * The adapter compares this to "1" (male icon) and "2" (female icon). Any other value shows no
     * icon.
     */
    private String sex;
    private String mobile;
    private String nickname;
    private String name;

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    /**
     * Controls two things in the adapter: the (朋友) suffix after the distance, and whether the
     * action button opens a chat or the add-friend screen.
     */
    private boolean is_friend;

    public void setIs_broker(boolean is_broker) {
        this.is_broker = is_broker;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void set_distance_(String _distance_) {
        this._distance_ = _distance_;
    }

    /**
     * The adapter uses this id for the detail screens (int extra broker_id), as the RongIM chat
     * id, and as the app_uid string extra.
     */
    private int id;
    private String _distance_;


    public boolean isIs_broker() {
        return is_broker;
    }

    public boolean isIs_black() {
        return is_black;
    }

    public String getDistance() {
        return distance;
    }

    public String getFavicon() {
        return favicon;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String get_distance_() {
        return _distance_;
    }
}
