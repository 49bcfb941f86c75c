/*
 * Shows a full-screen PopupWindow over a dimmed host window and blocks a caller-supplied view
 * until the popup's close icon is tapped. showPopupWindow dims the window to 0.3 and makes that
 * view unclickable. onClick on the close icon dismisses the popup, restores alpha 1 and makes the
 * view clickable again, so the two always come as a pair.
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
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 *
 * 认证对话框
 */
public class PopRenZheng implements View.OnClickListener {

	private Context mContext;
	private Window mWindow;
	private View mView;
	private PopupWindow pop;
    private ImageView no;
    private View btn;

    /**
     * v is the view kept unclickable while the dialog is open.
     */
    public PopRenZheng(Context context, Window window, View v) {

		mContext = context;
		mWindow = window;
        btn = v;

	}

	public void showPopupWindow() {

		mView = LayoutInflater.from(mContext).inflate(
				R.layout.pop_paysuccess_layout, null);

        no = (ImageView) mView.findViewById(R.id.no);
		pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		pop.setTouchable(true);
		pop.setBackgroundDrawable(new ColorDrawable(0x00000000));// 要为popWindow设置一个背景才有效
		pop.showAtLocation(mView, Gravity.CENTER, 0, 0);

		// The popup takes neither outside touches nor focus, so within this class the close icon
		// is the only way to dismiss it, and that is the one path that makes btn clickable again.
		pop.setOutsideTouchable(false);
		pop.setFocusable(false);

        backgroundAlpha(0.3f);        //设置背景

		 //将无关不要按钮点了。
        btn.setClickable(false);

        no.setOnClickListener(this);

	}

	public void setContent(String content) {
	}

	/**
	 * 设置背景的透明度
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		mWindow.setAttributes(lp);
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no:
                pop.dismiss();
                backgroundAlpha(1f);
                btn.setClickable(true);
                break;
        }

    }

}
