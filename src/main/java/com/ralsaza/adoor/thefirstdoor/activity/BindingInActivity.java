/*
 * Finishes sign-in by tying a phone number to the openid passed in the intent. The code button
 * checks the number, starts a sixty-second countdown that locks the button, and asks the server
 * for a verification code. The bind button checks the number again and calls bindPhone with the
 * openid, number and code. On success, bindPhone saves the returned profile and token to
 * preferences and starts caching city lists through getCity. It then picks the next screen from
 * AppConstant.isBroker and the broker and fin flags, registers a JPush alias and tags, and
 * finishes. The top-bar back icon finishes directly, and the help link opens the dialer once call
 * permission is granted.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetCodeParam;
import com.ralsaza.adoor.thefirstdoor.entity.LoginEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.PermisionUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Regular;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingInActivity extends BaseActivity {


    @Bind(R.id.ivTopBarLeft)
    ImageView ivTopBarLeft;
    @Bind(R.id.tvTopBarTitle)
    TextView tvTopBarTitle;
    @Bind(R.id.login_phone)
    EditText loginPhone;
    @Bind(R.id.getCode)
    Button getCode;
    @Bind(R.id.phone)
    LinearLayout phone;
    @Bind(R.id.code)
    EditText mCode;
    @Bind(R.id.binding)
    Button binding;
    @Bind(R.id.autolink)
    TextView autolink;
    private String mOpenid;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_binding_in;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initViews() {
        // Read from the "openid" extra and sent with the binding request in bindPhone.
        mOpenid = getIntent().getStringExtra("openid");

        ivTopBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTopBarTitle.setText("绑定手机号");
        autolink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dial intent starts only from the permission callback, so nothing happens
                // until PermisionUtils reports the permission granted.
                PermisionUtils.newInstance().checkCallPhonePermission(BindingInActivity.this,
                        new PermisionUtils.OnPermissionGrantedLintener() {
                            @Override
                            public void permissionGranted() {
                                callPhone();
                            }
                        });
            }
        });

        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is checked first; an invalid one only shows a toast, and neither the
                // countdown nor the request starts.
                if (Regular.isMobileNO(loginPhone.getText().toString())) {
                    // The countdown starts before the request is sent and runs whatever the
                    // outcome, so even a failed send locks the button for sixty seconds.
                    time.start();
                    GetCodeParam param = new GetCodeParam();
                    param.setMobile(loginPhone.getText().toString());
                    // Uses the same "login" type as the binding request in bindPhone.
                    param.setType("login");

                    getData("1001/android", param.toString(), new StringCallback() {
                        // Network failures are ignored here: no toast appears and the countdown
                        // keeps running.
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            JSONObject dataJson;
                            try {
                                dataJson = new JSONObject(response);
                                // Status "100000" marks success and any other status shows the
                                // server's msg; a body lacking status or msg ends in the
                                // JSONException catch.
                                if (dataJson.getString("status").equals("100000")) {
                                    ToastMessage.showToast(BindingInActivity.this, "验证码发送成功");
                                    // Making the code field focusable and focusing it moves the
                                    // cursor there, ready for the code that was just sent.
                                    mCode.setFocusable(true);
                                    mCode.setFocusableInTouchMode(true);
                                    mCode.requestFocus();

                                } else {
                                    ToastMessage.showToast(BindingInActivity.this, dataJson.getString("msg"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    ToastMessage.showToast(BindingInActivity.this,"请输入正确的手机号码");
                }
            }
        });
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone number is checked here; the code field goes to bindPhone exactly
                // as typed, even when empty.
                if (Regular.isMobileNO(loginPhone.getText().toString())) {
                    bindPhone();
                } else {
                    ToastMessage.showToast(BindingInActivity.this,"请输入正确的手机号码");
                }
            }
        });


    }

    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number from R.string.phone_num filled in; the user
        // still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + getString(R.string.phone_num));
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish callbacks once the activity is being
        // destroyed.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Sixty seconds in one-second steps, created with the activity so each instance owns its own
     * timer.
     */
    TimeCount time = new TimeCount(60000, 1000);

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Skips the update when getCode is null, so a callback that arrives while the field is
            // unset does nothing.
            if (getCode != null) {
                // Restores the label and re-enables the button so a new code can be requested.
                getCode.setText("获取验证码");
                getCode.setClickable(true);
                PrefsUtils.loadPrefString(BindingInActivity.this, "district", "");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (getCode != null) {
                getCode.setClickable(false);
                // Integer division truncates the remaining time: with 42500 ms left the button
                // shows "42秒".
                getCode.setText(millisUntilFinished / 1000 + "秒");
                PrefsUtils.loadPrefString(BindingInActivity.this, "district", "");
            }
        }
    }


    private void bindPhone() {
        initProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        // Concatenating with "" turns a missing openid into the text "null" rather than a null
        // value.
        hashMap.put("wx_openid", "" + mOpenid);
        hashMap.put("mobile", loginPhone.getText().toString());
        hashMap.put("type", "login");
        hashMap.put("verify_code", mCode.getText().toString());

        // Sends openid, number, type and code as one map; the outcome arrives through onSucess,
        // onErr and the two onError overloads below.
        NetUtils.request("2848/android", hashMap, new CustomStringCallBack() {
            @Override
            public void onSucess(String msg) {
                // The success payload is parsed straight into LoginEntity.DataBean, and every
                // preference and routing decision below comes from that one object.
                LoginEntity.DataBean data = new Gson().fromJson(msg, LoginEntity.DataBean.class);
                // The number saved is the field's text at the moment of success, read again here
                // rather than taken from the request map.
                PreferencesUtils.putString(BindingInActivity.this, "mobile", loginPhone.getText().toString());
                // 清空信息
                PrefsUtils.savePrefString(getApplicationContext(), "person_info", "");
                PreferencesUtils.putString(BindingInActivity.this, "app_token", data.getApp_token());
                // 昵称
                PreferencesUtils.putString(BindingInActivity.this, "RIM_nickname", data.getNickname());
                PreferencesUtils.putBoolean(BindingInActivity.this, "is_login", true);
                // 上次登录时间
                PreferencesUtils.putString(BindingInActivity.this, "last_login", data.getLast_login());
                // 是否为经纪人
                PreferencesUtils.putBoolean(BindingInActivity.this, "fact_isBroker", data.isIs_origin_broker());
                // 用户id
                PreferencesUtils.putInt(BindingInActivity.this, "share_uid", data.getId());
                // 用户头像
                PreferencesUtils.putString(BindingInActivity.this, "avatar", data.getAvatar());

                // uid holds the uuid, while the numeric id, already saved as an int under
                // share_uid, is saved again as text under user_id; RIM_rank keeps the level as
                // text.
                PreferencesUtils.putString(BindingInActivity.this, "uid", data.getUuid());
                PreferencesUtils.putString(BindingInActivity.this, "RIM_rank", "" + data.getLevel());
                PreferencesUtils.putString(BindingInActivity.this, "user_id", "" + data.getId());

                // getCity's results arrive through its own callbacks, so the routing below does
                // not depend on the city data.
                getCity();
                // The six ifs below cover every mix of AppConstant.isBroker, is_broker and is_fin
                // exactly once, so at most one screen opens. When is_broker is true, ADoorActivity
                // opens and the isBroker preference copies AppConstant.isBroker.
                if (AppConstant.isBroker && data.isIs_broker()) {
                    PreferencesUtils.putBoolean(BindingInActivity.this, "isBroker", true);
                    Intent intent = new Intent(BindingInActivity.this, ADoorActivity.class);
                    startActivity(intent);
                }

                if (!AppConstant.isBroker && data.isIs_broker()) {
                    PreferencesUtils.putBoolean(BindingInActivity.this, "isBroker", false);
                    Intent intent = new Intent(BindingInActivity.this, ADoorActivity.class);
                    startActivity(intent);
                }

                // With isBroker set and a fin user who is not a broker, a null broker_info opens
                // ADoorActivity, and so does a verify_status of "pending" or "noaudit". Any other
                // status opens nothing, though finish below still closes this screen.
                if (AppConstant.isBroker && !data.isIs_broker() && data.isIs_fin()) {
                    PreferencesUtils.putBoolean(BindingInActivity.this, "isBroker", false);
                    if (!(data.getBroker_info() == null)) {
                        if ("pending".equals(data.getBroker_info().getVerify_status()) || "noaudit".equals(data.getBroker_info().getVerify_status())) {
                            Intent intent = new Intent(BindingInActivity.this, ADoorActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(BindingInActivity.this, ADoorActivity.class);
                        startActivity(intent);
                    }
                }
                if (!AppConstant.isBroker && !data.isIs_broker() && data.isIs_fin()) {
                    PreferencesUtils.putBoolean(BindingInActivity.this, "isBroker", false);
                    Intent intent = new Intent(BindingInActivity.this, ADoorActivity.class);
                    startActivity(intent);
                }
                // A user who is neither broker nor fin goes to SettingPersonInfoAct, prefilled
                // with nickname, sex and avatar, when AppConstant.isBroker is set.
                if (!data.isIs_fin() && !data.isIs_broker() && AppConstant.isBroker) {
                    PreferencesUtils.putBoolean(BindingInActivity.this, "isBroker", false);
                    Intent intent = new Intent(BindingInActivity.this, SettingPersonInfoAct.class);
                    intent.putExtra("nickname", data.getNickname());
                    intent.putExtra("sex", data.getSex());
                    intent.putExtra("avatar", data.getAvatar());
                    startActivity(intent);
                }
                if (!data.isIs_fin() && !data.isIs_broker() && !AppConstant.isBroker) {
                    PreferencesUtils.putBoolean(BindingInActivity.this, "isBroker", false);
                    // Reads back the last_login value stored above from this same response, so a
                    // blank last login from the server leads to profile setup and any other value
                    // to ADoorActivity.
                    if (TextUtil.isEmpty(PreferencesUtils.getString(BindingInActivity.this, "last_login"))) {
                        Intent intent = new Intent(BindingInActivity.this, SettingPersonInfoAct.class);
                        intent.putExtra("nickname", data.getNickname());
                        intent.putExtra("sex", data.getSex());
                        intent.putExtra("avatar", data.getAvatar());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(BindingInActivity.this, ADoorActivity.class));
                    }
                }

                //Jpush极光推送设置Alias和Tag
                Set<String> tagSet = new HashSet<String>();
                // Release builds tag the device "production" and all others "development".
                if (MyApplication.EXTERNAL_RELEASE == true) {
                    tagSet.add("production");
                } else {
                    tagSet.add("development");
                }

                // The alias is the numeric user id as text, and filterValidTags drops any tag
                // JPush would not accept; the result callback only logs the status code.
                JPushInterface.setAliasAndTags(BindingInActivity.this, String.valueOf(data.getId()), JPushInterface.filterValidTags(tagSet), new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        Log.i("JPush", "Jpush status: " + i);
                    }
                });

                // finish runs after whichever branch applied, including the case that opened no
                // screen.
                finish();
            }

            @Override
            public void onErr(String msg) {
                // Closes the progress dialog started by initProgressDialog before showing the
                // server's message.
                dissmissProgress();
                ToastMessage.showToast(BindingInActivity.this, msg);
            }

            @Override
            public void onError() {
                // Only closes the dialog; this overload shows no message.
                dissmissProgress();
            }

            // onError() also runs before onErr for a refused binding; only a network failure lands here.
            @Override
            public void onError(Call call, Exception e, int id) {
                // The parent's handling runs first, then a fixed network-failure toast is shown.
                super.onError(call, e, id);
                ToastMessage.showToast(BindingInActivity.this, "网络连接失败");
            }
        });
    }

    /**
     * 缓存城市信息
     */
    private void getCity() {
        // 1146 and 1151 are requested independently. Each caches its raw response text when status
        // is "100000", and a network error is ignored without any message.
        getData("1146/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject dataJson;
                try {
                    dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        Log.i("da", Environment.getExternalStorageDirectory().getAbsolutePath());
                        // The whole response string is stored rather than just its data, so
                        // readers of city_data must parse it again.
                        PreferencesUtils.putString(BindingInActivity.this,"city_data",response);
                    } else {
                        ToastMessage.showToast(BindingInActivity.this, dataJson.getString("msg"));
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
                JSONObject dataJson;
                try {
                    dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        // Same handling as the request above, stored under city_data_buxian.
                        PreferencesUtils.putString(BindingInActivity.this,"city_data_buxian",response);
                    } else {
                        ToastMessage.showToast(BindingInActivity.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
