package com.ralsaza.adoor.thefirstdoor.share;

import android.util.Log;

/**
 * 分享链路的契约校验底层：地址对象共用的违约记录。
 *
 * <p>每一处违约都只记录、不抛出；调用方拿到 null，分享函数按失败处理（见 {@link ShareGateway}）。</p>
 */
final class ShareContract {

    static final String TAG = "ShareContract";

    private ShareContract() {
    }

    /**
     * 记录一处违约并返回 null，调用处可直接 {@code return ShareContract.violation(...)}。
     */
    static <T> T violation(String type, String raw, String why) {
        return violation(type, raw, why, false);
    }

    /**
     * {@code fromServer} 为 true 时表示地址来自服务端，日志中会标注出来。
     */
    static <T> T violation(String type, String raw, String why, boolean fromServer) {
        // Always logs at error level and returns null. The generic T lets the same call stand in
        // for any factory's return type.
        String origin = fromServer ? "（来自服务端）" : "";
        Log.e(TAG, "[od_lux#35] " + type + " 契约违约：" + why + "，实际值=" + raw + origin);
        return null;
    }
}
