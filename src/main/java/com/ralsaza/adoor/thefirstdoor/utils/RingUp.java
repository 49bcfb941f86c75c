package com.ralsaza.adoor.thefirstdoor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with a number filled in; the user places the call.
 */
public class RingUp implements CallPhone {

    private static final RingUp INSTANCE = new RingUp();

    public static RingUp getInstance() {
        return INSTANCE;
    }

    /**
     * @param mPhone    dial URI, "tel:" + number
     * @param id        the bare number
     * @param phoneType the callee's name, "" when unknown
     */
    @Override
    public void call(Context mContext, String mPhone, String id, String phoneType) {
        dial(mContext, Uri.parse(mPhone));
    }

    @Override
    public void callPhone(Context mContext, String mPhone) {
        dial(mContext, Uri.parse("tel:" + mPhone));
    }

    private void dial(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
