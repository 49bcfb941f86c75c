/*
 * Shows a centered, full-screen confirmation popup from pop_saledeleg and sets the host window's
 * alpha to 0.3 while it is up. The stored integer "Money_flag" picks the button row: 1 shows
 * linear_sure with yes and no, 2 shows linear_okey with okey, and any other value leaves the
 * layout as inflated. showPopupWindow must run before setContent, because the content view is only
 * looked up there. Each of the three buttons dismisses the popup and restores the window alpha to
 * 1.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.SaleDelegDetailActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

public class PopDelegSale implements View.OnClickListener {
	private Context mContext;
	private Activity mActivity;
	private PopupWindow pop;
	private View mView;
	private TextView yes;
	private TextView content;
	private TextView no;
	private TextView okey;
	/**
	 * Host window whose attributes backgroundAlpha changes; it is separate from the popup's own
	 * window.
	 */
	private Window mWindow;
	LinearLayout linear_sure;
	LinearLayout linear_okey;

	/**
	 * Only stores references; no views exist until showPopupWindow inflates them.
	 */
	public PopDelegSale(Context context, Window window) {
		mContext = context;
		mWindow = window;
	}

	public void showPopupWindow() {

		// Each call inflates fresh views and builds a new PopupWindow, replacing the fields set by
		// the previous call.
		mView = LayoutInflater.from(mContext).inflate(R.layout.pop_saledeleg,
				null);
		yes = (TextView) mView.findViewById(R.id.yes);

		linear_sure = (LinearLayout) mView.findViewById(R.id.linear_sure);
		linear_okey = (LinearLayout) mView.findViewById(R.id.linear_okey);
		no = (TextView) mView.findViewById(R.id.no);
		okey = (TextView) mView.findViewById(R.id.okey);
		content = (TextView) mView.findViewById(R.id.content);
		// The context must be a SaleDelegDetailActivity, or this cast throws ClassCastException.
		mActivity = (SaleDelegDetailActivity) mContext;

		PreferencesUtils.getInt(mContext, "Money_flag");
		if (PreferencesUtils.getInt(mContext, "Money_flag") == 1) {
			linear_sure.setVisibility(View.VISIBLE);
			linear_okey.setVisibility(View.INVISIBLE);

			// The heights change the existing layout params before the popup is laid out, so the
			// hidden row takes no space. For example, flag 1 gives linear_okey a height of 0 and
			// linear_sure a height of 100 px.
			linear_okey.getLayoutParams().height = 0;
			linear_sure.getLayoutParams().height = 100;
		} else if (PreferencesUtils.getInt(mContext, "Money_flag") == 2) {
			linear_sure.setVisibility(View.INVISIBLE);
			okey.setVisibility(View.VISIBLE);
			linear_okey.setVisibility(View.VISIBLE);

			linear_sure.getLayoutParams().height = 0;
			linear_okey.getLayoutParams().height = 100;
		}
		// 声明一个弹出框
		pop = new PopupWindow(mView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// 允许点击
		pop.setTouchable(true);
		// 设置透明背景
		pop.setBackgroundDrawable(new ColorDrawable(0));
		// 设置点击外边不允许取消
		pop.setOutsideTouchable(false);
		// 设置不获取焦点
		pop.setFocusable(false);
		// 显示弹出框
		pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
		// The dimming follows showAtLocation. Every button path calls backgroundAlpha(1f) to undo
		// it. With focus off and outside touches not dismissing, those buttons are the only way
		// out shown here.
		backgroundAlpha(0.3f);
		yes.setOnClickListener(this);
		no.setOnClickListener(this);
		okey.setOnClickListener(this);
	}

	/**
	 * Valid only after showPopupWindow, since content is null until then.
	 */
	public void setContent(String contentStr) {
		content.setText(contentStr);
	}

	/**
	 * Alpha applies to the whole host window, from 0.0 transparent to 1.0 opaque.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		mWindow.setAttributes(lp);
	}

	@Override
	public void onClick(View v) {

		// All three buttons take the same path; which one was pressed changes nothing here.
		switch (v.getId()) {
		case R.id.no:// 取消
			pop.dismiss();
			backgroundAlpha(1f);
			break;

		case R.id.yes:// 确定
			pop.dismiss();
			backgroundAlpha(1f);
			break;
		case R.id.okey:// 知道了
			pop.dismiss();
			backgroundAlpha(1f);
			break;
		}

	}

}
