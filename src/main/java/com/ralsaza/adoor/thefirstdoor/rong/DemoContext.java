package com.ralsaza.adoor.thefirstdoor.rong;

import android.content.Context;
import android.content.Intent;

import com.ralsaza.adoor.thefirstdoor.utils.MapProvider;

import io.rong.imkit.RongIM;

/**
 * Process-wide IM context: registers the private chat messages that the kit-level list in
 * MyApplication leaves out, and answers the conversation's location entry: it keeps the callback
 * that the location screens (RongLocationActivity, AMapRongLocationActivity) answer with the
 * picked place, and opens the screen of the map in use.
 */
public class DemoContext implements RongIM.LocationProvider {
    private static DemoContext sInstance;

    private LocationCallback mLastLocationCallback;

    public static void init(Context context) {
        sInstance = new DemoContext();
        RongIM.setLocationProvider(sInstance);
        // Room bookings and viewing appointments are sent to brokers from the booking screens.
        RongIM.registerMessageType(DingHouseMessage.class);
        RongIM.registerMessageType(ShowHouseMessage.class);
        RongIM.registerMessageTemplate(new DingHouseMessageProvider());
    }

    public static DemoContext getInstance() {
        return sInstance;
    }

    @Override
    public void onStartLocation(Context context, LocationCallback callback) {
        mLastLocationCallback = callback;
        Intent intent = new Intent(context, MapProvider.useAMap() ? AMapRongLocationActivity.class : RongLocationActivity.class);
        context.startActivity(intent);
    }

    /** The callback of the conversation that asked for a place last; null before any did. */
    public LocationCallback getLastLocationCallback() {
        return mLastLocationCallback;
    }
}
