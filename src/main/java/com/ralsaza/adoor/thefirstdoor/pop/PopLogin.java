/*
 * Shows a centered confirmation popup over a window dimmed to 0.3. showPopupWindow chooses which
 * button row is visible from the stored "Money_flag" preference, and onClick closes the popup. The
 * yes button also finishes the host activity, and opens ADoorActivity first when where is
 * "LoginActivity". setContent works only after showPopupWindow, because content is looked up
 * there.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.CertifyActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

public class PopLogin implements View.OnClickListener {
    private Context mContext;
    private Activity mActivity;
    private PopupWindow pop;
    private View mView;
    private TextView okey;
    private TextView yes;
    private Window mWindow;
    private String where;
    private TextView no;
    private TextView content;
    LinearLayout linear_okey,linear_sure;

    /**
     * where decides whether confirming opens ADoorActivity; window is the one backgroundAlpha
     * dims.
     */
    public PopLogin(Context context, Window window,String where) {
        mContext = context;
        mWindow = window;
        this.where=where;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_login, null);
        yes=(TextView)mView.findViewById(R.id.yes);
        linear_sure=(LinearLayout)mView.findViewById(R.id.linear_sure);
        linear_okey=(LinearLayout) mView.findViewById(R.id.linear_okey);
        no=(TextView)mView.findViewById(R.id.no);
        okey=(TextView) mView.findViewById(R.id.okey);
        content=(TextView) mView.findViewById(R.id.content);
        // mContext must be a CertifyActivity or this cast throws ClassCastException; that activity
        // is finished when yes is tapped.
        mActivity=(CertifyActivity)mContext;
        PreferencesUtils.getInt(mContext,"Money_flag");
        // Flag 1 shows the yes/no row and collapses the okey row to zero height; flag 2 does the
        // reverse. Any other value leaves both rows as the layout defines them. Heights are in
        // pixels.
        if (PreferencesUtils.getInt(mContext,"Money_flag")==1){
            linear_sure.setVisibility(View.VISIBLE);
            linear_okey.setVisibility(View.INVISIBLE);
            linear_okey.getLayoutParams().height=0;
            linear_sure.getLayoutParams().height=100;
        }else if(PreferencesUtils.getInt(mContext,"Money_flag")==2){
            linear_sure.setVisibility(View.INVISIBLE);
            okey.setVisibility(View.VISIBLE);
            linear_okey.setVisibility(View.VISIBLE);
            linear_sure.getLayoutParams().height=0;
            linear_okey.getLayoutParams().height=100;
        }
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Neither an outside touch nor focus handling closes the popup, so only the buttons in
        // onClick dismiss it and restore the alpha.
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);

        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.3f);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        okey.setOnClickListener(this);
    }

    /**
     * content stays null until showPopupWindow has run.
     */
    public void setContent(String str) {
        content.setText(str);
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
            case R.id.okey:
                pop.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.yes:
                pop.dismiss();
                backgroundAlpha(1f);
                // Only this path starts another activity; mActivity.finish() runs for any value of
                // where.
                if("LoginActivity".equals(where)){
                    Intent intent = new Intent(mContext, ADoorActivity.class);
                    mContext.startActivity(intent);
                }
                mActivity.finish();
                break;
            default:
                break;
        }
    }
}
