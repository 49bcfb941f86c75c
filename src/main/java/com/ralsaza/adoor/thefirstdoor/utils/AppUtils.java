package com.ralsaza.adoor.thefirstdoor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

public class AppUtils {

    // Named, not imported, so this utility does not pull the replay screen into every user's build.
    private static final String HISTORY_PLAY_ACTIVITY = "com.ralsaza.adoor.thefirstdoor.activity.HistoryPlayActivity";

    /** versionCode from the PackageManager, 0 when the lookup fails. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** versionName from the PackageManager, "" when the lookup fails. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            L.e("AppUtils", "package info: " + e);
            return null;
        }
    }

    /** A replay can be opened once its URL is set; null, empty and the text "null" mean not yet. */
    public static boolean isReplayUrlReady(String replayUrl) {
        return replayUrl != null && replayUrl.length() > 0 && !"null".equals(replayUrl);
    }

    /** Opens the replay of a finished live record. */
    public static void getHistoryPlayAct(Context context, String liveRecordId, String avatar, String replayUrl) {
        Intent intent = new Intent().setClassName(context, HISTORY_PLAY_ACTIVITY);
        intent.putExtra("historylive", liveRecordId);
        intent.putExtra("live_record_id", liveRecordId);
        intent.putExtra("broker_avatar", avatar);
        intent.putExtra("replay_url", replayUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
