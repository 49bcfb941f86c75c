/*
 * Builds a full-screen, focusable popup over a dimmed background with two selectable payment rows,
 * layoutWX and layoutZF, each paired with a check box. Clicks on either row go to the caller's
 * listener. The popup does not react to a row click on its own, so the listener handles any
 * selection change. Lifting a finger above the ll_popup panel dismisses the popup.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ralsaza.adoor.thefirstdoor.R;

public class MyPayPopupWindow extends PopupWindow {

	private View mMenuView;
	RelativeLayout mWechatRow;
	RelativeLayout mAlipayRow;

	CheckBox cbWX;
	CheckBox cbZF;
	boolean wechatChosen;
	/**
	 * Inflating with a null parent, which the InflateParams suppression acknowledges, drops the
	 * XML root's own layout params. The popup's size therefore comes only from the setWidth and
	 * setHeight calls below.
	 */
	@SuppressLint("InflateParams")
	public MyPayPopupWindow(Context context, View.OnClickListener itemsOnClick,boolean wechatChosen) {

		super(context);
		this.wechatChosen = wechatChosen;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.mypay_popupwindows, null);

		mWechatRow = (RelativeLayout) mMenuView
				.findViewById(R.id.layoutWX);
		mAlipayRow = (RelativeLayout) mMenuView
				.findViewById(R.id.layoutZF);

		cbWX = (CheckBox) mMenuView
				.findViewById(R.id.cbWX);
		cbZF = (CheckBox) mMenuView
				.findViewById(R.id.cbZF);



		// Both rows report to the same caller-supplied listener. A listener that needs to know
		// which row was tapped can compare the clicked view's id with R.id.layoutWX or
		// R.id.layoutZF.
		mWechatRow.setOnClickListener(itemsOnClick);
		mAlipayRow.setOnClickListener(itemsOnClick);

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay();

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.PopupAnimation);
		// 不把弹窗限制在屏幕范围内
		this.setClippingEnabled(false);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x80000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {

				// getTop is relative to ll_popup's parent, which matches event.getY() on mMenuView
				// when ll_popup is a direct child of it. So y < height means the finger lifted in
				// the strip above the panel. For example, with the panel top at 600 px, lifting at
				// y=420 dismisses and lifting at y=900 does not.
				int height = mMenuView.findViewById(R.id.ll_popup).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes every touch that reaches the root, including
				// ACTION_DOWN, and that is what lets the later ACTION_UP arrive here at all.
				return true;
			}
		});

		if (true) {
			cbZF.isChecked();
			cbZF.setChecked(false);
		} else {
			cbWX.setChecked(false);
			cbZF.isChecked();
		}
	}

}
