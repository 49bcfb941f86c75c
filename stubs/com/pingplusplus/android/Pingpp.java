// Stand-in for the Ping++ payment SDK: never pays. The answer is the package-private field `result`
// ("fail" by default: no payment channel answers here; "cancel" is the other unpaid answer). Only test
// code may set it, by reflection, e.g. to "success".
package com.pingplusplus.android;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public class Pingpp {
    /** The request code the payment result comes back under; the app's own screens use the same value. */
    public static final int REQUEST_CODE_PAYMENT = 1010;

    static String result = "fail";

    /**
     * Opens the payment screen (the app's wxapi.WXPayEntryActivity, a PaymentActivity) for result;
     * it answers the activity's onActivityResult with REQUEST_CODE_PAYMENT.
     */
    public static void createPayment(Activity activity, String charge) {
        String pkg = activity.getPackageName();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"));
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    public static void enableDebugLog(boolean enable) {
    }
}
