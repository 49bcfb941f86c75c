/*
 * Builds the same full-screen popup as PopClientNeeds from the same layout_client_needs layout,
 * but the constructor takes no message. text_content keeps the layout's text until setText_look
 * supplies both the content and the text_look label. All three actions report to the caller's
 * listener, and the popup never dismisses itself here.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

public class PopClientNeedsLogin extends PopupWindow {

	private View mView;
	TextView text_content;
	TextView mTextLook;
	TextView text_wait;
    TextView text_look_msg;
	LinearLayout linear_client;
	Context mContext;

	public PopClientNeedsLogin(Context context,View.OnClickListener itemsOnClick) {
		super(context);
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.layout_client_needs, null);

		text_content = (TextView) mView.findViewById(R.id.text_content);
		mTextLook = (TextView) mView.findViewById(R.id.text_look);
		text_wait = (TextView) mView.findViewById(R.id.text_wait);
		text_look_msg = (TextView) mView.findViewById(R.id.text_look_msg);
		linear_client = (LinearLayout) mView.findViewById(R.id.linear_client);
		// 设置弹出窗体的View
		this.setContentView(mView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.PopupAnimation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x80000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// Listeners are attached once here; later setText_look calls change only the text, not the
		// handling.
		mTextLook.setOnClickListener(itemsOnClick);
		text_look_msg.setOnClickListener(itemsOnClick);
		text_wait.setOnClickListener(itemsOnClick);

	}
    /**
     * Sets content and label together. A null str_content shows as "null" because of the ""
     * prefix, while a null str_look reaches setText directly and TextView shows it as empty.
     */
    public void setText_look(String str_look,String str_content){
		text_content.setText("" + str_content);
  		mTextLook.setText(str_look);
  	}
    /**
     * Expects a View visibility constant and applies it to the whole linear_client container.
     */
    public void setVisitText_wait(int visitText_wait){
    	linear_client.setVisibility(visitText_wait);
    }
    /**
     * Expects a View visibility constant and applies it only to text_look_msg.
     */
    public void settext_look_msg(int visitText_wait){
    	text_look_msg.setVisibility(visitText_wait);
    }
}
