/*
 * Shows a full-screen success popup whose single close image dismisses it and finishes the host
 * activity. showPopupWindow inflates the layout and shows the PopupWindow centred with a
 * transparent background. It then registers this object as the close listener, so pop is always
 * set before onClick can run. The host window is not dimmed here. backgroundAlpha is a public
 * helper that writes the window's alpha directly.
 */
package com.ralsaza.adoor.thefirstdoor.view.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ralsaza.adoor.thefirstdoor.R;

public class PublishSaleHousePop implements View.OnClickListener {

    /**
     * This is held as an Activity rather than a plain Context because the close handler must call
     * finish on it.
     */
    private Activity mContext;
    private Window mWindow;
    private View mView;
    private PopupWindow pop;
    private ImageView close;
    private Handler mHandler;

    public PublishSaleHousePop(Activity mContext, Window mWindow) {
        this.mContext = mContext;
        this.mWindow = mWindow;
    }

    public void showPopupWindow() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_publish_sale_success, null);

        close = (ImageView) mView.findViewById(R.id.close);

        pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
        pop.setOutsideTouchable(false);
        pop.setFocusable(false);

        close.setOnClickListener(this);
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
        switch (v.getId()){
            case R.id.close:
                pop.dismiss();
                mContext.finish();
                break;
        }
    }

}
