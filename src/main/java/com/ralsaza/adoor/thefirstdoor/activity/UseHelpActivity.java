/*
 * Shows the usage help page under a fixed title: a WebView loads AppConstant.WAP plus
 * "wap/usehelp/android", and the left title image closes the screen. initViews binds the views
 * with ButterKnife, and initEvents and loadData then use those bound fields, so they rely on
 * initViews running first.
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

public class UseHelpActivity extends BaseActivity {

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
    @Bind(R.id.usehelp)
    WebView mUsehelp;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_usehelp;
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
    @Override
    protected void initViews() {
        // Binding here fills mLImage, mMainTitle and mUsehelp, which initEvents and loadData read.
        ButterKnife.bind(this);
    }
    @Override
    protected void loadData() {
        mMainTitle.setText("使用帮助");
        WebSettings ws = mUsehelp.getSettings();
        ws.setSupportZoom(false);
        ws.setDisplayZoomControls(false);
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON); // 支持插件
        MyApplication.addActivity(this);

        // Overview mode starts the page zoomed out so that its content fits the WebView's width.
        ws.setLoadWithOverviewMode(true);
        mUsehelp.loadUrl(AppConstant.WAP+"wap/usehelp/android");
    }

}
