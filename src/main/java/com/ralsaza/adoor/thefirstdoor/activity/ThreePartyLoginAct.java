/*
 * Signs a user in with a phone number and a verification code requested for that number. Typing in
 * either field recolours the code button and the submit button. Tapping the code button sends a
 * code request, and a success status starts a sixty-second countdown that relabels the button.
 * Submitting sends the phone, the code and a fixed ident to the login endpoint. On a success
 * status the screen stores the returned account data in preferences, calls DBDao.deleteAll when
 * the stored uid differs, caches two city lists, registers a JPush alias and tags, and finishes.
 * The title button and the back key both reopen LoginActivity.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.db.DBDao;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetCodeParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LoginParam;
import com.ralsaza.adoor.thefirstdoor.entity.LoginEntity;
import com.ralsaza.adoor.thefirstdoor.live.utils.PreferenceUtil;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Regular;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreePartyLoginAct extends BaseActivity {

    /**
     * These fields are filled by ThreePartyLoginAct$$ViewBinder, so they must stay non-private and
     * keep these ids.
     */
    @Bind(R.id.login_phone)
    EditText loginPhone;
    @Bind(R.id.getCode)
    TextView getCode;
    @Bind(R.id.login_phone_ll)
    AutoLinearLayout loginPhoneLl;
    @Bind(R.id.login_auth_code)
    EditText loginAuthCode;
    @Bind(R.id.login_authorization)
    TextView loginAuthorization;
    @Bind(R.id.finsh)
    TextView finsh;
    /**
     * Counts down 60000 ms in 1000 ms steps and is started only after a successful code request.
     * onDestroy cancels it and sets the field to null.
     */
    TimeCount time = new TimeCount(60000, 1000);
    /**
     * Sent as the ident of every login request from this screen; no code here changes it.
     */
    String ident = "broker";

    @Override
    protected int getContentViewId() {
        return R.layout.act_threeparty;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    /**
     * Dereferences each bound field directly, so it relies on the views already being bound when
     * it runs.
     */
    @Override
    protected void initEvents() {

        /**
         * 返回
         */
        finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts LoginActivity explicitly and then finishes, which is the same path
                // onKeyDown takes for the back key.
                startActivity(new Intent(ThreePartyLoginAct.this, LoginActivity.class));
                finish();
            }
        });

        /**
         * 获取验证码
         */
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A number that fails Regular.isMobileNO is ignored with no request and no
                // message. The field's text is read twice, once for the check and once for the
                // parameter.
                if (Regular.isMobileNO(loginPhone.getText().toString())) {
                    GetCodeParam param = new GetCodeParam();
                    param.setMobile(loginPhone.getText().toString());
                    param.setType("login");
                    // param.toString() is passed to the inherited getData as the request body.
                    // onError only logs, so no countdown starts and the button stays tappable for
                    // a retry.
                    getData("1001/android", param.toString(), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("1001/android", "==========" + e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("1001/android", "==========" + response);
                            JSONObject dataJson = null;
                            try {
                                dataJson = new JSONObject(response);
                                // Only status "100000" counts as success. A missing key makes
                                // getString throw JSONException, and the catch only prints the
                                // trace.
                                if (dataJson.getString("status").equals("100000")) {
                                    // Starting the timer drives onTick, which disables the button
                                    // and shows the seconds left.
                                    time.start();
                                    ToastMessage.showToast(ThreePartyLoginAct.this, "验证码发送成功");
                                    // Makes the code field focusable and moves focus into it, so
                                    // the user can type the code at once.
                                    loginAuthCode.setFocusable(true);
                                    loginAuthCode.setFocusableInTouchMode(true);
                                    loginAuthCode.requestFocus();

                                } else {
                                    // Any other status shows the server's msg text as a toast.
                                    ToastMessage.showToast(ThreePartyLoginAct.this, dataJson.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }
        });

        /**
         * 文本输入
         */
        loginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit turns green only when both fields are non-empty. The code field's watcher
                // repeats this check, so an edit in either field keeps the colour current. The
                // colour only signals readiness, because the submit handler checks for empty
                // fields itself.
                if (!TextUtil.isEmpty(loginPhone.getText().toString()) && !TextUtil.isEmpty(loginAuthCode.getText().toString())) {
                    loginAuthorization.setBackgroundResource(R.drawable.btn_login_green);
                } else {
                    loginAuthorization.setBackgroundResource(R.drawable.btn_login_no_gray);
                }
                // The code button's colour shows whether the number passes the same isMobileNO
                // check that gates the code request. It changes the colour only, not whether the
                // button can be clicked.
                if (Regular.isMobileNO(loginPhone.getText().toString())) {
                    getCode.setTextColor(getResources().getColor(R.color.entrust_hui));
                } else {
                    getCode.setTextColor(getResources().getColor(R.color.gray_aaa));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loginAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same check as in the phone watcher, so typing the code also updates the submit
                // background.
                if (!TextUtil.isEmpty(loginPhone.getText().toString()) && !TextUtil.isEmpty(loginAuthCode.getText().toString())) {
                    loginAuthorization.setBackgroundResource(R.drawable.btn_login_green);
                } else {
                    loginAuthorization.setBackgroundResource(R.drawable.btn_login_no_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * 授权验证
         */
        loginAuthorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty, otherwise the tap does nothing. The number is not
                // run through isMobileNO at this point.
                if (TextUtil.isEmpty(loginPhone.getText().toString()) || TextUtil.isEmpty(loginAuthCode.getText().toString())) {
                    return;
                }
                LoginParam param = new LoginParam();
                param.setMobile(loginPhone.getText().toString());
                param.setType("login");
                param.setMethod("mobile");
                param.setIdent(ident);
                param.setVerify_code(loginAuthCode.getText().toString());
                // Disabled before the request so that repeated taps cannot send a second login.
                // The onError, success-status and failure-status branches turn it back on.
                loginAuthorization.setClickable(false);
                // The progress dialog is dismissed in onError, in the failure-status branch and in
                // onDestroy.
                initProgressDialog(true, "登录中...");
                loginAdoor(param.toString());
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * 登录
     */
    private void loginAdoor(String paramsJson) {
        // paramsJson is the LoginParam string built by the submit handler.
        getData("2822/android", paramsJson, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2822/android", "==========" + e.toString());
                // netError comes from BaseActivity. Restoring the button and the dialog lets the
                // user try again.
                netError();
                loginAuthorization.setClickable(true);
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                // 响应中含登录令牌，不写入日志
                Log.i("2822/android", "==========" + "AppConstant.isBroker" + AppConstant.isBroker);
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);

                    // The same body is parsed twice: the JSONObject supplies the status, and Gson
                    // fills the LoginEntity whose fields are stored below.
                    LoginEntity mLoginEntity = new Gson().fromJson(response, LoginEntity.class);

                    if (dataJson.getString("status").equals("100000")) {
                        loginAuthorization.setClickable(true);

                        // The uid stored through PreferenceUtil is compared with the returned
                        // uuid. Because equals(null) is false, deleteAll also runs when no uid is
                        // stored yet, and any exception it throws is swallowed.
                        String uid = PreferenceUtil.getInstance().getStringValue("uid", null);
                        if (!mLoginEntity.getData().getUuid().equals(uid)) {
                            DBDao dbDao = new DBDao(ThreePartyLoginAct.this);
                            try {
                                dbDao.deleteAll();
                            } catch (Exception e) {

                            }
                        }
                        // 清空当前用户信息
                        PrefsUtils.savePrefString(getApplicationContext(), "person_info", "");
                        // Each returned field is written under its own preference key. Level and
                        // id are turned into strings by appending "", while share_uid stores the
                        // id as an int.
                        PreferencesUtils.putString(ThreePartyLoginAct.this, "mobile",
                                loginPhone.getText().toString());
                        PreferencesUtils.putString(ThreePartyLoginAct.this, "app_token",
                                mLoginEntity.getData().getApp_token());

                        PreferencesUtils.putString(ThreePartyLoginAct.this, "RIM_nickname",
                                mLoginEntity.getData().getNickname());
                        // is_login is set to true only on this success path.
                        PreferencesUtils.putBoolean(ThreePartyLoginAct.this, "is_login", true);
                        PreferencesUtils.putString(ThreePartyLoginAct.this,"last_login",mLoginEntity.getData().getLast_login());
                        PreferencesUtils.putBoolean(ThreePartyLoginAct.this,"fact_isBroker",mLoginEntity.getData().isIs_origin_broker());
                        PreferencesUtils.putInt(ThreePartyLoginAct.this,"share_uid",mLoginEntity.getData().getId());
                        // 头像
                        PreferencesUtils.putString(ThreePartyLoginAct.this, "avatar",
                                mLoginEntity.getData().getAvatar());

                        // 用户惟一标识
                        PreferencesUtils.putString(ThreePartyLoginAct.this, "uid",
                                mLoginEntity.getData().getUuid());
                        // 级别
                        PreferencesUtils.putString(ThreePartyLoginAct.this, "RIM_rank",
                                mLoginEntity.getData().getLevel() + "");

                        // 账号id
                        PreferencesUtils.putString(ThreePartyLoginAct.this, "user_id",
                                mLoginEntity.getData().getId() + "");
                        Log.e("uid", mLoginEntity.getData().getUuid());

                        // Sends two city requests whose responses are cached later. This call does
                        // not wait for them, so finish() below can run before they answer.
                        getCity();

                        // ADoorActivity opens only when both the app-wide AppConstant.isBroker and
                        // the server's is_broker are true; otherwise the screen simply finishes.
                        if (AppConstant.isBroker && mLoginEntity.getData().isIs_broker()) {
                            PreferencesUtils.putBoolean(ThreePartyLoginAct.this, "isBroker", true);
                            Intent intent = new Intent(ThreePartyLoginAct.this, ADoorActivity.class);
                            startActivity(intent);
                        }

                        //设置JPUSH推送
                        Set<String> set = new HashSet<>();
                        // The single tag is production or development, depending on
                        // MyApplication.EXTERNAL_RELEASE. The alias is the numeric account id as a
                        // string, and filterValidTags removes tags that JPush would reject.
                        if (MyApplication.EXTERNAL_RELEASE) {
                            set.add("production");
                        } else {
                            set.add("development");
                        }
                        JPushInterface.setAliasAndTags(ThreePartyLoginAct.this,
                                String.valueOf(mLoginEntity.getData().getId()),
                                JPushInterface.filterValidTags(set),
                                new TagAliasCallback() {//设置别名的回调
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {
                                        Log.i("JPush", "Jpush status: " + i);
                                    }
                                });

                        // The success path does not call dissmissProgress itself; onDestroy
                        // dismisses the dialog once the activity is destroyed.
                        finish();

                    } else {
                        dissmissProgress();
                        loginAuthorization.setClickable(true);
                        // The failure message comes from the Gson-parsed entity, not from the
                        // JSONObject.
                        String msg = mLoginEntity.getMsg();
                        Log.i("1002/android", "msg: " + msg);
                        ToastMessage.showToast(ThreePartyLoginAct.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取城市列表并缓存
     */
    private void getCity() {
        // Both requests use the getData overload that has no body. Failures are ignored, and only
        // a success status caches the response.
        getData("1146/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        Log.i("da", Environment.getExternalStorageDirectory().getAbsolutePath());
                        // The whole raw response string is cached under city_data, not just its
                        // data part.
                        PreferencesUtils.putString(ThreePartyLoginAct.this, "city_data", response);
                    } else {
                        ToastMessage.showToast(ThreePartyLoginAct.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        getData("1151/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        // Handled like the first request but cached under city_data_buxian.
                        PreferencesUtils.putString(ThreePartyLoginAct.this, "city_data_buxian", response);
                    } else {
                        ToastMessage.showToast(ThreePartyLoginAct.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 	验证码计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // The null check covers getCode having been cleared. Finishing restores the retry
            // label and makes the button clickable again.
            if (getCode != null) {
                getCode.setText("重新获取");
                getCode.setClickable(true);
                PrefsUtils.loadPrefString(ThreePartyLoginAct.this, "district", "");
            }
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            // onTick fires about once a second. millisUntilFinished / 1000 is integer division, so
            // 59400 ms shows "59秒". The button stays unclickable for the whole countdown.
            if (getCode != null) {
                getCode.setClickable(false);
                getCode.setText(millisUntilFinished / 1000 + "秒");
                PrefsUtils.loadPrefString(ThreePartyLoginAct.this, "district", "");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any pending onTick or onFinish from touching the views after destroy;
        // the field is then cleared.
        time.cancel();
        time = null;
        super.onDestroy();
        dissmissProgress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reopens LoginActivity and finishes, and the event is still passed on to
        // super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(ThreePartyLoginAct.this, LoginActivity.class));
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
