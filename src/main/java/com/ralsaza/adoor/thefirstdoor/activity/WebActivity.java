/*
 * Loads the address passed as the "url" extra into a WebView and shows the page's title and load
 * progress in the header. initViews finds the views and sets up the WebView, so it must run before
 * initEvents and loadData, which both use mWebView. initEvents attaches the close button and the
 * two clients. loadData starts the load, or closes the screen when no address was given. The back
 * key walks the page history before leaving.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

/**
 * 轮播图外链：按 "url" 显示网页，标题栏显示网页标题
 */
public class WebActivity extends BaseActivity {

    private WebView mWebView;
    private TextView mMainTitle;
    private ProgressBar mProgress;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        mWebView = (WebView) findViewById(R.id.web_view);
        mMainTitle = (TextView) findViewById(R.id.main_title);
        mProgress = (ProgressBar) findViewById(R.id.pb_web);
        WebSettings set = mWebView.getSettings();
        // Scripts and DOM storage are on for pages that need them; wide viewport with overview
        // mode fits the page to the screen width, and zoom is off.
        set.setJavaScriptEnabled(true);
        set.setDomStorageEnabled(true);
        set.setUseWideViewPort(true);
        set.setLoadWithOverviewMode(true);
        set.setSupportZoom(false);
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.l_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only web links stay in this page; other schemes are not opened.
                return !(url.startsWith("http://") || url.startsWith("https://"));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops the load instead of proceeding.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
                // The bar shows only while loading; at 100 it is removed from the layout.
                mProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mMainTitle.setText(title);
            }
        });
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void loadData() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            toast("链接地址为空");
            finish();
            // The return keeps loadUrl from running with an empty address after finish.
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through page history; only with no history does the screen close.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
