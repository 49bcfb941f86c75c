/*
 * Shows a full-screen yes/no confirmation popup over an activity and dims that activity's window
 * while it is open. showPopupWindow must run first. It inflates the layout, creates the
 * PopupWindow and wires both buttons to onClick, which relies on pop having been set there. Yes
 * closes the popup and finishes the activity. No closes it and restores the window to full
 * opacity.
 */
package com.ralsaza.adoor.thefirstdoor.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class PublishHousePop implements View.OnClickListener {

    private Context mContext;
    private Window mWindow;
    private View mView;
    private PopupWindow pop;
    private TextView yes;
    private TextView no;
    private Activity mActivity;

    public PublishHousePop(Context mContext, Window mWindow, Activity activity) {
        this.mContext = mContext;
        this.mWindow = mWindow;
        mActivity = activity;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_publish_layout, null);

        yes = (TextView) mView.findViewById(R.id.yes);
        no = (TextView) mView.findViewById(R.id.no);

        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        // Window alpha applies to the host window only. The popup has its own window, so its
        // content stays opaque while the screen behind it fades to 30%.
        backgroundAlpha(0.3f);

        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    public void setContent(String content) {

    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                // Alpha is not restored on this path because finishing the activity removes the
                // dimmed window.
                pop.dismiss();
                mActivity.finish();
                break;
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1.0f);
                break;
        }
    }
}
