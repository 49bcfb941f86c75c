/*
 * Offers to dial the number shown in a full-screen popup and dims the host window to 0.3 alpha
 * while the popup is up. The yes view passes the content TextView's current text to RingUp and
 * leaves both the popup and the dimming in place. The no view dismisses the popup and restores
 * alpha to 1. showPopupWindow must run first, since it creates the views and the PopupWindow that
 * onClick uses.
 */
package com.ralsaza.adoor.thefirstdoor.view.pop;

import android.content.Context;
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
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;

public class DailPhonePop implements OnClickListener {
	private Context mContext;
	private Window mWindow;
	private View mView;
	private TextView yes, no, content;
	private PopupWindow pop;

	public DailPhonePop(Context context, Window window) {
		this.mContext = context;
		this.mWindow = window;

	}

	public void showPopupWindow() {
		mView = LayoutInflater.from(mContext).inflate(R.layout.pop_dail_phone, null);
		yes = (TextView) mView.findViewById(R.id.yes);
		no = (TextView) mView.findViewById(R.id.no);
		content = (TextView) mView.findViewById(R.id.content);
		pop = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pop.setTouchable(true);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
		pop.setOutsideTouchable(false);
		pop.setFocusable(false);
		// Only the no branch undoes this dimming.
		backgroundAlpha(0.3f);
		yes.setOnClickListener(this);
		no.setOnClickListener(this);
	}

	public void setContent(String content) {

	}

	/**
	 * 设置屏幕透明度
	 * 
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha) {
		// WindowManager.LayoutParams.alpha runs from 0, fully transparent, to 1, opaque, and
		// applies to the whole host window.
		LayoutParams lp = mWindow.getAttributes();
		lp.alpha = bgAlpha;
		mWindow.setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yes:
			RingUp.getInstance().callPhone(mContext, content.getText().toString());
			break;
		case R.id.no:
			pop.dismiss();
			backgroundAlpha(1f);
			break;

		default:
			break;
		}

	}
}
