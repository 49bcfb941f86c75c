// Stand-in for the Baidu map SDK's initializer: there is no key check here, so it does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static final String SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_OK = "permission check ok";
    public static final String SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR = "permission check error";
    public static final String SDK_BROADTCAST_ACTION_STRING_NETWORK_ERROR = "network error";
    public static final String SDK_BROADCAST_INTENT_EXTRA_INFO_KEY_ERROR_CODE = "error_code";

    public static void initialize(Context context) {
    }
}
