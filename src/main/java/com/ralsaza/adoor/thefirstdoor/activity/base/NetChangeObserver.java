/*
 * Empty default callbacks for network connection, with its NetworkUtil type, and disconnection.
 */
package com.ralsaza.adoor.thefirstdoor.activity.base;

public class NetChangeObserver {

    /**
     * 连接网络
     */
    public void onNetConnected(NetworkUtil.NetType type) {
    }

    /**
     * 断开网络
     */
    public void onNetDisConnect() {
    }
}
