/*
 * Asks a yes/no question in a full-screen popup over a host window dimmed to 0.3 alpha, and
 * reports the answer by writing a fixed label into the TextView passed to the constructor. That
 * TextView is made unclickable while the popup shows. Either answer dismisses the popup and
 * restores alpha to 1, but neither one makes the TextView clickable again. setContent writes into
 * a view that showPopupWindow creates, so it must be called after show or it throws.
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

public class Pop_TorF implements OnClickListener {
	private Context mContext;
	private Window mWindow;
	private View mView;
	private TextView btn;
	private TextView yes, no, content;
	private PopupWindow pop;

	public Pop_TorF(Context context, Window window, TextView btn) {
		this.mContext = context;
		this.mWindow = window;
		this.btn = btn;

	}

	public void showPopupWindow() {
		mView = LayoutInflater.from(mContext).inflate(R.layout.pop_t_or_f, null);
		yes = (TextView) mView.findViewById(R.id.yes);
		no = (TextView) mView.findViewById(R.id.no);
		content = (TextView) mView.findViewById(R.id.content);
		pop = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pop.setTouchable(true);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
		pop.setOutsideTouchable(false);
		pop.setFocusable(false);
		backgroundAlpha(0.3f);
		btn.setClickable(false);
		yes.setOnClickListener(this);
		no.setOnClickListener(this);
	}

	public void setContent(String content) {
		this.content.setText(content);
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
		case R.id.no:
			pop.dismiss();
			backgroundAlpha(1f);
			// The two branches differ only in the label they write, so that label is the only
			// record here of which view was tapped.
			btn.setText("取消");
			break;
		case R.id.yes:
			pop.dismiss();
			backgroundAlpha(1f);
			btn.setText("确定");
			break;
		default:
			break;
		}

	}
}
