/*
 * Builds a centered card in code: a message line plus cancel and switch buttons, sized to three
 * quarters of the screen width. showPopupWindow fills in the located city from the "city"
 * preference, then shows the card on a later pass of the decor view's queue and dims the given
 * window to half alpha. Switching copies that preference into "his_city" and into the optional
 * city TextView before dismissing. Every dismissal restores the window's alpha to full through the
 * dismiss listener.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;

/**
 * Asks whether to switch to the located city ("city" preference) when it differs from the chosen
 * one. Switching saves it as the chosen city ("his_city") and shows it in the city view.
 */
public class PopWindowLoction extends PopupWindow {
    private final Activity mActivity;
    private final Window mWindow;
    private final TextView mCityView;
    private final TextView mMessage;

    public PopWindowLoction(Activity activity, Window window, TextView cityView) {
        super(activity);
        mActivity = activity;
        mWindow = window;
        mCityView = cityView;
        // Density converts the dp sizes below into pixels, e.g. 8dp is 16px at density 2.
        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * d);
        card.setBackground(bg);
        mMessage = new TextView(activity);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setTextSize(15);
        mMessage.setTextColor(0xFF333333);
        mMessage.setPadding((int) (20 * d), (int) (24 * d), (int) (20 * d), (int) (24 * d));
        card.addView(mMessage);
        LinearLayout buttons = new LinearLayout(activity);
        // Cancel on the left and switch on the right, each given equal weight so they split the
        // row in half.
        TextView cancel = button("取消", 0xFF999999, d);
        TextView sure = button("切换", 0xFFFF8A00, d);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        card.addView(buttons);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the preference at click time, so the saved value is the one current when
                // the user taps.
                String city = PrefsUtils.loadPrefString(mActivity, "city", "");
                PrefsUtils.savePrefString(mActivity, "his_city", city);
                // The city view may be null; the preference is still saved.
                if (mCityView != null) mCityView.setText(city);
                dismiss();
            }
        });
        setContentView(card);
        // Three quarters of the screen width, e.g. 810px on a 1080px-wide screen.
        setWidth((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.75f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a background set can be dismissed by the back key or by a touch
        // outside it.
        setFocusable(true);
        // The transparent background lets the card's rounded corners show instead of a rectangular
        // frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Restoring alpha here covers every way the popup closes, not only the two buttons.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dim(1f);
            }
        });
    }

    private TextView button(String text, int color, float d) {
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, (int) (12 * d), 0, (int) (12 * d));
        return tv;
    }

    public void showPopupWindow() {
        // Skips showing for a finishing activity, whose window can no longer host a popup.
        if (mActivity.isFinishing()) return;
        mMessage.setText("定位到您在" + PrefsUtils.loadPrefString(mActivity, "city", "") + "，是否切换？");
        View anchor = mActivity.getWindow().getDecorView();
        // Deferring to the decor view's queue gives the window time to be attached before
        // showAtLocation runs.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity may finish, or another call may show the
                // popup, before this runs.
                if (mActivity.isFinishing() || isShowing()) return;
                showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                dim(0.5f);
            }
        });
    }

    /**
     * Changes the alpha of the window passed to the constructor, which need not be the activity's
     * own.
     */
    private void dim(float alpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = alpha;
        mWindow.setAttributes(lp);
    }
}
