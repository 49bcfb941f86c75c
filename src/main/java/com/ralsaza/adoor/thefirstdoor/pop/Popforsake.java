/*
 * Shows a full-screen confirmation popup for cancelling the invitation identified by one
 * invite_house_id, and on confirmation posts the cancellation to the server. showPopupWindow
 * builds and shows the popup, with the row layout chosen by the stored "Money_flag"; onClick
 * closes it and, for yes only, calls cancaleInvite. The request moves the MProgressDialog made in
 * the constructor through loading, retry and success states. On success the optional ondismis
 * listener is told and the activity is finished. backgroundAlpha dims the host window while the
 * popup is open and restores it on each button.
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

public class Popforsake implements View.OnClickListener{
	private static final String TAG = "RalsaZa";

	private View mView;

	private Activity mContext;
	private Window mWindow;
	private PopupWindow pop;
	private TextView content;
	private TextView yes;
	private TextView no;
	private TextView okey;
	private Activity mActivity;
	private String invite_house_id;
	private MProgressDialog mProgressDialog;


	LinearLayout linear_sure;
	LinearLayout linear_okey;

	/**
	 * The activity is the inflater context, the owner of the progress dialog and the screen
	 * finished after a successful cancel; window is the one that gets dimmed.
	 */
	public Popforsake(Activity context, Window window, String invite_house_id) {
		this.mContext = context;
		this.mWindow = window;
		this.invite_house_id = invite_house_id;
		mProgressDialog = new MProgressDialog(mContext,false);
	}

	public void showPopupWindow() {

		mView = LayoutInflater.from(mContext).inflate(R.layout.pop_forsake,
				null);

		yes = (TextView) mView.findViewById(R.id.yes);
		linear_sure = (LinearLayout) mView.findViewById(R.id.linear_sure);
		linear_okey = (LinearLayout) mView.findViewById(R.id.linear_okey);
		no = (TextView) mView.findViewById(R.id.no);
		okey = (TextView) mView.findViewById(R.id.okey);

		content = (TextView) mView.findViewById(R.id.content);
		mActivity = mContext;

		PreferencesUtils.getInt(mContext, "Money_flag");

		/* +++++++++++ 根据返回值 判断显示的按钮个数 +++++++++++++ */

		if(PreferencesUtils.getInt(mContext, "Money_flag") == 1){
			// Flag 1 shows the two-button row and flag 2 the single-button row; any other value
			// changes neither, so both rows keep the visibility and height from the layout file.
			linear_sure.setVisibility(View.VISIBLE);
			linear_okey.setVisibility(View.INVISIBLE);
			// Height 0 collapses the hidden row, because INVISIBLE alone still reserves its space;
			// 100 is in pixels.
			linear_okey.getLayoutParams().height = 0;
			linear_sure.getLayoutParams().height = 100;
		}else if(PreferencesUtils.getInt(mContext, "Money_flag") == 2){
			linear_sure.setVisibility(View.INVISIBLE);

			okey.setVisibility(View.VISIBLE);
			linear_okey.setVisibility(View.VISIBLE);
			linear_sure.getLayoutParams().height = 0;
			linear_okey.getLayoutParams().height = 100;
		}

		pop = new PopupWindow(mView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Not focusable and ignoring outside touches, so the popup closes only through its
		// buttons.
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
	 * Call only after showPopupWindow; content is found there and is null before.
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
		switch (v.getId()) {
			// Every button closes the popup and restores alpha 1f first; only yes goes on to the
			// network request.
			case R.id.yes:
				pop.dismiss();
				backgroundAlpha(1f);

				cancaleInvite(invite_house_id);
				break;
			case R.id.no:
				pop.dismiss();
				backgroundAlpha(1f);
				break;
			case R.id.okey:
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

		// Posts app_version as a form field, the stored app_token as a Bearer Authorization
		// header, and the invite as the data field; results arrive through the StringCallback
		// below.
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
						// The null check matters because a successful response sets the dialog to
						// null, so any later request from this instance runs without a progress
						// dialog.
						if (mProgressDialog != null) {
							mProgressDialog.setMessage("正在取消……");
							mProgressDialog.show();
						}
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						if (mProgressDialog != null) {
							// A transport or HTTP failure makes the dialog cancelable so the user
							// can close the retry message; the popup is already dismissed, so
							// trying again needs showPopupWindow once more.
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
							// Only status "100000" counts as success. Any other status shows the
							// retry message in a cancelable dialog and leaves the activity open.
							if (jsonObject.optString("status").equals("100000")) {
								if (mProgressDialog != null) {
									mProgressDialog.dismiss();
									// Clearing the field keeps the other callbacks from reusing
									// the dismissed dialog.
									mProgressDialog= null;
								}

								// The listener is optional here, and finish closes the activity
								// whatever the listener did.
								if (onclik != null){
									onclik.dismisDislog();
								}
								mContext.finish();
							} else if (mProgressDialog != null) {
								mProgressDialog.setCancelable(true);
								mProgressDialog.setMessage("取消失败，请重试……");
								mProgressDialog.show();
							}

						} catch (JSONException e1) {
							// A body that is not valid JSON gets the same retry message as a
							// rejected status.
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
	 * Logs at error level under the shared TAG, prefixed with the runtime class name.
	 */
	protected void logE(String log) {
		Log.e(TAG, getClass().getSimpleName() + " : " + log);
	}

	private ondismis onclik;

	/**
	 * Must be set before a successful response arrives for the listener to be notified.
	 */
	public void setOnclik(ondismis onclik) {
		this.onclik = onclik;
	}

	public interface ondismis{
		void dismisDislog();
	}
}
