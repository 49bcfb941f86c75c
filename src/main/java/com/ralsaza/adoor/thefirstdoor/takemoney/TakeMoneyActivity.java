/*
 * Shows the page at AppConstant.WEBVIEW plus oneProfit in a WebView and reacts to JSON messages
 * the page sends through a JavaScript bridge named android. initViews configures the WebView, sets
 * a token cookie from preferences and loads the page. The WebViewClient records each started URL
 * in mPageUrl, which the bridge checks before acting. The back control walks the web history
 * before finishing, and every resume asks the page to refresh.
 */
package com.ralsaza.adoor.thefirstdoor.takemoney;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNPublishLiveAct;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.To;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.simple.eventbus.EventBus;

public class TakeMoneyActivity extends BaseActivity {

    @Bind(R.id.iamge_save)
    ImageView mIamgeSave;
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.show_more)
    ImageView mShowMore;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.iamge_share)
    ImageView mIamgeShare;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.webview)
    WebView mWebView;

    /**
     * Written on the UI thread in onPageStarted and read on the JavaScript bridge thread in
     * taskType. volatile makes the latest URL visible across those threads.
     */
    private volatile String mPageUrl;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_take_money;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initViews() {
        mMainTitle.setText("赚小钱");
        WebSettings ws = mWebView.getSettings();
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setSupportZoom(false);
        ws.setDisplayZoomControls(false);
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptEnabled(true);
        // The cookie is set before loadUrl below, so the first request for the page already
        // carries the token.
        setCookie();
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setDomStorageEnabled(true);
        ws.setLoadWithOverviewMode(true);
        // Remote debugging of the page is switched on only in builds marked debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Tracks the URL of the page now loading, so taskType can tell whether a call
                // comes from the AppConstant.WEBVIEW origin.
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });
        // Exposes WebAppInterface to page script as window.android, so the page calls
        // android.taskType with a JSON string.
        mWebView.addJavascriptInterface(new WebAppInterface(), "android");
        String url = AppConstant.WEBVIEW + "oneProfit";
        mWebView.loadUrl(url);
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through the WebView's history first and closes the screen only when
                // there is nothing to go back to.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else
                    finish();

            }
        });


    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
    }

    /**
     * Clears session cookies, using removeSessionCookies and flush on API 21 and later and
     * removeSessionCookie with a CookieSyncManager sync below that. It then stores
     * token=<app_token> for the AppConstant.WEBVIEW URL.
     */
    void setCookie() {
        String TOKEN = "token=" + PreferencesUtils.getString(this, "app_token");
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(AppConstant.WEBVIEW, "token=" + PreferencesUtils.getString(this, "app_token"));
    }

    /**
     * True only when scheme and host match AppConstant.WEBVIEW ignoring case and the ports are
     * equal, where Uri.getPort gives -1 for an unwritten port. A null URL, as before any page has
     * started, gives false.
     */
    private static boolean isOwnPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(AppConstant.WEBVIEW);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }


    public class WebAppInterface {

        @JavascriptInterface
        public void taskType(final String response) {
            // Calls from any page outside the AppConstant.WEBVIEW origin are ignored.
            if (!isOwnPage(mPageUrl)) {
                return;
            }
            // The page calls in on the WebView's JavaScript thread; toasts, dialogs and screens need the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();
                    TakeMoneyEntity mTakeMoneyEntity = gson.fromJson(response, TakeMoneyEntity.class);
                    // Dispatches on the type field. one-door-stream opens BNPublishLiveAct only
                    // when the isBroker preference is true and otherwise shows a toast.
                    // one-door-watch posts an empty event tagged one-door-watch and closes this
                    // screen. Any other type shows the dialog from GoToSevenUtil.gotoRalsaZa.
                    if (mTakeMoneyEntity.getType().equals("one-door-stream")) {
                        if (!PreferencesUtils.getBoolean(TakeMoneyActivity.this, "isBroker", false)) {
                            To.toast("请到个人中心切换为经纪人身份进行直播");
                        } else {
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("mytype", "mytype");
                            openActivity(BNPublishLiveAct.class, bundle3);
                        }

                    } else if (mTakeMoneyEntity.getType().equals("one-door-watch")) {
                        EventBus.getDefault().post("", "one-door-watch");
                        finish();
                    } else {
                        GoToSevenUtil.gotoRalsaZa(TakeMoneyActivity.this);
                    }
                }
            });
        }
    }

    // Parses a yyyyMMdd date into a Unix timestamp in seconds; null if parsing fails
    public static String getTimeData(String time) {
        String timeStamp = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = sdf.parse(time);
            // getTime is in milliseconds, and the division by 1000 drops the remainder.
            long seconds = date.getTime() / 1000;
            timeStamp = String.valueOf(seconds);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The call is posted to the view's queue so it runs after onResume returns. It invokes the
        // page's refreshData function each time the user comes back to this screen.
        mWebView.post(new Runnable() {
            public void run() {
                mWebView.loadUrl("javascript:refreshData()");
            }
        });
    }
}
