package com.ralsaza.adoor.thefirstdoor.live;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.zego.zegoavkit2.ZegoAVKit;

/**
 * Holds the one ZegoAVKit of the older live screens, set up on first use with the app's Zego id
 * and sign (see zegoLive.helper.ZegoApiManager).
 */
public class ZegoApiManager {

    private static ZegoApiManager sInstance;

    private final ZegoAVKit mZegoAVKit = new ZegoAVKit();

    private ZegoApiManager() {
        mZegoAVKit.init(com.ralsaza.adoor.thefirstdoor.zegoLive.helper.ZegoApiManager.APP_ID,
                com.ralsaza.adoor.thefirstdoor.zegoLive.helper.ZegoApiManager.APP_SIGN, MyApplication.mContext);
    }

    public static synchronized ZegoApiManager getInstance() {
        if (sInstance == null) {
            sInstance = new ZegoApiManager();
        }
        return sInstance;
    }

    public ZegoAVKit getZegoAVKit() {
        return mZegoAVKit;
    }
}
