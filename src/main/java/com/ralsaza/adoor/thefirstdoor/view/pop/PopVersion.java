/*
 * Offers an app update in a full-screen popup and dims the host window to 0.3 alpha. After
 * showPopupWindow, setContent picks one of two texts. For false it sets three fixed strings and
 * keeps both buttons; for true it builds the message from AppConstant.version and hides the no
 * button and its divider, leaving yes as the only choice. Yes starts DownAppActivity and keeps the
 * popup up, while no dismisses it, restores alpha and clears the shared AppConstant.update flag.
 */
package com.ralsaza.adoor.thefirstdoor.view.pop;

import android.content.Context;
import android.content.Intent;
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

import com.ralsaza.adoor.thefirstdoor.DownAppActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;

public class PopVersion implements OnClickListener {
	private Context mContext;
	private Window mWindow;
	private View mView;
	private TextView yes, no, content;
	private View mLine;
	private PopupWindow pop;

	public PopVersion(Context context, Window window) {
		this.mContext = context;
		this.mWindow = window;

	}

	public void showPopupWindow() {
		mView = LayoutInflater.from(mContext).inflate(R.layout.pop_t_or_f, null);
		yes = (TextView) mView.findViewById(R.id.yes);
		no = (TextView) mView.findViewById(R.id.no);
		content = (TextView) mView.findViewById(R.id.content);
		mLine = mView.findViewById(R.id.line);
		pop = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pop.setTouchable(true);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
		pop.setOutsideTouchable(false);
		pop.setFocusable(false);
		backgroundAlpha(0.3f);
		yes.setOnClickListener(this);
		no.setOnClickListener(this);
	}

	public void close() {
		pop.dismiss();
	}

	/**
	 * If this is called before showPopupWindow, the views are still null; the resulting exception
	 * is caught and nothing changes.
	 */
	public void setContent(boolean same) {
		try {
			if (!same) {
				content.setText("听说新版本更好用哦！");
				yes.setText("去更新");
				no.setText("凑合用");
			} else {
				content.setText("新版本" + AppConstant.version + "已经发布");
				no.setVisibility(View.GONE);
				mLine.setVisibility(View.GONE);
				yes.setText("去更新");
			}
		} catch (Exception e) {

		}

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
		case R.id.yes:
			Intent intent = new Intent(mContext, DownAppActivity.class);
			mContext.startActivity(intent);
			// The popup is not dismissed here, so the dimming is applied again. close() removes
			// the popup later but leaves the alpha as it is.
			backgroundAlpha(0.3f);
			break;
		case R.id.no:
			pop.dismiss();
			backgroundAlpha(1f);
			AppConstant.update = false;
			break;

		default:
			break;
		}

	}
}
