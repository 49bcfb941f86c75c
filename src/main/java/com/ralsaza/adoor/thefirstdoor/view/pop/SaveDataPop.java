/*
 * Shows a full-screen two-choice popup that dims the host window and disables a caller's button
 * until either choice is made. showPopupWindow inflates the layout, creates and shows the
 * PopupWindow, sets window alpha to 0.3 and wires yes and no to onClick. Both branches undo the
 * same side effects: they dismiss the popup, restore alpha to 1.0 and re-enable the button.
 * Neither choice reports which one was picked.
 */
package com.ralsaza.adoor.thefirstdoor.view.pop;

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

public class SaveDataPop implements View.OnClickListener {

    private Context mContext;
    private Window mWindow;
    private View mView;
    private PopupWindow pop;
    private TextView yes;
    private TextView no;
    private View btn;

    public SaveDataPop(Context mContext, Window mWindow, View btn) {
        this.mContext = mContext;
        this.mWindow = mWindow;
        this.btn = btn;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_savedata_layout, null);

        yes = (TextView) mView.findViewById(R.id.yes);
        no = (TextView) mView.findViewById(R.id.no);

        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        // Dimming and disabling are undone together. Any new branch in onClick must restore both,
        // or the screen stays faded at 30% and the button stays dead.
        backgroundAlpha(0.3f);
        btn.setClickable(false);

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
                pop.dismiss();
                backgroundAlpha(1.0f);
                btn.setClickable(true);
                break;
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1.0f);
                btn.setClickable(true);
                break;
        }
    }
}
