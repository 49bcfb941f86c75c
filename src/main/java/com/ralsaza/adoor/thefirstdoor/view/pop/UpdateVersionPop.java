/*
 * Shows a full-screen two-button popup from the pop_pay_fail layout and disables a caller's button
 * while it is open. showPopupWindow inflates the layout, shows the popup and wires cancel and pay
 * to onClick. Cancel closes the popup and re-enables the button. Pay posts a message to the
 * caller's Handler and then closes the popup. The window alpha is never changed here.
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

public class UpdateVersionPop implements View.OnClickListener {

    private Context mContext;
    private Window mWindow;
    private View btn, mView;
    private Handler mHandler;
    private PopupWindow pop;
    private TextView cancel, pay;

    public UpdateVersionPop(Context mContext, Window mWindow, View btn, Handler mHandler) {
        this.mContext = mContext;
        this.mWindow = mWindow;
        this.btn = btn;
        this.mHandler = mHandler;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_pay_fail, null);

        cancel = (TextView) mView.findViewById(R.id.cancel);
        pay = (TextView) mView.findViewById(R.id.pay);

        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        btn.setClickable(false);

        cancel.setOnClickListener(this);
        pay.setOnClickListener(this);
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
            case R.id.cancel:
                // Dismissal is guarded by isShowing, so this branch does nothing to a popup that
                // is already closed. pop itself is always set by then, because showPopupWindow
                // assigns it before registering the listeners.
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                btn.setClickable(true);
                break;
            case R.id.pay:
                // sendMessage only queues this message, which carries what = 1000 and no data, for
                // the handler's own thread to process.
                Message msg = new Message();
                msg.what = 1000;
                mHandler.sendMessage(msg);
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                break;
        }
    }
}
