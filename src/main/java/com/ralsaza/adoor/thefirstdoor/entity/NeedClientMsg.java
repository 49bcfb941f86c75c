package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * 当此次操作需要收到一次c端用户消息的时候发送
 */
public class NeedClientMsg {
}
