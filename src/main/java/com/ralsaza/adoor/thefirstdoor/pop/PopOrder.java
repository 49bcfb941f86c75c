/*
 * Shows a centered message popup with a single confirm button over a window dimmed to 0.3.
 * showPopupWindow creates the popup and must run before setContent, which writes into the title
 * view looked up there. The sure button dismisses the popup and restores full opacity through
 * backgroundAlpha.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class PopOrder implements View.OnClickListener {
    private Context mContext;
    private PopupWindow pop;
    private View mView;
    private Window mWindow;
    private Button sure;
    private TextView title;

    public PopOrder(Context context, Window window) {
        mContext = context;
        mWindow = window;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_order, null);
        title=(TextView) mView.findViewById(R.id.title);
        sure=(Button) mView.findViewById(R.id.sure);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Not outside-touchable or focusable, so the sure button in onClick is the only way the
        // popup closes.
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);

        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.3f);
        sure.setOnClickListener(this);
    }

    /**
     * title is null until showPopupWindow has run.
     */
    public void setContent(String str) {
        title.setText(str);
    }

    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp =mWindow.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mWindow.setAttributes(lp);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                pop.dismiss();
                backgroundAlpha(1f);
                break;
            default:
                break;
        }
    }
}
