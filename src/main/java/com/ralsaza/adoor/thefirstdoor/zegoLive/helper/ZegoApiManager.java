package com.ralsaza.adoor.thefirstdoor.zegoLive.helper;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.constants.ZegoAvConfig;

/**
 * Holds the app's one ZegoLiveRoom. It is set up on first use with the app's Zego id and sign and
 * the High capture config (540x960); MyApplication has given Zego its context before.
 */
public class ZegoApiManager {

    /** The app's id and 32-byte sign from the Zego console. */
    public static final long APP_ID = 0L;
    public static final byte[] APP_SIGN = new byte[32];

    private static ZegoApiManager sInstance;

    private final ZegoLiveRoom mZegoLiveRoom = new ZegoLiveRoom();
    private ZegoAvConfig mZegoAvConfig;

    private ZegoApiManager() {
        initSDK(APP_ID, APP_SIGN);
    }

    public static synchronized ZegoApiManager getInstance() {
        if (sInstance == null) {
            sInstance = new ZegoApiManager();
        }
        return sInstance;
    }

    public boolean initSDK(long appID, byte[] signKey) {
        boolean ok = mZegoLiveRoom.initSDK(appID, signKey);
        mZegoAvConfig = new ZegoAvConfig(ZegoAvConfig.Level.High);
        mZegoLiveRoom.setAVConfig(mZegoAvConfig);
        return ok;
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return mZegoLiveRoom;
    }

    public ZegoAvConfig getZegoAvConfig() {
        return mZegoAvConfig;
    }
}
