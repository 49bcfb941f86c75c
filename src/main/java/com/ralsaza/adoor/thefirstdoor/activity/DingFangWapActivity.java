/*
 * Shows a rules page in a WebView under a title bar whose left image closes the screen. loadData
 * sets the title, configures the WebView and loads a page under the AppConstant.WAP base. Because
 * it reads bound fields, initViews must have bound them first.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;

public class DingFangWapActivity extends BaseActivity {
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
        return R.layout.activity_convention;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
        mMainTitle.setText("规则");
        //设置WebView属性，能够执行Javascript脚本
        WebSettings ws = mAboutus.getSettings();
        // Zoom support is turned off and the on-screen zoom buttons are hidden.
        ws.setSupportZoom(false);
        ws.setDisplayZoomControls(false);
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptEnabled(true);
        // Scripts may open windows without a user gesture, in addition to JavaScript being
        // enabled.
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        // Loads the page zoomed out to its overview width.
        ws.setLoadWithOverviewMode(true);
        // The path is appended directly, so AppConstant.WAP must end with a slash for the URL to
        // be well formed.
        mAboutus.loadUrl(AppConstant.WAP + "wap/agreement/android");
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
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {

    }
}
