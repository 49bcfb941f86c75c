/*
 * Pairs an int event type with an untyped payload; neither is checked.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class MyEvent {

    public int eventType;//事件类型
    public Object data;//数据类型
}
