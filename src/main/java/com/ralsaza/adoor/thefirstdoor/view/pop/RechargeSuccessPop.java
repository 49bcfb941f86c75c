/*
 * Shows a full-screen confirmation popup, disables a caller-supplied button while it is up, and
 * reports the acknowledgement to a caller-supplied Handler. showPopupWindow inflates the layout,
 * shows the popup and wires the yes text to onClick. Pressing yes dismisses the popup, makes the
 * button clickable again and posts a message. The button and handler are shared with the caller,
 * which decides what the message triggers.
 */
package com.ralsaza.adoor.thefirstdoor.view.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class RechargeSuccessPop implements View.OnClickListener {

    private Context mContext;
    private Window mWindow;
    private Handler mHandler;
    private View btn, mView;
    private PopupWindow pop;
    private TextView yes, no;

    public RechargeSuccessPop(Context mContext, Window mWindow, View btn, Handler mHandler) {
        this.mContext = mContext;
        this.mWindow = mWindow;
        this.btn = btn;
        this.mHandler = mHandler;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_recharge_success, null);

        yes = (TextView) mView.findViewById(R.id.yes);

        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        // The button stays non-clickable until the yes handler re-enables it, so it cannot fire
        // while this popup is open.
        btn.setClickable(false);

        yes.setOnClickListener(this);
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
                pop.dismiss();
                btn.setClickable(true);
                // The message carries only what = 2000 and no data; whoever owns mHandler matches
                // on that code.
                Message msg = new Message();
                msg.what = 2000;
                mHandler.sendMessage(msg);
                break;
        }
    }
}
