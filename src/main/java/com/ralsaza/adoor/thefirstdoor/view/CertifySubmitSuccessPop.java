/*
 * Shows a full-screen popup over a dimmed host window, with a text line and a close image, and
 * keeps the triggering button unclickable until the close image is tapped. Closing either opens
 * ADoorActivity, when the stored origin string is "LoginActivity", or finishes the host activity.
 * showPopupWindow must run before setContent, because it inflates the layout and finds the text
 * view.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.CertifyActivity;

public class CertifySubmitSuccessPop implements View.OnClickListener{
    private PopupWindow pop;
    private View mView;
    private ImageView no;
    private Context mContext;
    private Window mWindow;
    private View btn;
    private TextView mContent;
    private String where;
    private CertifyActivity mActivity;
    /**
     * On close, where is compared with "LoginActivity" to choose between opening ADoorActivity and
     * finishing the host activity.
     */
    public CertifySubmitSuccessPop(Context context, Window window , View btn, String where){
        this.mContext = context;
        this.mWindow = window;
        this.btn = btn;
        this.where = where;
    }
    public void showPopupWindow(){
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_renzheng_layout, null);
        no = (ImageView) mView.findViewById(R.id.no);
        mContent = (TextView) mView.findViewById(R.id.content);
        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup is anchored to the host window's decor view, so it is centred over the whole
        // screen.
        pop.showAtLocation(mWindow.getDecorView(), Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);
        backgroundAlpha(0.3f);
        // While the popup is open the button cannot be tapped again, so no second popup can be
        // stacked on it; onClick turns it back on.
        btn.setClickable(false);
        no.setOnClickListener(this);
        // The context must be a CertifyActivity or this cast throws a ClassCastException; the
        // close branch finishes that activity.
        mActivity = (CertifyActivity) mContext ;
    }
    /**
     * Valid only after showPopupWindow, since mContent is null until then.
     */
    public void setContent(String content){
        mContent.setText(content);
    }
    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha float
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host window: 0.3 dims everything behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no:
                pop.dismiss();
                if("LoginActivity".equals(where)){
                    Intent intent = new Intent(mContext, ADoorActivity.class);
                    mContext.startActivity(intent);
                }else{
                    mActivity.finish();
                }
                backgroundAlpha(1f);
                btn.setClickable(true);
                break;
        }
    }
}
