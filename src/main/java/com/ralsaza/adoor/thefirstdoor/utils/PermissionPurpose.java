/*
 * Shows a purpose banner across the top of an activity's window and removes it again. show
 * attaches a TextView to the window's decor view and tags it, so later calls find and reuse it
 * instead of adding another. dismiss finds the view by the same tag and detaches it from its
 * parent.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 在页面顶部显示权限用途说明。
 */
public final class PermissionPurpose {

    /**
     * This tag is the only link between show and dismiss; changing it would leave banners that are
     * already shown unreachable.
     */
    private static final String TAG = "od_lux_permission_purpose";
    private static final String PREFIX = "用途说明：";

    private PermissionPurpose() {
    }

    public static void show(Activity activity, String purpose) {
        // A null or empty purpose, a finishing or destroyed activity, a missing window, or a decor
        // view that isn't a ViewGroup makes the call do nothing. The version guard is needed
        // because isDestroyed exists only from API 17.
        if (activity == null || purpose == null || purpose.length() == 0) {
            return;
        }
        if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (!(decorView instanceof ViewGroup)) {
            return;
        }

        ViewGroup root = (ViewGroup) decorView;
        // On a repeat call, only the text and visibility are updated, so each window keeps a
        // single banner.
        TextView tip = (TextView) root.findViewWithTag(TAG);
        if (tip == null) {
            tip = new TextView(activity);
            tip.setTag(TAG);
            tip.setTextSize(14f);
            tip.setTextColor(0xFFFFFFFF);
            tip.setBackgroundColor(0xB3000000);
            // The padding is 10dp converted to pixels: density 3.0 gives 30px, and density 1.5
            // gives 15px.
            int padding = Math.round(activity.getResources().getDisplayMetrics().density * 10f);
            tip.setPadding(padding, padding, padding, padding);
            tip.setGravity(Gravity.CENTER);
            // The banner takes no clicks or focus, so it does not consume taps or steal input
            // focus.
            tip.setClickable(false);
            tip.setFocusable(false);
            tip.setFocusableInTouchMode(false);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP
            );
            // The banner sits below the system status bar. If the status_bar_height resource isn't
            // found, getIdentifier returns 0 and the margin stays 0.
            int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            params.topMargin = statusBarId != 0
                    ? activity.getResources().getDimensionPixelSize(statusBarId)
                    : 0;
            root.addView(tip, params);
        }
        tip.setText(PREFIX + purpose);
        tip.setVisibility(View.VISIBLE);
        // Moves the banner to the top of its parent's drawing order, so views added earlier don't
        // cover it.
        tip.bringToFront();
    }

    public static void dismiss(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (!(decorView instanceof ViewGroup)) {
            return;
        }
        View tip = decorView.findViewWithTag(TAG);
        // Removal goes through the banner's actual parent, because findViewWithTag searches the
        // whole view tree, not just the decor's direct children.
        if (tip == null || !(tip.getParent() instanceof ViewGroup)) {
            return;
        }
        ((ViewGroup) tip.getParent()).removeView(tip);
    }
}
