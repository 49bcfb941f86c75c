/*
 * Splash screen that chooses the first real screen. Without the "is_first_load" flag it makes no
 * request and decides from the stored token alone. Otherwise it asks for the start advert, and
 * next picks, in order, the advert web page, the advert image, the login page or the home screen.
 * The launch extras are passed on to whichever screen it opens.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.bean.StartImageBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import java.util.HashMap;

/**
 * 启动页：引导页看过之后由 LeadActivity 打开。有开屏广告(1249)时先显示广告页，
 * 之后没有 app_token 去登录页，有则进首页。未同意隐私政策前不发任何请求，直接去登录页。
 */
public class StartActivty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        splash.setImageResource(R.mipmap.ic_launcher);
        setContentView(splash);
        // init() (and so NetUtils.init) only runs once the privacy policy was accepted.
        if (!PreferencesUtils.getBoolean(this, "is_first_load", false)) {
            next(null);
            return;
        }
        // Both the error and the success callback end in next, so the screen moves on whatever the
        // reply.
        NetUtils.getStartImage(new HashMap<String, String>(), new CustomStringCallBack() {
            @Override
            public void onError() {
                next(null);
            }

            @Override
            public void onSucess(String data) {
                StartImageBean bean = null;
                try {
                    // A body Gson cannot parse leaves bean null, which is handled the same as no
                    // advert.
                    bean = new Gson().fromJson(data, StartImageBean.class);
                } catch (Exception e) {
                }
                next(bean);
            }
        });
    }

    /** The advert screens go on to login or home themselves when closed. */
    private void next(StartImageBean advert) {
        Intent intent;
        // A link takes precedence over an image. When both are empty, the choice falls through to
        // the token check.
        if (advert != null && !TextUtils.isEmpty(advert.getLink())) {
            intent = new Intent(this, SWebActivity.class).putExtra("url", advert.getLink());
        } else if (advert != null && !TextUtils.isEmpty(advert.getAdvert_image())) {
            intent = new Intent(this, SImageActivity.class).putExtra("img_url", advert.getAdvert_image());
        } else if (TextUtils.isEmpty(PreferencesUtils.getString(this, "app_token"))) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, ADoorActivity.class);
        }
        // Forwarding the extras lets, for example, a push with type "msg" reach
        // ADoorActivity.openFromIntent.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // The splash finishes so that back does not return to it.
        finish();
    }
}
