/*
 * Shows a centered popup whose button row depends on the stored integer preference Money_flag: 1
 * shows the linear_sure row, and any other value shows the linear_okey row. The constructor only
 * stores the context and the window to dim. showPopupWindow inflates the view, builds a new
 * PopupWindow, shows it and dims that window to 0.3 alpha. setContent writes to a view created in
 * showPopupWindow, so it must be called after it. Each of the three buttons dismisses the popup
 * and restores full alpha.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

public class PopWeireward implements View.OnClickListener {

    private PopupWindow pop;
    private Context mContext;
    private View mView;
    private Window mWindow;
    private TextView no, okey;
    private TextView yes;
    private TextView content;
    private Activity mActivity;
    LinearLayout linear_sure, linear_okey;

    /**
     * The window passed here is the one that backgroundAlpha dims and restores.
     */
    public PopWeireward(Context context, Window window) {
        mContext = context;
        mWindow = window;

    }

    /**
     * Each call inflates a fresh view and a fresh PopupWindow, and the fields then point to the
     * latest ones.
     */
    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.weireward_pop_layout, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        linear_sure = (LinearLayout) mView.findViewById(R.id.linear_sure);
        linear_okey = (LinearLayout) mView.findViewById(R.id.linear_okey);

        no = (TextView) mView.findViewById(R.id.no);
        okey = (TextView) mView.findViewById(R.id.okey);
        content = (TextView) mView.findViewById(R.id.content);
        // Shown by MyZhanghuNewActivity's reward page and by MoneyRewardActivity.
        mActivity = (Activity) mContext;
        PreferencesUtils.getInt(mContext, "Money_flag");
        if (PreferencesUtils.getInt(mContext, "Money_flag") == 1) {
            linear_sure.setVisibility(View.VISIBLE);
            linear_okey.setVisibility(View.INVISIBLE);
            // Heights are written in pixels onto the layout params before the view is attached, so
            // the first layout uses them. The hidden row collapses to 0 and takes no space.
            linear_okey.getLayoutParams().height = 0;
            linear_sure.getLayoutParams().height = 100;

        } else {
            linear_sure.setVisibility(View.INVISIBLE);
            okey.setVisibility(View.VISIBLE);
            linear_okey.setVisibility(View.VISIBLE);
            linear_sure.getLayoutParams().height = 0;
            linear_okey.getLayoutParams().height = 100;
        }
        pop = new PopupWindow(mView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // With outside touches and focus both off, the back key and taps outside don't close the
        // popup. Only its buttons do.
        pop.setOutsideTouchable(false);

        pop.setFocusable(false);

        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        backgroundAlpha((float) 0.3);

        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        okey.setOnClickListener(this);
    }

    public void setContent(String str) {
        content.setText(str);

    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // There is no dismiss listener, so each branch restores the alpha itself right after
        // dismissing.
        switch (view.getId()) {

            case R.id.no:
                pop.dismiss();
                backgroundAlpha((float) 1);
                break;
            case R.id.yes:
                pop.dismiss();
                backgroundAlpha((float) 1);
                break;
            case R.id.okey:
                pop.dismiss();
                backgroundAlpha((float) 1);
                break;
        }
    }


}
