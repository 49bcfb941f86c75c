/*
 * Holds seven values, four ints and three Strings, each with a plain getter and setter and no
 * validation, and extends BaseHttpParam. Unset ints read 0 and unset Strings stay null.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class RedPacketParam extends BaseHttpParam {

    private int live_record_id;
    private int house_id;
    private String packets_type;
    /**
     * packets_number and account_number are ints, so any int value, including 0 or a negative, is
     * stored as given, and nothing here compares one against the other.
     */
    private int packets_number;
    private String account_type;
    private int account_number;
    /**
     * describe is free text with no length limit applied here.
     */
    private String describe;

    public int getLive_record_id() {
        return live_record_id;
    }

    public void setLive_record_id(int live_record_id) {
        this.live_record_id = live_record_id;
    }

    public int getHouse_id() {
        return house_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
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

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public int getAccount_number() {
        return account_number;
    }

    public void setAccount_number(int account_number) {
        this.account_number = account_number;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
