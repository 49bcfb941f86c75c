/*
 * Shows an about-us screen: a title bar whose left image acts as a back control, and a WebView
 * that loads a remote page. BaseActivity supplies the layout id through getContentViewId and calls
 * the hook methods; loadData and initEvents both read @Bind fields, so the binding in initViews
 * must already have happened.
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
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;

public class AboutUsActivity extends BaseActivity {


    @Bind(R.id.aboutus)
    WebView mAboutus;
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

    @Override
    protected int getContentViewId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void loadData() {
        // Hands this activity to MyApplication.addActivity before the page is set up.
        MyApplication.addActivity(this);
        mMainTitle.setText("关于我们");
        WebSettings settings = mAboutus.getSettings();
        settings.setSupportZoom(false);          //不支持缩放
        settings.setDisplayZoomControls(false);  //不显示webview缩放按钮
        settings.setBuiltInZoomControls(true);   //设置内置的缩放控件
        settings.setJavaScriptEnabled(true);//支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // The address is AppConstant.WAP plus the wap/aboutus/android path and a version query
        // taken from AppUtils.getVersionName, so a version name of 1.2 yields a URL ending in
        // ?version=1.2.
        mAboutus.loadUrl(AppConstant.WAP + "wap/aboutus/android"+"?version="+ AppUtils.getVersionName(this));
    }

    @Override
    protected void initViews() {
        // Binding happens here because loadData and initEvents dereference the bound fields and
        // would fail on null views otherwise.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvents() {
        // Tapping the left title image only finishes this activity.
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
