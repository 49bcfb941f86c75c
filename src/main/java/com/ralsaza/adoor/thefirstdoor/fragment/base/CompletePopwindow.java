/*
 * Shows a full-screen popup over an activity with a nickname and a confirm button, and dims the
 * activity's window to 0.3 alpha while it is open. Pressing confirm finishes the activity,
 * dismisses the popup and restores the window to full alpha. SetSure stores a setListening
 * callback in a field.
 */
package com.ralsaza.adoor.thefirstdoor.fragment.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class CompletePopwindow {
    private View mView;
    private final Activity mContext;
    private PopupWindow pop;
    private final String nick_name;
    private setListening setListenings;

    public CompletePopwindow(Activity context, String nick_name) {
        this.mContext = context;
        this.nick_name = nick_name;
    }

    /**
     * Inflates a new view and builds a new PopupWindow on each call. The popup fills the parent
     * and is centred on the activity's decor view.
     */
    public void showPopupWindow() {

        mView = LayoutInflater.from(mContext).inflate(R.layout.complete_popwindow,
                null);

        TextView mName = (TextView) mView.findViewById(R.id.complete_name);
        TextView mYes = (TextView) mView.findViewById(R.id.complete_yes);

        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Touches outside do not dismiss the popup, and it takes no focus.
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        backgroundAlpha(0.3f);
        mName.setText(nick_name);
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.finish();
                pop.dismiss();
                backgroundAlpha(1.0f);
            }
        });
    }
    /**
     * Sets the alpha of the whole activity window, where 0.0 is fully transparent and 1.0 opaque.
     * Callers must set 1.0 again, or the window stays dimmed after the popup is gone.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    public interface setListening {
        void onListening();
    }

    public void SetSure(setListening setListening) {
        setListenings = setListening;
    }
}
