/*
 * Base for the quiz popups. The constructor builds a padded vertical LinearLayout with a white 10
 * dp rounded background and makes it the popup content. Subclasses then stack text with addText
 * and button rows with button plus addButtons, top to bottom in call order. dp converts sizes
 * using the screen density read once in the constructor.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Base of the quiz popups: a white rounded card built in code, closed by a tap outside.
 */
abstract class LivePop extends PopupWindow {
    protected final Context mContext;
    protected final LinearLayout mCard;
    protected final float mDensity;

    LivePop(Context context, boolean fullWidth) {
        super(context);
        mContext = context;
        mDensity = context.getResources().getDisplayMetrics().density;
        mCard = new LinearLayout(context);
        mCard.setOrientation(LinearLayout.VERTICAL);
        mCard.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(20);
        mCard.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        mCard.setBackground(bg);
        setContentView(mCard);
        // When fullWidth is true the popup spans the parent. Otherwise it is 80% of the screen
        // width in pixels; for example, 1080 px gives 864 px.
        setWidth(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a transparent background drawable lets a tap
        // outside or the back key dismiss the popup. Older Android versions ignore outside taps
        // when no background is set.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected int dp(float v) {
        // Truncates toward zero: at density 2.75, dp(20) is 55 and dp(10) is 27.
        return (int) (v * mDensity);
    }

    protected TextView addText(CharSequence text, int sp, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(6), 0, dp(6));
        mCard.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    /** An orange rounded button; add it to a row or to the card. */
    protected TextView button(CharSequence text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), dp(10), dp(16), dp(10));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFF7711);
        bg.setCornerRadius(dp(20));
        tv.setBackground(bg);
        return tv;
    }

    /**
     * Each button gets width 0 and weight 1, so the row splits its width equally among however
     * many are passed. Each also gets 6 dp side margins and 12 dp above.
     */
    protected void addButtons(TextView... buttons) {
        LinearLayout row = new LinearLayout(mContext);
        for (TextView b : buttons) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            lp.leftMargin = lp.rightMargin = dp(6);
            lp.topMargin = dp(12);
            row.addView(b, lp);
        }
        mCard.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
