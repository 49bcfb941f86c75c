/*
 * Shows a full-screen result popup with one confirm button and a message passed in by the caller,
 * such as the server text that InviteJoinPop receives after a successful invite. showPopupWindow
 * dims the host window to 0.3 and locks the trigger button. Confirming unlocks the button, closes
 * the popup and passes three activity names to MyApplication.destoryActivity.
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

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.TongXunLvEntity;

import java.util.List;

public class InviteJoinSuccessPop implements View.OnClickListener {
    private Context mContext;
    private List<TongXunLvEntity.DataBean> mList;
    private View btn;
    private PopupWindow pop;
    private Window mWindow;
    private View mView;
    private TextView yes;
    private TextView no;
    private TextView content;

    public InviteJoinSuccessPop(Context context, Window window, View btn) {
        mContext = context;
        mWindow = window;
        this.btn = btn;
    }

    /**
     * msg + "" turns any string into text, and a null msg shows as "null". Each call builds new
     * views and a new PopupWindow.
     */
    public void showPopupWindow(String msg) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.invite_success_pop, null);
        yes = (TextView) mView.findViewById(R.id.yes);
        content = (TextView) mView.findViewById(R.id.content);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        backgroundAlpha(0.3f);
        btn.setClickable(false);
        yes.setOnClickListener(this);
        content.setText(msg + "");
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Only the yes view gets a listener, so this branch is the popup's one button exit.
        switch (v.getId()) {
            case R.id.yes:
                btn.setClickable(true);
                pop.dismiss();
                // The activities are named by plain strings; what is done with each name is
                // decided inside MyApplication.destoryActivity.
                MyApplication.destoryActivity("AddFriendActivity");
                MyApplication.destoryActivity("TongXunActivity");
                MyApplication.destoryActivity("TongXunLvActivity");
                break;
        }
    }
}
