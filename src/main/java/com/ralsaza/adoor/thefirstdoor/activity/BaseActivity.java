/*
 * Base class for the app's screens. onCreate finishes a duplicate launcher start, registers the
 * activity with the application, reads intent extras and sets the layout, and setContentView then
 * runs each subclass's init chain. It also gives subclasses top-bar helpers, navigation shortcuts
 * and POST helpers that attach the app version and a bearer token read from preferences. There are
 * two independent progress dialogs, and a loading, empty and error overlay that works only when
 * getLoadingTargetView returns a view. A touch outside a focused EditText hides the soft keyboard
 * unless it lands on a view listed in mHideSoftInputExceViews.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.base.ActivityAssistMethods;
import com.ralsaza.adoor.thefirstdoor.activity.base.DelayHandle;
import com.ralsaza.adoor.thefirstdoor.activity.base.NetChangeObserver;
import com.ralsaza.adoor.thefirstdoor.activity.base.NetworkUtil;
import com.ralsaza.adoor.thefirstdoor.activity.base.loading.VaryViewHelperController;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.protocol.MoccaApi;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.view.MProgressDialog;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AutoLayoutActivity implements ActivityAssistMethods {
    /**
     * Static, so every screen shares them. Each completed onCreate overwrites both, so they hold
     * the values read by the most recently created screen and stay empty strings until the first
     * one.
     */
    public static String appCode = "", token = "";
    /**
     * The custom dialog used by initProgressDialog and showProgress. dissmissProgress sets it back
     * to null, so the next initProgressDialog builds a fresh dialog with the new cancel flag and
     * message.
     */
    public MProgressDialog progress;
    /**
     * Assigned lazily by popupInputMethodWindow, dismissInputManager and dispatchTouchEvent, so it
     * is null until one of them runs.
     */
    protected InputMethodManager mInputManager;
    protected Activity mActivity;
    private static final String TAG = "RalsaZa";

    protected Context mContext = null;

    private VaryViewHelperController mVaryViewHelperController = null;

    protected NetChangeObserver mNetChangeObserver = null;

    /**
     * Views where a touch-down leaves the keyboard open even though it falls outside the focused
     * EditText. The list starts empty, and subclasses in this package add to it.
     */
    List<View> mHideSoftInputExceViews = new ArrayList<View>();

    /**
     * Separate from progress: a plain platform dialog driven by showProgressDialog and
     * dismissProgressDialog. It is created once and reused, never reset to null.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-root activity started with MAIN plus LAUNCHER means the launcher icon was tapped
        // while the task already exists. Finishing returns the user to the existing stack instead
        // of stacking a second copy. The return skips everything below, so for this instance no
        // receiver is registered and no views are bound.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // transitionAnim runs here on open and again in finish, so a subclass's chosen mode
        // applies both ways. While toggleOverridePendingTransition returns false, the default, it
        // does nothing.
        transitionAnim();
        mContext = this;
        //加入Activity到管理器
        MyApplication.addActivity(this);
        // 实例化网络改变监听器对象
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetworkUtil.NetType type) {
                super.onNetConnected(type);
                // Runs the overridable hook after the base observer's own handling. The hooks in
                // this class are empty.
                onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                super.onNetDisConnect();
                onNetworkDisConnected();
            }
        };

        // ButterKnife.bind in setContentView binds through mActivity, so this must be assigned
        // before setContentView is called below.
        mActivity = this;
        // Level 21 is the first one with setStatusBarColor. The ARGB value is an opaque dark grey.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(0xff2b2b2b);
        }
        //通过bundle获取数据时，在getBundleExtras中实现
        Bundle extras = getIntent().getExtras();
        // getBundleExtras runs only when the intent carries extras, so subclasses get no call for
        // an intent without them. It runs before setContentView, so the init chain there can use
        // what it reads, but the views are not bound yet.
        if (extras != null) {
            getBundleExtras(extras);
        }
        // Returning 0 skips setContentView and with it the whole init chain, including loadData. A
        // subclass that later calls setContentView(int) itself still gets the chain, because that
        // overload is overridden here.
        int layoutResID = getContentViewId();
        if (layoutResID != 0) {
            setContentView(layoutResID);
        }

        // These are read after setContentView, so the init chain and loadData still see the
        // previous screen's appCode and token, or empty strings on the first screen.
        appCode = String.valueOf(AppUtils.getVersionCode(this));
        token = PreferencesUtils.getString(this, "app_token");
        //广播 注册
        oBaseActiviy_Broad = new MyBaseActiviy_Broad();
        IntentFilter intentFilter = new IntentFilter(
                "drc.xxx.yyy.baseActivity");
        // Registered for the activity's lifetime and unregistered in onDestroy.
        // MyBaseActiviy_Broad's onReceive is empty, so a broadcast with this action changes
        // nothing here.
        registerReceiver(oBaseActiviy_Broad, intentFilter);
    }

    /**
     * Empty default. Subclasses override it to copy values out of the starting intent's extras.
     */
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Every subclass's init chain runs here, and only when getContentViewId returns non-zero:
     * bind, top bar default, initViews, initEvents, initVariables, the loading controller, then
     * loadData. onCreate calls getBundleExtras first, so these steps can read values that
     * getBundleExtras sets.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Depends on mActivity, which onCreate sets before it calls setContentView.
        ButterKnife.bind(mActivity);
        // The default back arrow is installed before initViews, so a subclass can replace the left
        // icon or its click handler there.
        initDefaultViews();
        initViews();
        initEvents();
        initVariables();
        // This is built before loadData, so loadData can call showLoading or showEmpty.
        initVaryViewHelperController();
        loadData();
    }

    /**
     * The back arrow calls finish. If the layout has no ivTopBarLeft view, nothing happens.
     */
    private final void initDefaultViews() {
        setTopBarLeftView(R.mipmap.nav_btn_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * With the default null, no overlay controller is built, and every showLoading, showEmpty,
     * showError, showCustomView, showNetworkError and restore call throws
     * IllegalArgumentException.
     */
    protected View getLoadingTargetView() {
        return null;
    }

    protected static final MoccaApi getMoccaApi() {
        return MyApplication.get().getMoccaApi();
    }

    /**
     * The dialog is cancelable and has no message.
     */
    public void initProgressDialog() {
        this.initProgressDialog(true, null);
    }

    public void initProgressDialog(boolean cancel, String message) {
        this.initProgressDialog(this, cancel, message);
    }

    /**
     * The parameter mContext hides the field of the same name. Once progress exists, cancel and
     * message are ignored and the dialog is only shown again. For example,
     * initProgressDialog(false, "A") followed by initProgressDialog(true, "B") shows the first
     * dialog, still non-cancelable, with "A".
     */
    public void initProgressDialog(Activity mContext, boolean cancel, String message) {
        if (progress == null) {
            progress = new MProgressDialog(mContext, cancel);
            progress.setMessage(message);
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
     * progress is cleared only when the dialog was showing. A dialog that was built but is hidden
     * stays, and the next initProgressDialog reuses it.
     */
    public void dissmissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
            progress = null;
        }
    }

    /**
     * Layout resource for setContentView; 0 means the base class sets no layout and runs no init
     * chain.
     */
    protected abstract int getContentViewId();

    public final void toast(String res) {
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a fixed network-error text as a short toast.
     */
    protected final void netError() {
        toast("网络错误,请检查网络后重试！");
    }

    protected final void setTopBarTitle(int res) {
        setTopBarTitle(getString(res));
    }

    /**
     * Does nothing when the layout has no tvTopBarTitle view.
     */
    protected final void setTopBarTitle(String res) {
        TextView title = (TextView) findViewById(R.id.tvTopBarTitle);
        if (title != null) {
            title.setText(res);
        }
    }

    /**
     * Acts only when both the container and the text view exist. The listener goes on the text
     * view, not on the container.
     */
    protected final void setTopBarRightView(String str, View.OnClickListener onClickListener) {
        View view = findViewById(R.id.llTopBarRight);
        TextView textView = (TextView) findViewById(R.id.tvTopBarRightText);
        if (view != null && textView != null) {
            view.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(onClickListener);
            textView.setText(str);
        }
    }

    /**
     * Same as setTopBarRightView(String, listener), plus a text size of 12, which
     * setTextSize(float) treats as sp.
     */
    protected final void setTopBarRightViewBackground(String str, View.OnClickListener onClickListener) {
        View view = findViewById(R.id.llTopBarRight);
        TextView textView = (TextView) findViewById(R.id.tvTopBarRightText);
        if (view != null && textView != null) {
            view.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(onClickListener);
            textView.setText(str);
            textView.setTextSize(12);
        }
    }

    /**
     * The icon is set as the background, not the image source, so it stretches to the view's
     * bounds. The left view uses setImageResource instead.
     */
    protected final void setTopBarRightView(int res, View.OnClickListener onClickListener) {
        ImageView imageView = (ImageView) findViewById(R.id.imageTopRight);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(onClickListener);
            imageView.setBackgroundResource(res);
        }
    }

    protected final void setTopBarLeftView(int res, View.OnClickListener onClickListener) {
        ImageView view = (ImageView) findViewById(R.id.ivTopBarLeft);
        if (view != null) {
            view.setImageResource(res);
            view.setOnClickListener(onClickListener);
        }
    }

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void initVariables();

    /**
     * The last step of the chain. It runs after the overlay controller exists, so it may call
     * showLoading or showEmpty.
     */
    protected abstract void loadData();

    /**
     * Starts ADoorActivity without flags, so the current screen stays on the back stack.
     */
    protected void gotoLogin() {
        Intent intent = new Intent(this, ADoorActivity.class);
        startActivity(intent);
    }

    protected void openActivityWithResult(Class<?> pClass, int requestCode) {
        openActivityWithResult(pClass, requestCode, null);
    }

    /**
     * Extras are copied only when the bundle is non-null. The result comes back through
     * onActivityResult under requestCode.
     */
    public void openActivityWithResult(Class<?> pClass, int requestCode, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) intent.putExtras(pBundle);
        startActivityForResult(intent, requestCode);
    }

    protected void openActivity(Class<?> pClass) {
        this.openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) intent.putExtras(pBundle);
        startActivity(intent);
    }

    protected void openActivity(String pAction) {
        openActivity(pAction, null);
    }

    /**
     * Builds an implicit intent from the action alone. startActivity throws
     * ActivityNotFoundException when no activity handles it.
     */
    public void openActivity(String pAction, Bundle pBundle) {
        Intent intent = new Intent(pAction);
        if (pBundle != null) intent.putExtras(pBundle);
        startActivity(intent);
    }
    /*
     *获取当前版本号
     */
    public static String getVersionCode(Context context) {
        // Stays empty when the package lookup throws; the exception is only printed.
        String versionCode = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);

            versionCode = String.valueOf(pi.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    /*
     *获取当前版本名
     */
    public static String getVersionName(Context context) {
        String versionCode = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // String.valueOf turns a null versionName into the text "null" rather than returning
            // null.
            versionCode = String.valueOf(pi.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getDevice() {
        String device = Build.MODEL; //获取设备型号，如MI2SC
        return device;
    }

    protected void pop_show() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every result is forwarded to the share SDK so its callbacks can complete. Any
            // Throwable from it is swallowed, so result handling goes on.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Throwable e) {

        }

    }


    /**
     * 项目所有接口这个方法调用
     *
     * @param code
     * @param data
     * @param stringCallback
     */

    protected void getData(String code, String data, StringCallback stringCallback) {
        // The token is read from preferences at call time, not from the static token field, so a
        // token saved after onCreate is used. The URL is WEB_SERVER_PATH with code appended as is.
        // The form body carries app_version and data, and the callback receives the response as a
        // string.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + code)
                .addParams("data", data)
                .build().
                execute(stringCallback);
        // Logged after the request has been handed to OkHttpUtils.
        Log.i("1248", "url------" + Urls.WEB_SERVER_PATH + code);

    }

    /**
     * 项目所有图片这个方法调用
     *
     * @param code
     * @param name
     * @param file
     * @param stringCallback
     */
    protected void getData(String code, String name, File file, StringCallback stringCallback) {
        // addFile makes this a multipart request. The file goes under the form field "image", with
        // name as its file name.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + code)
                .addFile("image", name, file)
                .build().
                execute(stringCallback);
    }

    protected void getDataVideo(String code, String name, File file, boolean
            is_last, StringCallback stringCallback) {
        // is_last is sent as the text "true" or "false". The file also travels under the field
        // "image".
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + code)
                .addParams("is_last", String.valueOf(is_last))
                .addFile("image", name, file)
                .build().
                execute(stringCallback);
    }

    /**
     * Besides app_version, the body carries no parameters; code only selects the endpoint.
     */
    protected void getData(String code, StringCallback stringCallback) {
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + code)
                .build().execute(stringCallback);
    }

    /**
     * Posts to AppConstant.RONG instead of a path under WEB_SERVER_PATH.
     */
    protected void getData(StringCallback stringCallback) {
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(AppConstant.RONG)
                .build().execute(stringCallback);
    }

    protected void getUserInfo(String openid, String access_token, StringCallback stringCallback) {
        // This is a GET with openid and access_token as query parameters; the app_version value
        // goes along too.
        String url = "https://api.weixin.qq.com/sns/userinfo?";
        // Unlike the POST helpers, this request has no Authorization header.
        OkHttpUtils
                .get()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .url(url).addParams("openid", openid)
                .addParams("access_token", access_token).build().execute(stringCallback);
    }

    /**
     * Unlike getVersionName, a failure returns a fixed failure text instead of an empty string.
     */
    public String getVersion() {
        String version = "";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;

        } catch (Exception e) {
            e.printStackTrace();
            version = "获取失败";
        }
        return version;
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy, so neither outlives the window.
        dissmissProgress();
        dismissProgressDialog();
        super.onDestroy();
        // The receiver is null only when onCreate returned early for a duplicate launcher start.
        if (oBaseActiviy_Broad != null)
            unregisterReceiver(oBaseActiviy_Broad);
        // 清理Glide内存缓存
        if (Util.isOnMainThread()) {
            Glide.get(this).clearMemory();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {
            config = new Configuration();
            //这里设置为1为标准字体大小
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }


    protected void logE(String log) {
        // The output is prefixed with the subclass name, for example "FooActivity : msg" under the
        // tag RalsaZa.
        Log.e(TAG, getClass().getSimpleName() + " : " + log);
    }

    @Override
    public void finish() {
        // transitionAnim runs after super.finish, so its overridePendingTransition applies to the
        // closing transition.
        super.finish();
        hintKeyBroad();
        transitionAnim();
    }

    /**
     * getLoadingTargetView is called twice, so it should return the same view each time. A null
     * result leaves the controller null.
     */
    protected void initVaryViewHelperController() {
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    protected void hintKeyBroad() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden unless the window's soft input mode is exactly STATE_HIDDEN, and
        // only when some view has focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 是否切换Activity的时候使用动画，默认不使用
     *
     * @return
     */
    protected boolean toggleOverridePendingTransition() {
        // Subclasses return true to turn on the transition chosen by
        // getOverridePendingTransitionMode.
        return false;
    }

    /**
     * 切换Activity时候的动画效果
     *
     * @return
     */
    protected TransitionMode getOverridePendingTransitionMode() {
        // Read only when toggleOverridePendingTransition returns true.
        return null;
    }

    /**
     * Activity切换动画的方式
     */
    public enum TransitionMode {
        /**
         * 左右切换
         */
        LEFT,
        /**
         * 由右切到左
         */
        RIGHT,
        /**
         * 上下切换
         */
        TOP, BOTTOM,
        /**
         * 放大缩小切换
         */
        SCALE,
        /**
         * 淡进淡出
         */
        FADE,
        /**
         * 淡进淡出和放大缩小综合
         */
        FADE_AND_SCALE;
    }

    /**
     * 切换Activity时使用的动画效果
     */
    private void transitionAnim() {
        // Each mode maps to a pair of enter and exit animation resources.
        if (toggleOverridePendingTransition()) {
            switch (getOverridePendingTransitionMode()) {
                case LEFT:
                    this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    break;
                case RIGHT:
                    this.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                    break;
                case TOP:
                    this.overridePendingTransition(R.anim.top_in, R.anim.top_out);
                    break;
                case BOTTOM:
                    this.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                    break;
                case SCALE:
                    this.overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
                    break;
                case FADE:
                    this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    break;
                case FADE_AND_SCALE:
                    this.overridePendingTransition(R.anim.fade_and_scale_in, R.anim.fade_and_scale_out);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Called from mNetChangeObserver; empty by default.
     */
    protected void onNetworkConnected(NetworkUtil.NetType type) {
    }

    /**
     * Called from mNetChangeObserver; empty by default.
     */
    protected void onNetworkDisConnected() {
    }

    @Override
    public void showProgressDialog() {
        // Created lazily on first use and reused afterwards.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        if(!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void showLoading(String msg) {
        // Throws when getLoadingTargetView returned null at setup. A null message leaves the text
        // to the controller.
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        mVaryViewHelperController.showLoading(msg);
    }

    @Override
    public void showEmpty() {
        // Passes an empty string, while showEmpty(listener) passes a null message.
        showEmpty("");
    }

    @Override
    public void showEmpty(String msg) {
        showEmpty(msg, null);
    }

    @Override
    public void showEmpty(View.OnClickListener onClickListener) {
        showEmpty(null, onClickListener);
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        mVaryViewHelperController.showEmpty(msg, onClickListener);
    }

    @Override
    public void showEmpty(int img, String msg, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        mVaryViewHelperController.showEmpty(img, msg, onClickListener);
    }

    @Override
    public void showEmptyImg(int img, String msg, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        mVaryViewHelperController.showEmptyImg(img, msg, onClickListener);
    }

    @Override
    public void showError() {
        // Passes an empty message and no listener.
        showError("");
    }

    @Override
    public void showError(View.OnClickListener onClickListener) {
        showError("", onClickListener);
    }

    @Override
    public void showError(String msg) {
        showError(msg, null);
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        mVaryViewHelperController.showError(msg, onClickListener);
    }

    @Override
    public void showCustomView(View view) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        mVaryViewHelperController.showCustomView(view);
    }

    @Override
    public void showNetworkError() {
        showNetworkError(null);
    }

    @Override
    public void showNetworkError(View.OnClickListener onClickListener) {
        if (mVaryViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        mVaryViewHelperController.showNetworkError(onClickListener);
    }

    @Override
    public void restore() {
        if (mVaryViewHelperController == null) {
            // The same check as the other overlay calls, but with a different exception message.
            throw new IllegalArgumentException("未初始化mVaryViewHelperController");
        }
        mVaryViewHelperController.restore();
    }

    /**
     * KITKAT is the first level with FLAG_TRANSLUCENT_STATUS. The flag is set with OR or cleared
     * with AND-NOT, so the window's other flags stay unchanged.
     */
    protected void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    public void popupInputMethodWindow() {
        // The toggle runs after a 250 ms delay. Because it toggles, it opens the keyboard when
        // hidden and closes it when already shown.
        DelayHandle.delay(250L, new Runnable() {

            @Override
            public void run() {
                mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * 自动隐藏软键盘
     */
    protected void dismissInputManager() {
        // Does nothing when no view has focus.
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            mInputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 是否添加软键盘disatchtouchevent，子类实现该方法，return false，需要手动在Activity或者Fragment中分发dispatchevent，最后要返回super.dispatchEvent
     * 不然返回true
     *
     * @return 是否添加disaptchevent事件，
     */
    protected boolean hasAddDispatchTouchEvent() {
        // Default true. A subclass that returns false turns off the outside-touch keyboard hiding
        // in dispatchTouchEvent.
        return true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (hasAddDispatchTouchEvent()) {

            // Only the start of a gesture is checked, not moves or lifts.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // Acts only when the focused view is an EditText attached to a window.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null && getCurrentFocus() instanceof EditText) {
                    Rect mRect = new Rect();
                    boolean isContained = false;
                    if (mHideSoftInputExceViews != null) {
                        for (View view : mHideSoftInputExceViews) {
                            // Each excepted view's global visible rect is tested against the touch
                            // point. For example, a view at (0,1000)-(1080,1150) contains a touch
                            // at (500,1100), so the keyboard stays open.
                            view.getGlobalVisibleRect(mRect);
                            if (mRect.contains((int) event.getX(), (int) event.getY())) {
                                isContained = true;
                                break;
                            }
                        }
                        // The early return skips the focused-field check below, so the keyboard is
                        // left as it is.
                        if (isContained) {
                            return super.dispatchTouchEvent(event);
                        }
                    }
                    getCurrentFocus().getGlobalVisibleRect(mRect);
                    // A touch inside the focused field keeps the keyboard. A touch anywhere else
                    // hides it.
                    if (!mRect.contains((int) event.getX(), (int) event.getY())) {
                        if (mInputManager == null) {
                            mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        }
                        mInputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }
        // The event is always passed on; hiding the keyboard does not consume the touch.
        return super.dispatchTouchEvent(event);
    }



    /**
     * Receiver registered in onCreate for the fixed action. Its onReceive body is empty.
     */
    public class MyBaseActiviy_Broad extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Set in onCreate and unregistered in onDestroy. It stays null when onCreate returned early.
     */
    private MyBaseActiviy_Broad oBaseActiviy_Broad;

    @Override
    public Context getContext() {
        // Returns this once onCreate has run, and null before.
        return mContext;
    }
}
