/*
 * Inflates a subclass's layout, runs its setup hooks in a fixed order, and supplies shared
 * helpers. The helpers cover a lazily created progress dialog, top-bar setters, toasts, activity
 * launching, authenticated form POSTs through OkHttpUtils, and local logout. onCreateView calls
 * initView, initViews and loadData in that order, so subclasses bind views first, attach listeners
 * second and start requests last. One progress dialog field is reused across calls, and getData
 * adds the stored app token and the app version to each request.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.protocol.MoccaApi;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.view.MProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseFaragment extends Fragment {

    /**
     * Set in onAttach and again in onCreateView; toast, the activity launchers and setExit use it
     * as their Context.
     */
    protected Activity mContext;

    public MProgressDialog progress;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void loadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity.
        mContext = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    protected BaseActivity mActivity;

    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // initView must bind views before initViews attaches listeners to them; loadData runs
        // last, when the views are ready to be filled.
        initView(view, savedInstanceState);
        initViews();
        loadData();
        if (PreferencesUtils.getBoolean(mContext, "is_first_load", false)) {

        }
        return view;
    }

    protected static final MoccaApi getMoccaApi() {
        return MyApplication.get().getMoccaApi();
    }


    //初始化加载框
    public void initProgressDialog() {
        initProgressDialog(true, "");
    }

    public void initProgressDialog(boolean cancel, String message) {
        // Creates the dialog if needed and shows it at once.
        initProgressDialog(getActivity(), cancel, message);
        showProgress();
    }

    public void initProgressDialog(Context mContext, boolean cancel, String message) {
        // A dialog is created only when none exists, so cancel and message take effect on the
        // first call only. For example, if initProgressDialog() first builds one with an empty
        // message, a later initProgressDialog(true, "加载中...") reuses it and still shows no text.
        // mContext must be an Activity because of the cast.
        if (progress == null) {
            progress = new MProgressDialog((Activity) mContext, cancel);
            progress.setMessage(message);
            progress.setCanceledOnTouchOutside(cancel);
        }
    }

    public void showProgress() {
        // Checking isShowing first means that two show calls in a row show the dialog once.
        if (progress != null && !progress.isShowing()) {
            progress.show();
        }
    }

    //取消进度条

    public void dissmissProgress() {
        // Likewise, dismissing an absent or hidden dialog does nothing.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    protected final void setTopBarTitle(int res) {
        setTopBarTitle(getString(res));
    }

    protected final void setTopBarTitle(String res) {
        // getView() is null before onCreateView returns and after the view is destroyed, so the
        // top-bar setters work only in between. A layout without the top-bar ids makes each of
        // them do nothing.
        TextView title = (TextView) getView().findViewById(R.id.tvTopBarTitle);
        if (title != null) {
            title.setText(res);
        }
    }

    protected final void setTopBarRightView(String rightText, View.OnClickListener onClickListener) {
        View tvTopBarRight = getView().findViewById(R.id.llTopBarRight);
        TextView text = (TextView) getView().findViewById(R.id.tvTopBarRightText);
        if (tvTopBarRight != null && text != null) {
            tvTopBarRight.setVisibility(View.VISIBLE);
            tvTopBarRight.setOnClickListener(onClickListener);
            text.setText(rightText);
        }
    }

    protected final void setTopBarLeftView(int res, View.OnClickListener listener) {
        ImageView ivTopBarLeft = (ImageView) getView().findViewById(R.id.ivTopBarLeft);
        if (ivTopBarLeft != null) {
            ivTopBarLeft.setImageResource(res);
            ivTopBarLeft.setOnClickListener(listener);
        }
    }


    public final void toast(String res) {
        Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show();
    }

    protected final void netError() {
        toast("网络错误,请检查网络后重试！");
    }

    protected void openActivityWithResult(Class<?> pClass, int requestCode) {
        openActivityWithResult(pClass, requestCode, null);
    }

    public void openActivityWithResult(Class<?> pClass, int requestCode, Bundle pBundle) {
        // A null bundle starts the activity with no extras; the result comes back to this
        // fragment's onActivityResult.
        Intent intent = new Intent(mContext, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, requestCode);

    }

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(mContext, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    //将数据以string类型发送  数据体为json
    protected void getData(String code, String data, StringCallback stringCallback) {
        // Form POST to WEB_SERVER_PATH plus code, with app_version and the JSON text as the data
        // parameter and the stored app_token as a Bearer header. The request is tagged with the
        // host activity, so it can be cancelled by that tag.
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(MyApplication.mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + code)
                .addParams("data", data)
                .tag(getActivity())
                .build()
                .execute(stringCallback);
    }


    //请求数据不带参数
    protected void getData(String code, StringCallback stringCallback) {
        // Same request as above without the data parameter.
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(MyApplication.mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(MyApplication.mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + code)
                .tag(getActivity())
                .build()
                .execute(stringCallback);
    }

    protected void openActivity(String pAction) {
        openActivity(pAction, null);
    }

    public void openActivity(String pAction, Bundle pBundle) {
        // Starts an activity by intent action string rather than by class.
        Intent intent = new Intent(pAction);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * Logs out locally. It clears the three saved-login flags, the token and the chat nickname,
     * sets show_pop to false, and resets the JPush alias and tags. It then sends two broadcasts,
     * the second carrying closeAll set to 1.
     */
    public void setExit() {
        //登陆状态存储
        PrefsUtils.savePrefBoolean(mContext, "e_isSave", false);
        PrefsUtils.savePrefBoolean(mContext, "isSave", false);
        PrefsUtils.savePrefBoolean(mContext, "b_isSave", false);
        PreferencesUtils.putString(mContext, "app_token", "");
        PreferencesUtils.putString(mContext, "RIM_nickname", "");
        PreferencesUtils.putBoolean(mContext, "show_pop", false);

        final Set<String> set = new HashSet<>();

        // An empty alias with an empty tag set clears what JPush has registered for this device;
        // the callback only logs the status code.
        JPushInterface.setAliasAndTags(mContext, "", JPushInterface.filterValidTags(set), new TagAliasCallback() {
            @Override
            public void gotResult(int status, String alias, Set<String> tags) {
                Log.i("JPush", "Jpush status: " + status);

            }
        });
        //发送广播
        Intent mIntent = new Intent("onlyonelogin");
        mContext.sendBroadcast(mIntent);
        Intent mIntent2 = new Intent("drc.xxx.yyy.baseActivity");
        mIntent2.putExtra("closeAll", 1);
        mContext.sendBroadcast(mIntent2);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
