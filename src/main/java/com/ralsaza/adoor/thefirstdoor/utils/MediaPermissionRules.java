/*
 * Holds the permission sets for live preview and recording and checks a runtime-permission result
 * against them. isFullyGranted asks isGranted about each required name. isGranted finds the name
 * in the result arrays and reads its paired grant code.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.Manifest;

public final class MediaPermissionRules {
    public static final String[] LIVE_PREVIEW_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };
    public static final String[] RECORD_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * Same value as PackageManager.PERMISSION_GRANTED; any other code counts as not granted.
     */
    private static final int PERMISSION_GRANTED = 0;

    private MediaPermissionRules() {
    }

    /**
     * A null or empty required set, or result arrays of different lengths, give false. For
     * example, required {CAMERA, RECORD_AUDIO} with results CAMERA=0 and RECORD_AUDIO=-1 returns
     * false at RECORD_AUDIO.
     */
    public static boolean isFullyGranted(String[] requiredPermissions, String[] permissions, int[] grantResults) {
        if (requiredPermissions == null || requiredPermissions.length == 0
                || permissions == null
                || grantResults == null
                || permissions.length != grantResults.length) {
            return false;
        }
        for (String permission : requiredPermissions) {
            if (!isGranted(permissions, grantResults, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(String[] permissions, int[] grantResults, String permission) {
        if (permission == null
                || permissions == null
                || grantResults == null
                || permissions.length != grantResults.length) {
            return false;
        }
        for (int i = 0; i < permissions.length; i++) {
            // Only the first matching entry counts, and a name missing from the results gives
            // false.
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
