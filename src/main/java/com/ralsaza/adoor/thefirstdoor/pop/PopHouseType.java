/*
 * Wraps a full-screen PopupWindow that shows the pop_search_house layout as a drop-down below the
 * button given to the constructor. showPopupWindow inflates and shows it in one step. The
 * outside-touch and focus settings are applied after the popup is already showing.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralsaza.adoor.thefirstdoor.R;

public class PopHouseType {

	private View mView;
	private Context mContext;
	private PopupWindow pop;
	private Window mWindow;
	ListView list_housetype;
	private View btn;

	
	/**
	 * Only stores references; the button is used as the drop-down anchor.
	 */
	public PopHouseType(Context context, Window window,View btn) {
		mContext = context;
		mWindow = window;
		this.btn = btn;
	}

	public void showPopupWindow() {

		mView = LayoutInflater.from(mContext).inflate(R.layout.pop_search_house, null);
		// Each call creates a new view and window.
		pop = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// 允许点击
		pop.setTouchable(true);
		// 显示在按钮下方
		pop.showAsDropDown(btn);
		// 设置点击外边不允许取消
		pop.setOutsideTouchable(false);
		// 设置不获取焦点
		pop.setFocusable(false);
	}

}
