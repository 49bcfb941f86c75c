/*
 * Shows a full-screen yes/no popup over a dimmed host window and keeps the triggering button
 * unclickable while it is open. The no choice dismisses the popup, restores full window opacity
 * and re-enables the button. The yes choice re-enables the button.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.graphics.Color;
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

public class FangqiBianJIPop implements View.OnClickListener{
    private PopupWindow pop;
    private View mView;
    private TextView yes;
    private TextView no;
    private Context mContext;
    private Window mWindow;
    private View btn;
    public FangqiBianJIPop(Context context, Window window , View btn){
        this.mContext = context;
        this.mWindow = window;
        this.btn = btn;
    }
    public void showPopupWindow(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_fangqibianji_layout, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no = (TextView) mView.findViewById(R.id.no);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        backgroundAlpha(0.3f);
        // Disabling the button stops repeated taps from opening another popup; both choices turn
        // it back on.
        btn.setClickable(false);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }
    public void setContent(String content){

    }
    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha float
     */
    public void backgroundAlpha(float bgAlpha) {
        // Writes the alpha into the host window's attributes: 0.3 while the popup shows and 1 when
        // it closes.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no:
                // Only this branch undoes every change showPopupWindow made: it removes the popup,
                // clears the dimming and re-enables the button.
                pop.dismiss();
                backgroundAlpha(1f);
                btn.setClickable(true);
                break;
            case R.id.yes:
                btn.setClickable(true);
                break;
        }
    }
}
