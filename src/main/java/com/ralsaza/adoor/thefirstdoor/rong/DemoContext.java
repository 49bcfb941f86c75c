package com.ralsaza.adoor.thefirstdoor.rong;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.rongMessage.RongMessageUtil;

import io.rong.imkit.RongIM;
import io.rong.message.LocationMessage;

/**
 * Process-wide IM context: registers the private chat messages that the kit-level list in
 * MyApplication leaves out, and keeps the callback that the location screens
 * (RongLocationActivity, AMapRongLocationActivity) answer with the picked place.
 */
public class DemoContext {
    private static DemoContext sInstance;

    private LocationCallback mLastLocationCallback;

    /**
     * What a location screen reports: the place as a location message, or why none was picked.
     */
    public interface LocationCallback {
        void onSuccess(LocationMessage message);

        void onFailure(String msg);
    }

    public static void init(Context context) {
        sInstance = new DemoContext();
        // RongMessageUtil routes the received live and invite messages (MyApplication's receive
        // listener) through the context it keeps.
        new RongMessageUtil(context.getApplicationContext());
        // Room bookings and viewing appointments are sent to brokers from the booking screens.
        RongIM.registerMessageType(DingHouseMessage.class);
        RongIM.registerMessageType(ShowHouseMessage.class);
        RongIM.registerMessageTemplate(new DingHouseMessageProvider());
    }

    public static DemoContext getInstance() {
        return sInstance;
    }

    /**
     * The kit's location provider would set this when a conversation asks for a place; the IM kit
     * stand-in has no such hook yet, so it stays null.
     */
    public LocationCallback getLastLocationCallback() {
        return mLastLocationCallback;
    }
}
