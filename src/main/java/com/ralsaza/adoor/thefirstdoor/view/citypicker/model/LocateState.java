/*
 * Holds three distinct int codes for the location states: locating, failed and succeeded.
 */
package com.ralsaza.adoor.thefirstdoor.view.citypicker.model;

/**
 * 定位的几种状态
 */
public class LocateState {
    public static final int LOCATING = 111;
    public static final int FAILED = 666;
    public static final int SUCCESS = 888;
}
