/*
 * Shows a toast on each connectivity broadcast when there is no connected network or when the
 * active network is mobile data. Any other connected network type shows nothing.
 */
package com.ralsaza.adoor.thefirstdoor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

/**
 * 直播发布页注册的网络变化监听：断网或切到移动网络时提示主播。
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which is treated like a network that exists but is not
        // connected.
        if (info == null || !info.isConnected()) {
            ToastMessage.showToast(context, "网络连接已断开");
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            ToastMessage.showToast(context, "当前使用移动网络，请注意流量");
        }
    }
}
