/*
 * Shows a full-screen popup over a ShareAwardsActivity with either a two-button row or a
 * single-button row, chosen by the stored "Money_flag" integer, and dims the host window while it
 * is open. showPopupWindow inflates the layout, sets which row is visible, shows the popup and
 * wires the buttons to this object's onClick. setContent works only after that call, because the
 * content view is looked up there. Every button dismisses the popup, restores full window alpha
 * and finishes the activity; "no" first starts MoneyRewardActivity.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.ralsaza.adoor.thefirstdoor.activity.MoneyRewardActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ShareAwardsActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

public class PopWindowShare implements View.OnClickListener {

	private View mView;

	private Context mContext;
	private Window mWindow;
	private PopupWindow pop;
	private TextView content;
	private TextView yes;
	private TextView no;
	private TextView okey;
	private Activity mActivity;

	LinearLayout linear_sure;
	LinearLayout linear_okey;

	/**
	 * The window passed here is the one whose alpha backgroundAlpha changes while the popup is
	 * shown.
	 */
	public PopWindowShare(Context context, Window window) {
		this.mContext = context;
		this.mWindow = window;
	}

	public void showPopupWindow() {

		mView = LayoutInflater.from(mContext).inflate(R.layout.share_pop_layout,
				null);

		yes = (TextView) mView.findViewById(R.id.yes);
		linear_sure = (LinearLayout) mView.findViewById(R.id.linear_sure);
		linear_okey = (LinearLayout) mView.findViewById(R.id.linear_okey);
		no = (TextView) mView.findViewById(R.id.no);
		okey = (TextView) mView.findViewById(R.id.okey);

		content = (TextView) mView.findViewById(R.id.content);
		// The context must be a ShareAwardsActivity, or this cast throws ClassCastException; the
		// activity stored here is the one onClick finishes.
		mActivity = (ShareAwardsActivity) mContext;


		PreferencesUtils.getInt(mContext, "Money_flag");

		/* +++++++++++ 根据返回值 判断显示的按钮个数 +++++++++++++ */


		if(PreferencesUtils.getInt(mContext, "Money_flag") == 1){
			// Flag 1 shows the two-button row; any other value falls to the else branch and shows
			// the single button.
			linear_sure.setVisibility(View.VISIBLE);
			linear_okey.setVisibility(View.INVISIBLE);
			// INVISIBLE alone still reserves the row's space, so the hidden row's height is also
			// set to 0 and the shown row's to 100 pixels; the new sizes apply at the next layout
			// pass, when the popup is shown.
			linear_okey.getLayoutParams().height = 0;
			linear_sure.getLayoutParams().height = 100;
		}else {
			linear_sure.setVisibility(View.INVISIBLE);

			okey.setVisibility(View.VISIBLE);
			linear_okey.setVisibility(View.VISIBLE);
			linear_sure.getLayoutParams().height = 0;
			linear_okey.getLayoutParams().height = 100;
		}

		pop = new PopupWindow(mView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Full-size, not focusable and not closed by outside touches, so the buttons are the only
		// way to dismiss it.
		pop.setTouchable(true);
		pop.setBackgroundDrawable(new ColorDrawable(0));
		pop.setOutsideTouchable(false);
		pop.setFocusable(false);
		pop.showAtLocation(mView, Gravity.CENTER, 0, 0);

		backgroundAlpha(0.3f);

		yes.setOnClickListener(this);
		no.setOnClickListener(this);
		okey.setOnClickListener(this);
	}

	/**
	 * Call only after showPopupWindow, because content is null until that method finds it.
	 */
	public void setContent(String contents){
		content.setText(contents);
	}

	/**
	 * Changes the alpha of the whole host window: 0.3f while the popup is open and 1f once a
	 * button closes it.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		lp.alpha = bgAlpha;
		mWindow.setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.yes:
				pop.dismiss();
				backgroundAlpha(1f);
				mActivity.finish();
				break;
			case R.id.no:
				pop.dismiss();
				backgroundAlpha(1f);
				// MoneyRewardActivity is started before the finish, so the user lands on it
				// instead of the previous screen.
				Intent intent = new Intent(mActivity, MoneyRewardActivity.class);
				mActivity.startActivity(intent);
				mActivity.finish();
				break;
			case R.id.okey:
				pop.dismiss();
				backgroundAlpha(1f);
				mActivity.finish();
				break;
		}
	}
}
