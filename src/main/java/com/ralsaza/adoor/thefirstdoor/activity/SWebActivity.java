/*
 * Shows a web page, whose address comes from the "url" intent extra, in a WebView with JavaScript,
 * DOM storage, databases, form saving, app cache and zoom turned on. The fields are filled by
 * ButterKnife.bind in initViews, loadData sets up and loads the WebView, and initEvents wires the
 * left title image. Leaving the screen, by that image or by the back key, goes through
 * startActivitys, which opens the login screen when no "app_token" is stored and the main door
 * screen otherwise, then finishes this activity.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

/**
 * @des 显示WebView的Activity
 */


public class SWebActivity extends BaseActivity{

    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.aboutus)
    WebView mAboutus;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy of a resource, even an expired one, and
        // only goes to the network when no cached copy exists.
        mAboutus.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);


        WebSettings set = mAboutus.getSettings();

        set.setBlockNetworkImage(false);
        set.setDomStorageEnabled(true);
        set.setDatabaseEnabled(true);
        set.setJavaScriptEnabled(true);
        set.setUseWideViewPort(true);
        set.setLoadWithOverviewMode(true);
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        set.setSaveFormData(true);
        set.setAppCacheEnabled(true);
        set.setBuiltInZoomControls(true);

        // The app cache is stored in the app's private cache directory.
        String appCachePath = getCacheDir().getAbsolutePath();
        set.setAppCachePath(appCachePath);
        // The page address comes only from the "url" extra of the starting intent.
        mAboutus.loadUrl(getIntent().getStringExtra("url"));

        mAboutus.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // Cancelling the handler means that a page whose certificate fails checking is not
                // shown.
                handler.cancel();

            }

        });
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys();

            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * 返回按键逻辑
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key first opens the next screen and finishes this one, and the event is then
        // still passed on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivitys();
        }

        return super.onKeyDown(keyCode, event);

    }

    public void startActivitys() {
        // TextUtils.isEmpty is true for both null and "", so a token that was never saved also
        // leads to the login screen.
        if(TextUtils.isEmpty(PreferencesUtils.getString(this,"app_token"))){
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        }else{
            startActivity(new Intent(this,ADoorActivity.class));
            finish();
        }
    }

}
