/*
 * Shows one image whose address arrives as the img_url intent extra, loaded by Glide into
 * vpImageHome under the title 详情. Leaving through the left icon or the back key opens the login
 * screen when no app_token is stored and ADoorActivity otherwise. Either way, this activity then
 * finishes.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

public class SImageActivity extends Activity {

	@Bind(R.id.vp_image_home)
	ImageView vpImageHome;

	@Bind(R.id.r_image)
	ImageView mRImage;

	@Bind(R.id.main_title)
	TextView mMainTitle;

	@Bind(R.id.show_more)
	ImageView mShowMore;

	@Bind(R.id.r_text)
	TextView mRText;

	@Bind(R.id.l_image)
	ImageView mLImage;

	@Bind(R.id.rl_title)
	RelativeLayout mRlTitle;

	@Bind(R.id.title)
	LinearLayout mTitle;

	String imageStr;

	private Intent mIntent;

	int width;

	int height;

	int width_P;

	int height_P;
	LinearLayout.LayoutParams params;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_images);
		ButterKnife.bind(this);
		MyApplication.addActivity(this);

		mIntent = getIntent();

		mMainTitle.setText("详情");
		params = (LinearLayout.LayoutParams) vpImageHome.getLayoutParams();
		imageStr = mIntent.getStringExtra("img_url");
		// Glide loads the image asynchronously into vpImageHome, tied to this activity's
		// lifecycle.
		Glide.with(this).load(imageStr).into(vpImageHome);
	}

	@OnClick(R.id.l_image)
	void goback(){
		startActivitys();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back, startActivitys launches the next screen and finishes this one. The key event is
		// still passed to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivitys();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void startActivitys(){
		// TextUtils.isEmpty treats both a missing and an empty app_token as absent, which sends
		// the user to LoginActivity. Any stored token goes to ADoorActivity.
		if (TextUtils.isEmpty(PreferencesUtils.getString(this, "app_token"))) {
			startActivity(new Intent(SImageActivity.this, LoginActivity.class));
			finish();
		} else {
			startActivity(new Intent(SImageActivity.this, ADoorActivity.class));
			finish();
		}
	}
}
