/*
 * Message object built from an action string; it has no fields.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * 当有房源操作的时候发送
 *
 */

public class NotifyHouseMsg {
    public NotifyHouseMsg(String action){
    }
}
