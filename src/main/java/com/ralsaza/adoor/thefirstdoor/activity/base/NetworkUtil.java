package com.ralsaza.adoor.thefirstdoor.activity.base;

/**
 * Network kinds reported to NetChangeObserver.
 */
public class NetworkUtil {

    public enum NetType {
        WIFI, MOBILE, NONE
    }
}
