package com.ralsaza.adoor.thefirstdoor.activity.phone;

import android.Manifest;

/**
 * Permissions requested together for one feature.
 */
public class PermissionGroup {
    /** Taking a photo with the camera. */
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
}
