/*
 * Asks the user to confirm or back out through a full-screen popup with cancel and pay buttons,
 * and reports a confirmation to the owner through a Handler. showPopupWindow shows the popup and
 * disables the triggering button. Cancel dismisses the popup and re-enables that button, while pay
 * posts a message with what code 2000 to the Handler and then dismisses. On the pay path this
 * class does not re-enable the button.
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

public class CloseDelegPop implements OnClickListener {
	private Context mContext;
	private Window mWindow;
	private View mView;
	private View btn;
	private TextView cancel, pay;
	private Handler mHandler;
	private PopupWindow pop;

	/**
	 * The parameter named Handler shadows the class name inside the constructor; it is stored as
	 * mHandler and must be non-null before pay is clicked, or sendMessage throws.
	 */
	public CloseDelegPop(Context context, Window window, View btn, Handler Handler) {
		this.mContext = context;
		this.mWindow = window;
		this.btn = btn;
		this.mHandler = Handler;

	}

	public void showPopupWindow() {
		mView = LayoutInflater.from(mContext).inflate(R.layout.pop_close_deleg, null);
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
		Message msg;
		switch (v.getId()) {
		case R.id.cancel:
			if (pop != null && pop.isShowing()) {
				pop.dismiss();
			}
			btn.setClickable(true);
			break;
		case R.id.pay:
			msg = new Message();
			msg.what = 2000;
			mHandler.sendMessage(msg);
			if (pop != null && pop.isShowing()) {
				pop.dismiss();
			}
			break;
		default:
			break;
		}

	}
}
