/*
 * Shows a full-screen popup with two buttons over a dimmed host window, and locks the trigger
 * button while it is up. Both buttons undo the same three things: they dismiss the popup, set the
 * alpha back to 1 and re-enable the button. The popup itself starts no further action.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class LaHeiPop implements View.OnClickListener {
    private Context mContext;
    private View btn;
    private PopupWindow pop;
    private Window mWindow;
    private View mView;
    private TextView yes;
    private TextView no;

    public LaHeiPop(Context context, Window window, View btn) {
        mContext = context;
        mWindow = window;
        this.btn = btn;
    }

    /**
     * pop is created here, and the listeners that lead to onClick are attached only here, so
     * dismiss always has a popup to act on.
     */
    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_lahei_layout, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        no = (TextView) mView.findViewById(R.id.no);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        // At 0.3 the activity window is 30% opaque behind the popup; both buttons set it back to
        // 1.
        backgroundAlpha(0.3f);
        btn.setClickable(false);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    /**
     * Sets the alpha of the whole activity window by editing its layout params and handing them
     * back through setAttributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                // Confirming closes the popup, restores full window alpha and re-enables the
                // trigger button.
                pop.dismiss();
                backgroundAlpha(1f);
                btn.setClickable(true);
                break;
            case R.id.no:
                // Same steps as the yes branch; either button leaves the screen as it was before
                // the popup.
                pop.dismiss();
                backgroundAlpha(1f);
                btn.setClickable(true);
                break;
        }
    }

    public void setContent(String content) {

    }
}
