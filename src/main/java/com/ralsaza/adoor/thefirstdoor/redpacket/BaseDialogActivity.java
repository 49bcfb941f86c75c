/*
 * Base for activities that open with a translucent window and run their setup through template
 * methods. onCreate sets mActivity, then setContentView binds the annotated fields and calls
 * initDefaultViews, initViews, initEvents, initVariables and loadData in that order. After that it
 * stores the version code and token in static fields and registers a receiver that closes the
 * activity and opens the login screen. Shared helpers cover one reusable progress dialog, top bar
 * setup, starting activities, version lookups and POST requests that carry the app version and a
 * Bearer token read from preferences. onDestroy dismisses the dialog, unregisters the receiver and
 * clears Glide's memory cache.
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

public abstract class BaseDialogActivity extends Activity {
    /**
     * Static, so every instance shares it; onCreate overwrites it on each creation, after the
     * layout and loadData have already run.
     */
    public static String token = "";
    public static String appCode = "";
    /**
     * Shared by the progress helpers. Null means no dialog, and dissmissProgress resets it to null
     * so the next initProgressDialog builds a new one.
     */
    public MProgressDialog progress;
    /**
     * Assigned in onCreate before setContentView, because the setContentView override binds fields
     * through it.
     */
    protected Activity mActivity;
    private MyBaseActiviy_Broad oBaseActiviy_Broad;

    protected abstract void loadData();

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void initVariables();

    protected abstract int getContentViewId();

    /**
     * 获取接口对象
     *
     * @return
     */
    protected final static MoccaApi getMoccaApi() {
        return MyApplication.get().getMoccaApi();
    }

    /**
     * 初始化顶部布局
     */
    private final void initDefaultViews() {
        // 如果顶部有关闭按钮
        setTopBarLeftView(R.mipmap.nav_btn_back, new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT); //设置半透明
        super.onCreate(savedInstanceState);
        // Must come before setContentView: the override passes mActivity to ButterKnife.bind,
        // which would otherwise receive null.
        mActivity = this;

        // A subclass returning 0 gets no layout, and since the init chain lives in setContentView,
        // none of initViews through loadData run either.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());

        }

        // Runs after loadData; the getData helpers read the token from preferences directly, not
        // from this field.
        appCode = String.valueOf(AppUtils.getVersionCode(this));
        token = PreferencesUtils.getString(this, "app_token");
        // 退出广播
        oBaseActiviy_Broad = new MyBaseActiviy_Broad();
        IntentFilter oFilter = new IntentFilter("drc.xxx.yyy.baseActivity");
        // Every live instance registers its own receiver, so one broadcast with this action
        // finishes all of them and each starts a LoginActivity. onDestroy undoes the registration.
        registerReceiver(oBaseActiviy_Broad, oFilter);
    }


    @Override
    public void setContentView(int layoutResID) {
        // Fields are bound right after inflation so initViews and initEvents can use them, and
        // loadData runs last, after the listeners exist.
        super.setContentView(layoutResID);
        ButterKnife.bind(mActivity);
        initDefaultViews();
        initViews();
        initEvents();
        initVariables();
        loadData();
    }

    public void initProgressDialog() {
        initProgressDialog(true, null);
    }

    public void initProgressDialog(boolean mBoolCanCancel, String mStrMsg) {

        initProgressDialog(this, mBoolCanCancel, mStrMsg);
    }

    /**
     * A dialog is built only when none exists; a later call just shows the existing one and
     * ignores the new cancel flag and message. Example: calling (false, "A") then (true, "B")
     * keeps a non-cancelable dialog reading "A" until dissmissProgress clears it.
     */
    public void initProgressDialog(Activity mContext, boolean mBoolCanCancel, String mStrMsg) {
        if (progress == null) {
            progress = new MProgressDialog(mContext, mBoolCanCancel);
            progress.setMessage(mStrMsg);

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
     * Only a showing dialog is dismissed and dropped; one that exists but is hidden stays in the
     * field and is reused.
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

    /* 设置头部标题 */
    protected final void setTopBarTitle(int res) {
        setTopBarTitle(getString(res));
    }

    /* 设置头部标题 */
    protected final void setTopBarTitle(String title) {

        TextView mTvTopBarTitle = (TextView) findViewById(R.id.tvTopBarTitle);
        // A layout without tvTopBarTitle is left unchanged; the other top bar setters follow the
        // same rule for their own views.
        if (mTvTopBarTitle != null) {

            mTvTopBarTitle.setText(title);
        }
    }

    /* 设置头部右边文本按钮 */
    protected final void setTopBarRightView(String str, OnClickListener mOnclick) {
        View mTvTopBarRight = findViewById(R.id.llTopBarRight);
        TextView mtvTopBarRightText = (TextView) findViewById(R.id.tvTopBarRightText);
        // Both the container and the text view must be present, otherwise nothing is shown or
        // wired.
        if (mTvTopBarRight != null && mtvTopBarRightText != null) {
            mTvTopBarRight.setVisibility(View.VISIBLE);
            mtvTopBarRightText.setVisibility(View.VISIBLE);
            mtvTopBarRightText.setOnClickListener(mOnclick);
            mtvTopBarRightText.setText(str);
        }
    }

    /* 设置头部右边背景 */
    protected final void setTopBarRightViewBackground(String str, OnClickListener mOnclick) {
        View mTvTopBarRight = findViewById(R.id.llTopBarRight);
        TextView mtvTopBarRightText = (TextView) findViewById(R.id.tvTopBarRightText);
        if (mTvTopBarRight != null && mtvTopBarRightText != null) {
            mTvTopBarRight.setVisibility(View.VISIBLE);
            mtvTopBarRightText.setVisibility(View.VISIBLE);
            mtvTopBarRightText.setOnClickListener(mOnclick);
            mtvTopBarRightText.setText(str);
            // Differs from setTopBarRightView(String, ...) only in this size, which
            // TextView.setTextSize(float) reads as scaled pixels.
            mtvTopBarRightText.setTextSize(12);
        }
    }

    /* 设置头部右边背景 */
    protected final void setTopBarRightView(int res, OnClickListener mOnclickListener) {

        ImageView imageTopRight = (ImageView) findViewById(R.id.imageTopRight);
        if (imageTopRight != null) {
            imageTopRight.setVisibility(View.VISIBLE);
            imageTopRight.setOnClickListener(mOnclickListener);
            // The icon is applied as the view's background, not as its image source.
            imageTopRight.setBackgroundResource(res);

        }
    }

    /**
     * 设置头部左边背景
     *
     * @param res
     * @param listener
     */
    protected final void setTopBarLeftView(int res, OnClickListener listener) {
        // initDefaultViews calls this for every subclass, so any layout with ivTopBarLeft gets a
        // back icon that finishes the activity.
        ImageView mImageView = (ImageView) findViewById(R.id.ivTopBarLeft);
        if (mImageView != null) {
            mImageView.setImageResource(res);
            mImageView.setOnClickListener(listener);
        }
    }

    protected void gotoLogin() {
        // 不需要返回结果
        Intent intent = new Intent(this, ADoorActivity.class);
        // Starts ADoorActivity without finishing this one.
        startActivity(intent);
    }

    protected void openActivityWithResult(Class<?> pClass, int pRequestCode) {
        openActivityWithResult(pClass, pRequestCode, null);
    }

    public void openActivityWithResult(Class<?> pClass, int pRequestCode, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        // pRequestCode comes back in onActivityResult, which here only forwards to the superclass.
        startActivityForResult(intent, pRequestCode);
    }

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


    public void openActivity(String pAction, Bundle pBundle) {
        // Builds an implicit intent from the action string; startActivity throws
        // ActivityNotFoundException if no activity handles it.
        Intent intent = new Intent(pAction);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }


    public static String getVersionCode(Context context) {
        // Stays empty if the package lookup throws.
        String versionCode = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = String.valueOf(info.versionCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获得版本名称
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        String versionCode = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // String.valueOf turns a null versionName into "null", while a failed lookup leaves
            // the empty string.
            versionCode = String.valueOf(info.versionName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getDevice() {

        return Build.MODEL;
    }

    // 子类实现该方法，如果需要弹出框则重写
    protected void pop_show() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * id- 带参数- code指令- data数据 stringcallback- 回调
     *
     * @param Url
     * @param id
     * @param callback
     */

    protected void getData(String Url, String id, StringCallback callback) {
        // Every request helper posts app_version and a Bearer header built from the stored
        // app_token. This overload also adds id as the data parameter, and OkHttpUtils delivers
        // the result to the callback.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + Url)
                .addParams("data", id)
                .build()
                .execute(callback);
    }


    /**
     * 图片上传
     *
     * @param Url
     * @param id       文件名
     * @param name     文件
     * @param callback
     */

    protected void getData(String Url, String id, File name, StringCallback callback) {
        // Sends a multipart post whose image part uses id as its file name and the given file as
        // its content.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .addFile("image", id, name)
                .url(Urls.WEB_SERVER_PATH + Url)
                .build()
                .execute(callback);
    }


    /**
     * null 返回接口- code指令- data数据 stringcallback- 回调
     *
     * @param Url
     * @param callback
     */

    protected void getData(String Url, StringCallback callback) {
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + Url)
                .build()
                .execute(callback);
    }


    /**
     * 获取融云token
     *
     * @param callback
     */

    protected void getData(StringCallback callback) {
        // Posts to the fixed AppConstant.RONG address instead of a path under the web server base.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(AppConstant.RONG)
                .build()
                .execute(callback);
    }

    /**
     * 第三方登录后 获取用户信息
     *
     * @param openid       （用户的唯一标识）
     * @param access_token （用户授权调用凭证）
     */
    protected void getUserInfo(String openid, String access_token, StringCallback callback) {
        String url = "https://api.weixin.qq.com/sns/userinfo?";
        // A GET request that sends openid and access_token as query parameters and has no
        // Authorization header.
        OkHttpUtils.get()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .url(url)
                .addParams("openid", openid)
                .addParams("access_token", access_token)
                .build()
                .execute(callback);
    }


    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public String getVersion() {
        // Returned when the lookup fails, unlike getVersionName, which returns an empty string.
        String version = "获取失败";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy releases the dialog's window while the activity still
        // exists.
        dissmissProgress();
        super.onDestroy();

        // Null only if onCreate never reached the registration.
        if (oBaseActiviy_Broad != null) {
            unregisterReceiver(oBaseActiviy_Broad);
        }

        // Glide's clearMemory must run on the main thread, so the cache is left alone when this
        // runs elsewhere.
        if (Util.isOnMainThread()) {
            Glide.get(this).clearMemory();
        }
    }

    // 退出广播
    public class MyBaseActiviy_Broad extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // Finishes this activity first, then opens LoginActivity with the extra log set to
            // "main".
            finish();
            Intent intent = new Intent(BaseDialogActivity.this, LoginActivity.class);
            intent.putExtra("log", "main");
            startActivity(intent);
        }
    }

    /**
     * 设置系统字体不随着系统文字放大而放大
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // 系统字体大小改变时修饰Activity的Resources对象使字体不会随系统字体大小改变而改变
        if (res.getConfiguration().fontScale != 1.0f) { // non-default
            Configuration configuration = new Configuration();
            configuration.setToDefaults();// 设置默认
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

}
