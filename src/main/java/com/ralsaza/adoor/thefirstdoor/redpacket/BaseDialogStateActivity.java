/*
 * Base class for activities: it makes the window translucent, inflates the subclass layout, binds
 * views with ButterKnife, then runs the hooks initViews, initEvents, initVariables and loadData in
 * that order. It also keeps one progress dialog at a time, top-bar helpers that do nothing when a
 * view is absent from the layout, shortcuts for starting activities, and POST helpers that add the
 * app version and a Bearer token read from preferences. A broadcast receiver, registered in
 * onCreate and unregistered in onDestroy, closes the activity and opens LoginActivity.
 * getResources forces a font scale of 1, so text ignores the system font size setting.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.LoginActivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.protocol.MoccaApi;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.view.MProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

public abstract class BaseDialogStateActivity extends Activity {

    /**
     * Set in onCreate before setContentView, because setContentView binds ButterKnife against it;
     * binding any earlier would pass null.
     */
    protected Activity mActivity;
    /**
     * Created lazily by initProgressDialog and set back to null when dismissed, so one dialog
     * exists at a time and the next init builds a fresh one with its new message.
     */
    public MProgressDialog progress;
    private MyBaseActiviy_Broad oBaseActiviy_Broad;

    /**
     * Static, so all instances share these; each onCreate overwrites them with the current version
     * code and the stored "app_token", while the getData helpers read the token from preferences
     * again instead of using this field.
     */
    public static String appCode = "";
    public static String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window format is set before super.onCreate so the window is translucent from the
        // start.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        super.onCreate(savedInstanceState);

        mActivity = this;
        // A subclass returning 0 skips the layout and with it every init hook, unless it calls
        // setContentView itself.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }
        appCode = String.valueOf(AppUtils.getVersionCode(this));
        token = PreferencesUtils.getString(this, "app_token");

        oBaseActiviy_Broad = new MyBaseActiviy_Broad();
        // Any broadcast with this action ends this activity and opens the login screen; see
        // MyBaseActiviy_Broad.
        IntentFilter intentFilter = new IntentFilter("drc.xxx.yyy.baseActivity");
        registerReceiver(oBaseActiviy_Broad, intentFilter);
    }

    /**
     * Every layout set through here also runs binding and the hooks in a fixed order: default
     * views first, so a subclass can replace the back button in initViews, then views, events and
     * variables, with loadData last, once fields and listeners are ready.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(mActivity);
        initDefaultViews();
        initViews();
        initEvents();
        initVariables();
        loadData();
    }

    /**
     * The left top-bar icon becomes a back arrow that finishes the activity; nothing happens if
     * the layout has no ivTopBarLeft.
     */
    private final void initDefaultViews() {
        setTopBarLeftView(R.mipmap.nav_btn_back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected abstract int getContentViewId();

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void initVariables();

    protected abstract void loadData();

    protected static final MoccaApi getMoccaApi() {
        return MyApplication.get().getMoccaApi();
    }

    public void initProgressDialog() {
        initProgressDialog(true, null);
    }

    public void initProgressDialog(boolean isFocusable, String msg) {
        initProgressDialog(this, isFocusable, msg);
    }


    /**
     * isFocusable and msg take effect only when the dialog is created; if one already exists they
     * are ignored and it is just shown again. mContext must be an Activity or the cast throws
     * ClassCastException.
     */
    public void initProgressDialog(Context mContext, boolean isFocusable, String msg) {
        if (progress == null) {
            progress = new MProgressDialog((Activity) mContext, isFocusable);
            progress.setMessage(msg);
            showProgress();
        } else {
            showProgress();
        }
    }

    public void showProgress() {
        if (progress != null && !progress.isShowing()) {
            progress.show();
        }
    }

    /**
     * Nulling after dismissal is what lets the next initProgressDialog build a new dialog; a
     * dialog that exists but is hidden is left as it is.
     */
    public void dissmissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
            progress = null;
        }
    }

    public final void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected final void netError() {
        toast("网络错误,请检查网络后重试！");
    }

    protected final void setTopBarTitle(int res) {
        setTopBarTitle(getString(res));
    }

    protected final void setTopBarTitle(String title) {
        TextView tv = ((TextView) findViewById(R.id.tvTopBarTitle));
        if (tv != null) {
            tv.setText(title);
        }
    }

    /**
     * Both the container and the text are made visible; if either id is missing from the layout,
     * nothing changes.
     */
    protected final void setTopBarRightView(String text, OnClickListener onClickListener) {
        View v = findViewById(R.id.llTopBarRight);
        TextView tv = ((TextView) findViewById(R.id.tvTopBarRightText));
        if (v != null && tv != null) {
            v.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener(onClickListener);
            tv.setText(text);
        }
    }

    /**
     * Same as setTopBarRightView but also sets the text size to 12, which setTextSize(float)
     * treats as scaled pixels.
     */
    protected final void setTopBarRightViewBackground(String text, OnClickListener onClickListener) {
        View v = findViewById(R.id.llTopBarRight);
        TextView tv = ((TextView) findViewById(R.id.tvTopBarRightText));
        if (v != null && tv != null) {
            v.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener(onClickListener);
            tv.setText(text);
            tv.setTextSize(12);
        }
    }

    /**
     * The icon is set as the view's background, not its image, and the llTopBarRight container is
     * left untouched.
     */
    protected final void setTopBarRightView(int res, OnClickListener onClickListener) {
        ImageView tv = ((ImageView) findViewById(R.id.imageTopRight));
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener(onClickListener);
            tv.setBackgroundResource(res);
        }
    }

    protected final void setTopBarLeftView(int res, OnClickListener onClickListener) {
        ImageView tv = ((ImageView) findViewById(R.id.ivTopBarLeft));
        if (tv != null) {
            tv.setImageResource(res);
            tv.setOnClickListener(onClickListener);
        }
    }

    /**
     * Starts ADoorActivity on top of this one without finishing it.
     */
    protected void gotoLogin() {

        Intent intent = new Intent(this, ADoorActivity.class);

        startActivity(intent);
    }

    /***
     * 打开activity 带 resultType 的有关返回数据的意图
     *
     * @param pClass
     */

    protected void openActivityWithResult(Class<?> pClass, int requestCode) {
        openActivityWithResult(pClass, requestCode, null);
    }

    /**
     * Extras are copied only when a bundle is given; the result comes back through
     * onActivityResult with requestCode.
     */
    public void openActivityWithResult(Class<?> pClass, int requestCode, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /***
     * 打开activity
     *
     * @param pClass
     */
    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    protected void openActivity(String pAction) {
        openActivity(pAction, null);
    }

    /**
     * Builds an implicit intent from the action string; startActivity throws
     * ActivityNotFoundException when no activity handles it.
     */
    public void openActivity(String pAction, Bundle pBundle) {
        Intent intent = new Intent(pAction);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    protected void pop_show() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Returns the integer version code as text, e.g. 12 becomes "12", or "" if the package lookup
     * throws.
     */
    public static String getVersionCode(Context ctx) {
        String versionCode = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packInfo = packageManager
                    .getPackageInfo(ctx.getPackageName(), 0);
            versionCode = String.valueOf(packInfo.versionCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * A failure yields "" here, and a null versionName becomes the text "null" through
     * String.valueOf.
     */
    public static String getVersionName(Context ctx) {
        String versionCode = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packInfo = packageManager
                    .getPackageInfo(ctx.getPackageName(), 0);
            versionCode = String.valueOf(packInfo.versionName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getDevice() {
        return Build.MODEL;
    }

    /**
     * @param code
     * @param params
     * @param callback
     */
    protected void getData(String code, String params, StringCallback callback) {
        // The token is read from preferences at send time, so a token saved after onCreate is
        // still sent. The URL is Urls.WEB_SERVER_PATH followed by code, and params travels as the
        // single form field "data".
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + code)
                .addParams("data", params)
                .build()
                .execute(callback);
    }

    /***
     * 上传图片
     *
     * @param code
     * @param name
     * @param file
     * @param callback
     */
    protected void getData(String code, String name, File file, StringCallback callback) {
        // The file is sent as a multipart part named "image" with name as its file name, next to
        // the app_version field.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .addFile("image", name, file)
                .url(Urls.WEB_SERVER_PATH + code)
                .build()
                .execute(callback);
    }

    /**
     * @param code
     * @param callback
     */
    protected void getData(String code, StringCallback callback) {
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + code)
                .build()
                .execute(callback);
    }


    /**
     * 基础的调用
     * @param callback
     */
    protected void getData( StringCallback callback) {
        // Same header and version field, but posts to AppConstant.RONG with no other parameters.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(AppConstant.RONG)
                .build()
                .execute(callback);
    }

    /***
     * 微信调用
     */
    protected void getUserInfo(String openid, String access_token, StringCallback callback) {
        // GET to the WeChat user info endpoint with openid and access_token; the response text
        // goes to callback.
        String url = "https://api.weixin.qq.com/sns/userinfo?";
        // The app_version parameter is sent to the WeChat endpoint as well. OkHttpUtils appends
        // the query parameters to url.
        OkHttpUtils.get()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .url(url)
                .addParams("openid", openid)
                .addParams("access_token", access_token)
                .build()
                .execute(callback);
    }

    /**
     * Returns "获取失败" when the lookup throws; otherwise versionName as it is, which may be null.
     */
    public String getVersion() {
        String versionName;
        try {//获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = null;
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "获取失败";
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy closes the dialog while its window still belongs to a
        // live activity.
        dissmissProgress();
        super.onDestroy();

        if (oBaseActiviy_Broad != null) {
            unregisterReceiver(oBaseActiviy_Broad);
        }

        // Glide's clearMemory must run on the main thread, so the call is guarded.
        if (Util.isOnMainThread()) {
            Glide.get(this).clearMemory();
        }

    }

    /**
     * While the font scale differs from 1 it is reset on each call, e.g. a system setting of 1.3
     * makes sp sizes render as at 1.0.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1f) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * An inner class, so it can finish this activity; the LoginActivity it starts gets the extra
     * "log" set to "main".
     */
    public class MyBaseActiviy_Broad extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();

            Intent i = new Intent(BaseDialogStateActivity.this, LoginActivity.class);
            i.putExtra("log", "main");
            startActivity(i);
        }

    }

}
