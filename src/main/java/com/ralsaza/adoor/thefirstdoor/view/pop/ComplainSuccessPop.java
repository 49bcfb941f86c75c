/*
 * Shows a full-screen result popup with a close image and a call image, and disables the caller's
 * button while it shows. The call image dials the number shown in the pay TextView through RingUp,
 * or shows a toast when that text is empty, and the popup stays open afterwards. The close image
 * dismisses the popup and finishes the host Activity.
 */
package com.ralsaza.adoor.thefirstdoor.view.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

public class ComplainSuccessPop implements OnClickListener {
	private Activity mContext;
	private Window mWindow;
	private View mView;
	private View btn;
	private TextView pay;
	private ImageView closeImg;
	private PopupWindow pop;

	public ComplainSuccessPop(Activity context, Window window, View btn) {
		this.mContext = context;
		this.mWindow = window;
		this.btn = btn;
	}

	public void showPopupWindow() {
		mView = LayoutInflater.from(mContext).inflate(R.layout.pop_success_complain, null);
		pay = (TextView) mView.findViewById(R.id.pay);
		closeImg = (ImageView) mView.findViewById(R.id.close);
		// imgCall is kept only as a local because onClick identifies it by its id, not through a
		// field.
		ImageView imgCall = (ImageView) mView.findViewById(R.id.imgCall);
		pop = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pop.setTouchable(true);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.showAtLocation(mView, Gravity.CENTER, 0, 0);
		pop.setOutsideTouchable(false);
		pop.setFocusable(false);
		btn.setClickable(false);
		pay.setOnClickListener(this);
		closeImg.setOnClickListener(this);
		imgCall.setOnClickListener(this);
	}

	public void setContent(String content) {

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
		case R.id.close:
			pop.dismiss();
			mContext.finish();
			break;
		case R.id.imgCall:
			// The number is read at click time from the pay TextView, so whatever text is on it
			// when the image is tapped is what gets dialled; an empty label, for example, takes
			// the toast branch instead of calling.
			String phone_num=pay.getText().toString();
			if(phone_num!=null&&!phone_num.equals("")){
				RingUp.getInstance().callPhone(mContext, phone_num);
			}else{
				ToastMessage.showToast(mContext, "电话号码为空！");
			}
			break;
		default:
			break;
		}

	}
}
