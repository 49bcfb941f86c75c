/*
 * Shows one of three web pages, chosen by the "type" extra of the starting intent, under a
 * matching title. loadData reads the extra, sets the title, configures the WebView and loads the
 * page under AppConstant.WAP. It uses bound views, so initViews must bind them first. The back
 * image just finishes the screen.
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

public class MyAgreeActivity extends BaseActivity {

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

    String type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_agree;
    }

    @Override
    protected void loadData() {
        // Only "calculatetax", "problem" and "rechargeprotocol" are matched. Any other value, for
        // example "about", keeps the layout's title and loads no page.
        type = getIntent().getStringExtra("type");
        if (type.equals("calculatetax")) {
            mMainTitle.setText("个人所得税");
        } else if (type.equals("problem")) {
            mMainTitle.setText("充值常见问题");
        } else if (type.equals("rechargeprotocol")) {
            mMainTitle.setText("用户充值协议");
        }
        MyApplication.addActivity(this);
        WebSettings ws = mAboutus.getSettings();
        ws.setSupportZoom(false);
        // With display of zoom controls turned off, the built-in zoom setting below adds no
        // on-screen buttons.
        ws.setDisplayZoomControls(false);
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptEnabled(true);
        // Scripts may run and may open windows without a user gesture.
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setLoadWithOverviewMode(true);
        if (type.equals("calculatetax")) {
            // Each URL is the WAP base plus a fixed path, for example base + "wap/problem" for
            // type "problem".
            mAboutus.loadUrl(AppConstant.WAP + "wap/calculatetax");
        } else if (type.equals("problem")) {
            mAboutus.loadUrl(AppConstant.WAP + "wap/problem");
        } else if (type.equals("rechargeprotocol")) {
            mAboutus.loadUrl(AppConstant.WAP + "wap/rechargeprotocol");
        }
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
