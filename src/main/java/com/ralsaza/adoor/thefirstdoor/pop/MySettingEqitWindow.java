/*
 * Shows a full-screen, focusable confirmation popup with two text actions, text_quit and
 * text_quxiao, both wired to the caller's listener. Neither click dismisses the popup here, so the
 * listener decides what happens. A semi-transparent, unclipped background fills the window, and
 * lifting a finger above the ll_popup panel closes it. Unlike most pop-ups here, it sets no
 * animation style.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class MySettingEqitWindow extends PopupWindow {

	private View mMenuView;

	boolean flag;
	TextView text_quit;
	TextView text_quxiao;

	@SuppressLint("InflateParams")
	public MySettingEqitWindow(Context context, View.OnClickListener itemsOnClick) {

		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.settingeqit_popupwindows, null);

		text_quit = (TextView) mMenuView
				.findViewById(R.id.text_quit);
		text_quxiao = (TextView) mMenuView
				.findViewById(R.id.text_quxiao);

		// One listener serves both actions, so it tells them apart by the clicked view's id.
		text_quit.setOnClickListener(itemsOnClick);
		text_quxiao.setOnClickListener(itemsOnClick);

		// 设置弹出窗体的View
		this.setContentView(mMenuView);

		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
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

				// The outside-touch rule compares the lift point with ll_popup's top. For example,
				// with the top at 700 px, lifting at y=300 dismisses and lifting at y=800 leaves
				// the popup open.
				int height = mMenuView.findViewById(R.id.ll_popup).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Consuming every event, ACTION_DOWN included, is required for the ACTION_UP check
				// above to run.
				return true;
			}
		});

	}

}
