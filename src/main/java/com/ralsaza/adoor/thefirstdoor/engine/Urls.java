package com.ralsaza.adoor.thefirstdoor.engine;

import com.ralsaza.adoor.thefirstdoor.BuildConfig;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;

/**
 * 接口与分享地址。With the setting BuildConfig.SERVER the backend is that server; without it,
 * AppConstant.HOST.
 */
public class Urls {

    // 接口根地址，后面拼 "NNNN/android"
    public static final String WEB_SERVER_PATH = BuildConfig.SERVER != null ? BuildConfig.SERVER + "api/v1/" : AppConstant.HOST;

    // 直播分享 wap 页，后接 live_id + "?uid=..."
    public static final String LIVING_SHARE = AppConstant.WAP + "wap/live/share/";
    // 直播分享 H5 页，后接 "?live_id=...&uid=..."
    public static final String LIVING_SHARE_WeChat = AppConstant.WEBVIEW + "liveShare";
    // 直播分享小程序页面路径，后接 "?live_id=..."
    public static final String LIVING_SHARE_WeChat_MINI = "pages/live/live";
    // 预告分享 H5 页，后接 live_id + "?&uid=..."
    public static final String TRAILER_SHARE_WeChat = AppConstant.WEBVIEW + "trailerShare/";
    // 预告分享小程序页面路径，后接 "?l=...&s=..."
    public static final String TRAILER_SHARE_WeChat_MINI = "pages/trailer/trailer";
}
