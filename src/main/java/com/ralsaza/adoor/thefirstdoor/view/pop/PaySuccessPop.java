/*
 * Shows a full-screen popup with a single yes view and disables the caller's button until that
 * view is tapped. On the tap, onClick re-enables the button, sends a Message with what code 2000
 * to the Handler given at construction, and dismisses the popup, in that order. Only yes is looked
 * up, so that one tap is the only input handled.
 */
package com.ralsaza.adoor.thefirstdoor.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class PaySuccessPop implements OnClickListener {
	private Context mContext;
	private Window mWindow;
	private View mView;
	private View btn;
	private TextView yes, no;
	private Handler mHandler;
	private PopupWindow pop;

	public PaySuccessPop(Context context, Window window, View btn, Handler Handler) {
		this.mContext = context;
		this.mWindow = window;
		this.btn = btn;
		this.mHandler = Handler;

	}

	public void showPopupWindow() {
		mView = LayoutInflater.from(mContext).inflate(R.layout.pop_pay_success, null);
		yes = (TextView) mView.findViewById(R.id.yes);
		pop = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pop.setTouchable(true);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
		pop.setOutsideTouchable(false);
		pop.setFocusable(false);
		btn.setClickable(false);
		yes.setOnClickListener(this);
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
		Message msg;
		switch (v.getId()) {
		case R.id.yes:
			btn.setClickable(true);
			msg = new Message();
			msg.what = 2000;
			mHandler.sendMessage(msg);
			// pop is dismissed without a null check, which relies on showPopupWindow having run;
			// that method is the only place the listener is registered.
			pop.dismiss();
			break;
		default:
			break;
		}

	}
}
