/*
 * Groups stream, channel and chatroom ids with house and live type, fee and order data, entry
 * prices, and cash and red-packet limits for brokers and clients, plus two nested lists of
 * coordinate points. Each of the 24 private fields has its own getter and setter, which only
 * assign or return the field with no validation and no copying. Two static nested bean classes
 * describe a point as a lng and lat double, one for client coordinates and one for broker
 * coordinates. No method depends on another, so setters can be called in any order.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

import java.util.List;

/**
 * A new instance has null strings and lists, false for is_fee and 0 for every int count, so any
 * field a caller skips reads as those defaults.
 */
public class FaQiZhiBOParam extends BaseHttpParam {

    /**
     * stream_id : 123345
     * channel_id : 1
     * chatroom_id : 34455555
     * house_id : 4
     * live_type : new house
     * broker_show : 成交快 成交快
     * want_say: best
     * audience_client_coordinate : [[{"lng":12575589272903054545,"lat":1299956585949}]]
     * is_fee : false
     * amount : 0.01
     * order_id:123456
     * @property source_type   直播来源：[business(自己的)，bolo（博乐的）]
     * mix_stream_id
     * audience_client  观看用户的最大数量
     * audience_broker  观看经纪人的最大数量
     * invite_waiting_id 约客的id
     */

    private List<List<AudienceClientCoordinateBean>> audience_client_coordinate;
    /**
     * Defaults to false; nothing in this class ties this flag to amount or order_id.
     */
    private boolean is_fee;
    /**
     * Amount is a String, so a value like the sample 0.01 is kept as text and no rounding or
     * parsing happens here.
     */
    private String amount;
    private String order_id;
    private String source_type;
    private String stream_id;
    private String channel_id;
    private String chatroom_id;
    private String house_id;
    private String live_type;
    private String broker_show;
    private String want_say;
    private String mix_stream_id;
    /**
     * Primitive int, so an id that was never set reads 0 rather than null.
     */
    private int invite_waiting_id;
    private String account_type; //视频账户类型（basic，gold 有：broker_packets_type， broker_packets_number）
    private String audience_broker;   //经纪人进入价格
    private String audience_client;   //用户进入价格
    /**
     * The four limits are int counts, while the two packets_type fields hold their amount choices
     * as strings.
     */
    private int broker_account_number;   //经纪人能获取到钱的最大数量
    private int broker_packets_number;//经纪人能获取到红包的最大数量
    private String broker_packets_type; //红包额度 [0,5,10,20,50]
    private int client_account_number; //用户能获取到钱的最大数量
    private int client_packets_number; //用户能获取到红包的封数
    private String client_packets_type; //红包额度 [0,5,10,20,50]
    /**
     * Broker points use the same list-of-lists shape as client points but their own bean type, so
     * Java generics do not let one list stand in for the other.
     */
    private List<List<AudienceBrokerCoordinateBean>> audience_broker_coordinate;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isIs_fee() {
        return is_fee;
    }

    public void setIs_fee(boolean is_fee) {
        this.is_fee = is_fee;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getBroker_show() {
        return broker_show;
    }

    public void setBroker_show(String broker_show) {
        this.broker_show = broker_show;
    }

    public String getMix_stream_id() {
        return mix_stream_id;
    }

    public void setMix_stream_id(String mix_stream_id) {
        this.mix_stream_id = mix_stream_id;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getWant_say() {
        return want_say;
    }

    public void setWant_say(String want_say) {
        this.want_say = want_say;
    }

    public String getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(String chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object's state too.
     */
    public List<List<AudienceClientCoordinateBean>> getAudience_client_coordinate() {
        return audience_client_coordinate;
    }

    /**
     * Keeps the caller's list reference without copying; passing null just clears the field.
     */
    public void setAudience_client_coordinate(List<List<AudienceClientCoordinateBean>> audience_client_coordinate) {
        this.audience_client_coordinate = audience_client_coordinate;
    }

    public int getInvite_waiting_id() {
        return invite_waiting_id;
    }

    public void setInvite_waiting_id(int invite_waiting_id) {
        this.invite_waiting_id = invite_waiting_id;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getAudience_broker() {
        return audience_broker;
    }

    public void setAudience_broker(String audience_broker) {
        this.audience_broker = audience_broker;
    }

    public String getAudience_client() {
        return audience_client;
    }

    public void setAudience_client(String audience_client) {
        this.audience_client = audience_client;
    }

    public String getBroker_packets_type() {
        return broker_packets_type;
    }

    public void setBroker_packets_type(String broker_packets_type) {
        this.broker_packets_type = broker_packets_type;
    }

    public int getBroker_packets_number() {
        return broker_packets_number;
    }

    public void setBroker_packets_number(int broker_packets_number) {
        this.broker_packets_number = broker_packets_number;
    }

    public int getBroker_account_number() {
        return broker_account_number;
    }

    public void setBroker_account_number(int broker_account_number) {
        this.broker_account_number = broker_account_number;
    }

    public String getClient_packets_type() {
        return client_packets_type;
    }

    public void setClient_packets_type(String client_packets_type) {
        this.client_packets_type = client_packets_type;
    }

    public int getClient_packets_number() {
        return client_packets_number;
    }

    public void setClient_packets_number(int client_packets_number) {
        this.client_packets_number = client_packets_number;
    }

    public int getClient_account_number() {
        return client_account_number;
    }

    public void setClient_account_number(int client_account_number) {
        this.client_account_number = client_account_number;
    }

    /**
     * A point with double lng and lat, each 0.0 until set; being static, it is created without an
     * outer instance.
     */
    public static class AudienceClientCoordinateBean {
        /**
         * lng : 12575589272903054545
         * lat : 1299956585949
         */

        private double lng;
        private double lat;

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }


    /**
     * Returns the stored broker list itself, not a copy.
     */
    public List<List<AudienceBrokerCoordinateBean>> getAudience_broker_coordinate() {
        return audience_broker_coordinate;
    }

    /**
     * Stores the given reference as is; later edits by the caller show through the getter.
     */
    public void setAudience_broker_coordinate(List<List<AudienceBrokerCoordinateBean>> audience_broker_coordinate) {
        this.audience_broker_coordinate = audience_broker_coordinate;
    }

    /**
     * Same fields as AudienceClientCoordinateBean but a distinct type, so client and broker point
     * lists are not interchangeable.
     */
    public static class AudienceBrokerCoordinateBean {
        /**
         * lng : 12575589272903054545
         * lat : 1299956585949
         */

        private double lng;
        private double lat;

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }

}
