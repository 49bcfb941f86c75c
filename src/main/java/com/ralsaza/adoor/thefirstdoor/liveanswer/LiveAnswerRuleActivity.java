/*
 * Shows a web page whose URL comes from the "rule" intent extra, with a back image that finishes
 * the activity. loadData reads the extra, sets the WebView's zoom, JavaScript, plugin and
 * overview-mode options, and then loads that URL. onCreate binds the two view fields through
 * ButterKnife.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;

public class LiveAnswerRuleActivity extends BaseActivity {


    @Bind(R.id.image_back)
    ImageView mImageBack;
    @Bind(R.id.webView)
    WebView mWebView;
    String rule;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_live_answer_rule;
    }

    @Override
    protected void loadData() {
        // The URL is read from the "rule" extra and passed to loadUrl unchanged.
        rule = getIntent().getStringExtra("rule");
        WebSettings ws = mWebView.getSettings();
        // Zoom settings: zoom support is off and the on-screen zoom controls are hidden.
        ws.setSupportZoom(false);
        ws.setDisplayZoomControls(false);
        ws.setBuiltInZoomControls(true);

        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON);

        // Overview mode zooms the page out to fit the WebView's width when it first loads.
        ws.setLoadWithOverviewMode(true);

        mWebView.loadUrl(rule);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mImageBack and mWebView through the generated ViewBinder.
        ButterKnife.bind(this);
    }
}
