/*
 * Displays a full-screen close-only popup and keeps the button passed to the constructor disabled
 * while it is up. showPopupWindow inflates the layout, shows it centred and registers this object
 * on the close image. onClick dismisses the popup and re-enables the button, and it is the only
 * place that does so. The Activity and Window are stored at construction, and backgroundAlpha
 * changes the Window's alpha when a caller asks.
 */
package com.ralsaza.adoor.thefirstdoor.view.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ralsaza.adoor.thefirstdoor.R;

public class BindFailPop implements OnClickListener{
	private Activity mContext;
	private Window mWindow;
	private View mView;
	private View btn;
	private ImageView close;
	private Handler mHandler;
	private PopupWindow pop;
	public BindFailPop(Activity context, Window window, View btn){
		this.mContext = context;
		this.mWindow = window;
		this.btn = btn;
	}

	public void showPopupWindow() {
		mView = LayoutInflater.from(mContext).inflate(R.layout.pop_cash_success, null);
		close = (ImageView) mView.findViewById(R.id.close);
		// MATCH_PARENT in both directions makes the popup cover the whole screen, and the
		// transparent background leaves the layout's own drawing as the only visible content.
		pop = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pop.setTouchable(true);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
		pop.setOutsideTouchable(false);
		pop.setFocusable(false);
		// Stops the triggering button from opening another popup; onClick turns it back on when the
		// popup is closed.
		btn.setClickable(false);
		close.setOnClickListener(this);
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
		case R.id.close:
			pop.dismiss();
			btn.setClickable(true);
			break;

		default:
			break;
		}
		
	}

}
