/*
 * Shows a rules web page in a WebView, with a back image that closes the screen. The view fields
 * are bound in initViews. loadData then sets the title, configures the WebView's settings and
 * loads the page from a path under AppConstant.WAP.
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

public class OrderHouseRuelActivity extends BaseActivity {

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

        // loadData reads mMainTitle and mAboutus, so it relies on initViews having bound them
        // first.
        MyApplication.addActivity(this);
        mMainTitle.setText("订房规则");
        WebSettings ws = mAboutus.getSettings();
        // 关闭缩放支持
        ws.setSupportZoom(false);
        // 隐藏缩放按钮
        ws.setDisplayZoomControls(false);
        // 设置出现缩放工具
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptEnabled(true);
        // 支持通过JS打开新窗口
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持插件
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setLoadWithOverviewMode(true);
        // The URL is AppConstant.WAP followed by /wap/houserules/android, so the host and any
        // prefix come from that constant.
        mAboutus.loadUrl(AppConstant.WAP + "/wap/houserules/android");
    }

    @Override
    protected void initViews() {
        // Binding happens here, so every view field is null until initViews runs.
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
