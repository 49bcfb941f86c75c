/*
 * Full-screen, focusable popup whose save_video, share_video and btn_close actions all go to the
 * caller's listener, over a semi-transparent, unclipped background. Lifting a finger above the
 * relave_share panel dismisses it. changetext swaps the save_video label for a fixed message;
 * nothing here resets it, so the label keeps that text for the life of this instance.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class PopCollectVideo extends PopupWindow {

	private View mMenuView;
	TextView save_video;
	Button btn_close;
	TextView share_video;

	@SuppressLint("InflateParams")
	public PopCollectVideo(Context context, View.OnClickListener itemsOnClick) {

		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.item_pop_collectvideo, null);

		btn_close = (Button) mMenuView
				.findViewById(R.id.btn_close);
		save_video = (TextView) mMenuView
				.findViewById(R.id.save_video);
		share_video = (TextView) mMenuView
				.findViewById(R.id.share_video);

		save_video.setOnClickListener(itemsOnClick);
		share_video.setOnClickListener(itemsOnClick);
		// btn_close gets the same listener as the other actions. The popup closes on that click
		// only if the listener calls dismiss().
		btn_close.setOnClickListener(itemsOnClick);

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

				// The dismiss threshold is relave_share's top. For example, with that top at 1200
				// px, lifting at y=1000 dismisses and lifting at y=1300 keeps the popup.
				int height = mMenuView.findViewById(R.id.relave_share).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Consuming the whole gesture, from ACTION_DOWN on, is what delivers the ACTION_UP
				// checked above.
				return true;
			}
		});

	}

	/**
	 * The views exist from construction, so this can be called any time after the popup is
	 * created, shown or not.
	 */
	public void changetext(){
		save_video.setText("已保存到手机");
	}

}
