// Replacement for the unserved autolayout library: the design size (manifest meta-data design_width/design_height) and the screen size it maps to.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg sInstance = new AutoLayoutConifg();
    private boolean useDeviceSize;
    private int screenWidth, screenHeight, designWidth, designHeight;
    private boolean initialized;

    public static AutoLayoutConifg getInstance() {
        return sInstance;
    }

    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }

    public synchronized void init(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (useDeviceSize) wm.getDefaultDisplay().getRealMetrics(dm);
        else wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // When the package lookup fails or the manifest lacks design_width and design_height, this
        // stub leaves the design size at zero and turns scaling off, while the library's init
        // throws a RuntimeException asking for both values.
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                designWidth = ai.metaData.getInt("design_width");
                designHeight = ai.metaData.getInt("design_height");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        initialized = true;
    }

    public void checkInit(Context context) {
        if (!initialized) init(context.getApplicationContext());
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /** 0 when the manifest declares no design size: nothing is scaled then. */
    public int getDesignWidth() {
        return designWidth;
    }

    public int getDesignHeight() {
        return designHeight;
    }
}
