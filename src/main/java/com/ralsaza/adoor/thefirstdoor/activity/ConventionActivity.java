/*
 * Shows a web page whose title and path arrive as the title and url intent extras. loadData sets
 * the title bar text, configures the WebView for JavaScript and overview layout, and loads
 * AppConstant.WAP followed by the path; the left title image closes the screen.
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

/**
 * 按传入的标题和地址显示网页
 */
public class ConventionActivity extends BaseActivity {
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

    String title;
    String url;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_convention;
    }

    @Override
    protected void loadData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        //初始化title
        mMainTitle.setText(title);
        MyApplication.addActivity(this);
        WebSettings ws = mAboutus.getSettings();
        ws.setSupportZoom(false); //不支持缩放
        ws.setDisplayZoomControls(false);
        // Built-in zoom controls are switched on while their on-screen buttons stay hidden.
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setLoadWithOverviewMode(true);
        // The url extra is a path appended to the AppConstant.WAP base, not a full address.
        mAboutus.loadUrl(AppConstant.WAP + url);
    }

    @Override
    protected void initViews() {
        // Must run before loadData, which uses mMainTitle and mAboutus.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvents() {
        this.mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConventionActivity.this.finish();
            }
        });
    }

    @Override
    protected void initVariables() {

    }
}
