/*
 * Abstract fragment base that builds its view through a fixed sequence and gives subclasses shared
 * helpers. onCreateView stores the host activity in mContext, inflates getLayoutId(), then runs
 * initView, initViews and loadData in that order. It keeps one progress dialog in the shared
 * progress field, fills top-bar views when the layout has them, shows toasts, starts activities by
 * class or action, and posts form requests that carry the app version and a bearer token from
 * preferences.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.netcallback.BackHandledFragment;
import com.ralsaza.adoor.thefirstdoor.protocol.MoccaApi;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.view.MProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public abstract class MBaseFaragment extends BackHandledFragment {

  protected BaseActivity mActivity;
  protected Activity mContext;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  protected BaseActivity getHoldingActivity() {

    return mActivity;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // toast and the openActivity helpers read mContext, so they work only after this has run.
    mContext = getActivity();
    // Passing false lets the container supply only layout parameters; the fragment's view is
    // returned and attached by the framework.
    View view = inflater.inflate(getLayoutId(), container, false);
    // This order makes anything set up in initView available to the listener wiring in initViews
    // and to the first load in loadData.
    initView(view, savedInstanceState);
    initViews();
    loadData();
    return view;
  }

  protected abstract int getLayoutId();

  protected abstract void initView(View view, @Nullable Bundle savedInstanceState);

  protected abstract void initViews();

  protected abstract void loadData();

  /**
   * ======================================================================================
   * 网络请求
   */
  protected final static MoccaApi getMoccaApi() {

    return MyApplication.get().getMoccaApi();
  }

  public MProgressDialog progress;

  public void initProgressDialog() {

    // Defaults to a cancelable dialog with no message.
    initProgressDialog(true, null);
  }

  public void initProgressDialog(boolean cancel, String message) {

    initProgressDialog(getActivity(), cancel, message);
  }

  /**
   * The mContext parameter shadows the field and must be an Activity, because it is cast to one
   * below.
   */
  public void initProgressDialog(Context mContext, boolean cancel, String message) {

    // There is at most one showing dialog. While one is showing, further calls do not create,
    // re-show or re-label it.
    if (progress == null || !progress.isShowing()) {
      progress = new MProgressDialog((Activity) mContext, cancel);
      progress.setMessage(message);
      showProgress();
    }
  }

  public void showProgress() {

    if (progress != null && !progress.isShowing()) {
      progress.show();
    }
  }

  public void dissmissProgress() {

    if (progress != null && progress.isShowing()) {
      progress.dismiss();
      // Dropping the reference makes the next initProgressDialog build a fresh dialog with its own
      // message.
      progress = null;
    }
  }

  /**
   * ======================================================================================
   * 基本操作
   */
  protected final void setTopBarTitle(int res) {

    setTopBarTitle(getString(res));
  }

  protected final void setTopBarTitle(String res) {

    // getView() is null before onCreateView returns or after the view is destroyed, so these
    // top-bar helpers need a live view; a layout without the title view is left unchanged.
    TextView title = (TextView) getView().findViewById(R.id.tvTopBarTitle);
    if (title != null) {
      title.setText(res);
    }
  }

  protected final void setTopBarRightView(String rightText, View.OnClickListener onClickListener) {

    View tvTopBarRight = getView().findViewById(R.id.llTopBarRight);
    TextView text = (TextView) getView().findViewById(R.id.tvTopBarRightText);
    // Both views must exist; otherwise nothing is shown, wired or labelled.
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

    // Uses the context captured in onCreateView rather than getActivity().
    Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show();
  }

  protected final void netError() {

    toast("网络错误,请检查网络后重试！");
  }

  /**
   * ======================================================================================
   * 页面跳转
   */
  protected void openActivityWithResult(Class<?> pClass, int requestCode) {

    openActivityWithResult(pClass, requestCode, null);
  }

  public void openActivityWithResult(Class<?> pClass, int requestCode, Bundle pBundle) {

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

  protected void openActivity(String pAction) {

    openActivity(pAction, null);
  }

  public void openActivity(String pAction, Bundle pBundle) {

    // Builds an implicit intent from the action string alone, so the system resolves the target
    // activity.
    Intent intent = new Intent(pAction);
    if (pBundle != null) {
      intent.putExtras(pBundle);
    }
    startActivity(intent);
  }

  /**
   * ======================================================================================
   * 网络请求
   */
  protected void getData(String code, String data, StringCallback stringCallback) {

    // Sends a POST form to Urls.WEB_SERVER_PATH + code with the version code as app_version, the
    // caller's string as data, and an Authorization header built from "Bearer " plus the stored
    // app_token. For example, code "1106/android" is appended directly to the base path.
    OkHttpUtils.post()
        .addParams("app_version",
            String.valueOf(AppUtils.getVersionCode(getActivity())))
        .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(
            getActivity(), "app_token"))
        .url(Urls.WEB_SERVER_PATH + code)
        .addParams("data", data)
        .build()
        .execute(stringCallback);
  }

  protected void getData(String code, StringCallback stringCallback) {

    // Same request as above without the data parameter.
    OkHttpUtils.post()
        .addParams("app_version",
            String.valueOf(AppUtils.getVersionCode(getActivity())))
        .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(
            getActivity(), "app_token"))
        .url(Urls.WEB_SERVER_PATH + code)
        .build()
        .execute(stringCallback);
  }
}
