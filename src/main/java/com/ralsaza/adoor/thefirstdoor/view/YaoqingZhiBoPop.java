/*
 * Shows a full-screen popup over a dimmed window and keeps a given button disabled while the popup
 * is up. The constructor stores the context, the window whose alpha is dimmed, and the button.
 * showPopupWindow must run before any click reaches onClick, since it creates the popup and its
 * two controls. The no control closes the popup, restores full opacity and re-enables the button;
 * yes only re-enables the button.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class YaoqingZhiBoPop implements View.OnClickListener {
    private View mView;
    private TextView yes;
    private ImageView no;
    private Context mContext;
    private PopupWindow pop;
    private Window mWindow;
    private View btn;

    public YaoqingZhiBoPop(Context context, Window window, View view) {
        this.mContext = context;
        mWindow = window;
        btn = view;
    }

    //显示popwindow
    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_yaoqingzhibo_layout, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no = (ImageView) mView.findViewById(R.id.no);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        // Colour 0 is fully transparent, so only the inflated layout and the dimmed window behind
        // it show.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        // These two settings come after showAtLocation. For a popup that is already showing,
        // PopupWindow applies such changes only on the next show or update().
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        backgroundAlpha(0.3f);
        btn.setClickable(false);

        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    public void setContent(String content) {

    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Alpha runs from 0 (invisible) to 1 (opaque) and applies to the whole window; 0.3 leaves
        // it at 30% opacity behind the popup.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                btn.setClickable(true);
                break;
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1);
                btn.setClickable(true);
                break;
        }
    }
}
