/*
 * Runs the same cancel-invitation confirmation flow as Popforsake, but with one optional row, no
 * okey button, and no activity finish on success. showPopupWindow builds a full-screen popup whose
 * confirm row is shown or collapsed by the stored "Money_flag", dims the host window and routes
 * yes and no to onClick. Yes closes the popup and calls cancaleInvite, which posts the
 * invite_house_id and moves the constructor's MProgressDialog through loading, retry and success.
 * On success control passes to the ondismis listener, so it has to be set through setOnclik before
 * the request completes.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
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
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CancleInviteParam;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.view.MProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class Popforsakes implements View.OnClickListener{
	private static final String TAG = "RalsaZa";

	private View mView;

	private Activity mContext;
	private Window mWindow;
	private PopupWindow pop;
	private TextView content;
	private TextView yes;
	private TextView no;
	private Activity mActivity;
	private String invite_house_id;
	private MProgressDialog mProgressDialog;


	LinearLayout linear_sure;

	/**
	 * The activity is the inflater context and the owner of the progress dialog; window is the one
	 * whose alpha is changed.
	 */
	public Popforsakes(Activity context, Window window, String invite_house_id) {
		this.mContext = context;
		this.mWindow = window;
		this.invite_house_id = invite_house_id;
		mProgressDialog = new MProgressDialog(mContext,false);
	}

	public void showPopupWindow() {

		mView = LayoutInflater.from(mContext).inflate(R.layout.pop_forsakes,
				null);

		yes = (TextView) mView.findViewById(R.id.yes);
		linear_sure = (LinearLayout) mView.findViewById(R.id.linear_sure);
		no = (TextView) mView.findViewById(R.id.no);

		content = (TextView) mView.findViewById(R.id.content);
		mActivity = mContext;

		PreferencesUtils.getInt(mContext, "Money_flag");

		/* +++++++++++ 根据返回值 判断显示的按钮个数 +++++++++++++ */

		if(PreferencesUtils.getInt(mContext, "Money_flag") == 1){
			// Flag 1 shows the row at 100 pixels. Flag 2 hides it and sets its height to 0 so it
			// takes no space, because INVISIBLE alone keeps that space. Any other value leaves the
			// layout file's settings in place.
			linear_sure.setVisibility(View.VISIBLE);
			linear_sure.getLayoutParams().height = 100;
		}else if(PreferencesUtils.getInt(mContext, "Money_flag") == 2){
			linear_sure.setVisibility(View.INVISIBLE);
			linear_sure.getLayoutParams().height = 0;
		}

		pop = new PopupWindow(mView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Not focusable and ignoring outside touches, so yes and no are the only ways to close the
		// popup.
		pop.setTouchable(true);
		pop.setBackgroundDrawable(new ColorDrawable(0));
		pop.setOutsideTouchable(false);
		pop.setFocusable(false);
		pop.showAtLocation(mView, Gravity.CENTER, 0, 0);

		backgroundAlpha(0.3f);

		yes.setOnClickListener(this);
		no.setOnClickListener(this);
	}

	/**
	 * Valid only after showPopupWindow has found the content view.
	 */
	public void setContent(String contents){
		content.setText(contents);
	}

	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		lp.alpha = bgAlpha;
		mWindow.setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		// Both buttons close the popup and restore alpha 1f before anything else; only yes sends
		// the request.
		switch (v.getId()) {
			case R.id.yes:
				pop.dismiss();
				backgroundAlpha(1f);

				cancaleInvite(invite_house_id);
				break;
			case R.id.no:
				pop.dismiss();
				backgroundAlpha(1f);
				break;
		}
	}


	/**
	 * 取消经纪人邀请
	 */
	private void cancaleInvite(final String invite_house_id) {
		CancleInviteParam param = new CancleInviteParam();
		param.invite_house_id = invite_house_id;

		// The request carries app_version, a Bearer token read from the app_token preference, and
		// the invite in the data field.
		OkHttpUtils
				.post()
				.addParams("app_version",
						String.valueOf(AppUtils.getVersionCode(mContext)))
				.addHeader(
						"Authorization",
						"Bearer "
								+ PreferencesUtils.getString(mContext,
								"app_token"))
				.url(Urls.WEB_SERVER_PATH + "1138" + "/android")
				.addParams("data", param.toString()).build()
				.execute(new StringCallback() {
					@Override
					public void onBefore(Request request, int id) {
						if (mProgressDialog != null) {
							mProgressDialog.setMessage("正在取消……");
							mProgressDialog.show();
						}
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						// On a network or HTTP failure the dialog becomes cancelable and shows the
						// retry text; it stays up until the user closes it.
						if (mProgressDialog != null) {
							mProgressDialog.setCancelable(true);
							mProgressDialog.setMessage("取消失败，请重试……");
							mProgressDialog.show();
						}
					}

					@Override
					public void onResponse(String response, int id) {
						logE("取消经纪人邀请: " + response);

						try {
							JSONObject jsonObject = new JSONObject(response);
							// Only status "100000" is treated as success. Other statuses get
							// the retry message.
							if (jsonObject.optString("status").equals("100000")) {
								if (mProgressDialog != null) {
									mProgressDialog.dismiss();
									// Nulling the dialog means later callbacks and later requests
									// on this instance skip all dialog updates.
									mProgressDialog= null;
								}

								// The activity is not finished here; whatever follows a successful
								// cancel is left to the listener.
								onclik.dismisDislog();
							} else if (mProgressDialog != null) {
								mProgressDialog.setCancelable(true);
								mProgressDialog.setMessage("取消失败，请重试……");
								mProgressDialog.show();
							}

						} catch (JSONException e1) {
							// An unparseable body shows the same retry message as a rejected
							// status.
							e1.printStackTrace();
							if (mProgressDialog != null) {
								mProgressDialog.setCancelable(true);
								mProgressDialog.setMessage("取消失败，请重试……");
								mProgressDialog.show();
							}
						}
					}
				});
	}

	/**
	 * Error-level log under TAG, with the runtime class name as prefix.
	 */
	protected void logE(String log) {
		Log.e(TAG, getClass().getSimpleName() + " : " + log);
	}

	private ondismis onclik;

	public void setOnclik(ondismis onclik) {
		this.onclik = onclik;
	}

	public interface ondismis{
		void dismisDislog();
	}
}
