/*
 * A full-screen picker with camera, photo and cancel options, drawn over a dimmed background. When
 * the constructor gets an itemsOnClick listener, that listener handles all three options and
 * nothing here dismisses the popup. When it gets null, internal listeners forward camera and photo
 * taps to the OnPopClickListener set later and close the popup themselves. A touch released above
 * the option panel also dismisses it.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class SelectPicPopupWindow extends PopupWindow {

	TextView mItemPopupwindowsCamera;
	TextView mItemPopupwindowsPhoto;
	TextView mItemPopupwindowsCancel;
	private View mMenuView;

	private OnPopClickListener mListener;

	@SuppressLint("InflateParams")
	public SelectPicPopupWindow(Context context,
			OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.item_popupwindows, null);
		mItemPopupwindowsCamera = (TextView) mMenuView
				.findViewById(R.id.item_popupwindows_camera);
		mItemPopupwindowsPhoto = (TextView) mMenuView
				.findViewById(R.id.item_popupwindows_Photo);
		mItemPopupwindowsCancel = (TextView) mMenuView
				.findViewById(R.id.item_popupwindows_cancel);

		// With an external listener, the caller must dismiss the popup itself.
		if(itemsOnClick != null) {
			mItemPopupwindowsCamera.setOnClickListener(itemsOnClick);
			mItemPopupwindowsPhoto.setOnClickListener(itemsOnClick);
			mItemPopupwindowsCancel.setOnClickListener(itemsOnClick);
		} else {
			mItemPopupwindowsCamera.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no listener set, camera and photo taps do nothing and the popup stays
					// open, while cancel always dismisses.
					if(mListener !=null) {
						mListener.onCameraSelectClick();
						dismiss();
					}
				}
			});

			mItemPopupwindowsPhoto.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if(mListener !=null) {
						mListener.onPhoneImagesSelectClick();
						dismiss();
					}
				}
			});
			mItemPopupwindowsCancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
		}

		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.PopupAnimation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x80000000);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The panel's top edge inside the full-screen view. A release at a smaller y lies
				// in the dimmed area above the panel and dismisses the popup; for example, with
				// the panel top at 1200, a release at y 300 closes it and one at y 1500 does not.
				int height = mMenuView.findViewById(R.id.ll_popup).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes every touch on the menu view, including those that do
				// not dismiss.
				return true;
			}
		});
	}

	/**
	 * Used only when the constructor got a null itemsOnClick. It may be set after construction,
	 * because the internal listeners read the field on each tap.
	 */
	public void setOnPopClickListener(OnPopClickListener listener) {
		this.mListener = listener;
	}

	public interface OnPopClickListener {
		/**
		 * 选择拍照
		 */
		void onCameraSelectClick();

		/**
		 * 选择相册
		 */
		void onPhoneImagesSelectClick();
	}
}
