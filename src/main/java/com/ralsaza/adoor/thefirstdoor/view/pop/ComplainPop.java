/*
 * Presents a full-screen two-button popup and disables the caller's button while it is up. The
 * cancel view dismisses the popup and re-enables that button, leaving the screen as it was. The
 * pay view dismisses the popup and finishes the host Activity; finishing needs an Activity, which
 * is the type the constructor takes. backgroundAlpha can change the alpha of the Window given at
 * construction.
 */
package com.ralsaza.adoor.thefirstdoor.view.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class ComplainPop implements OnClickListener {
	private Activity mContext;
	private Window mWindow;
	private View mView;
	private View btn;
	private TextView cancel, pay;
	private PopupWindow pop;

	public ComplainPop(Activity context, Window window, View btn) {
		this.mContext = context;
		this.mWindow = window;
		this.btn = btn;

	}

	public void showPopupWindow() {
		mView = LayoutInflater.from(mContext).inflate(R.layout.pop_complain, null);
		cancel = (TextView) mView.findViewById(R.id.cancel);
		pay = (TextView) mView.findViewById(R.id.pay);
		pop = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pop.setTouchable(true);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
		pop.setOutsideTouchable(false);
		pop.setFocusable(false);
		btn.setClickable(false);
		cancel.setOnClickListener(this);
		pay.setOnClickListener(this);
	}

	public void setContent(String content) {

	}

	/**
	 * 设置屏幕透明度
	 * 
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha) {
		LayoutParams lp = mWindow.getAttributes();
		lp.alpha = bgAlpha;
		mWindow.setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			// The null and isShowing checks make the dismiss a no-op on a second tap or before
			// showPopupWindow has run; the button is re-enabled either way.
			if (pop != null && pop.isShowing()) {
				pop.dismiss();
			}
			btn.setClickable(true);
			break;
		case R.id.pay:
			if (pop != null && pop.isShowing()) {
				pop.dismiss();
			}
			mContext.finish();
			break;
		default:
			break;
		}

	}
}
