/*
 * Login screen where the user picks a client or broker identity and signs in either with a phone
 * number and SMS code, or through OAuth on the WEIXIN or SINA platform. After a successful login
 * it stores the returned account data in preferences and opens the next screen. Opening the screen
 * with a stored session first ends that session: it sends a leave request, clears the stored keys
 * and clears the push alias. Phone login runs onClick → loginAdoor, and third-party login runs
 * onClick → umAuthListener → umProfileListener → loginAdoor; these share mPlatform, mShareAPI,
 * logintype and ident as fields. The static AppConstant.isBroker, set by the two radio buttons,
 * decides which consent checkbox is required and which screen loginAdoor opens. A 60-second
 * TimeCount throttles code requests and is cancelled in onDestroy.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.CustomClickListener;
import com.ralsaza.adoor.thefirstdoor.db.DBDao;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetCodeParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LoginParam;
import com.ralsaza.adoor.thefirstdoor.entity.LoginEntity;
import com.ralsaza.adoor.thefirstdoor.live.utils.PreferenceUtil;
import com.ralsaza.adoor.thefirstdoor.pop.DenyHintPop;
import com.ralsaza.adoor.thefirstdoor.pop.PopLogin;
import com.ralsaza.adoor.thefirstdoor.utils.AppConstant;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Regular;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own OnClickListener, so one onClick switch on the view id serves every
 * widget registered in initViews.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.kanfang)
    RadioButton mKanfang;

    @Bind(R.id.jinjiren)
    RadioButton mJinjiren;

    @Bind(R.id.rg_selecthouse)
    RadioGroup mRgSelecthouse;
    @Bind(R.id.login_phone)
    EditText mLoginPhone;
    @Bind(R.id.getCode)
    Button mGetCode;
    @Bind(R.id.phone)
    LinearLayout mPhone;
    @Bind(R.id.code)
    EditText mCode;
    @Bind(R.id.login)
    Button mLogin;
    @Bind(R.id.agree_content)
    TextView mAgreeContent;
    @Bind(R.id.private_content)
    TextView mPrivateContent;
    @Bind(R.id.fast_login)
    LinearLayout mFastLogin;
    @Bind(R.id.weixin)
    LinearLayout mWeixin;
    @Bind(R.id.weixins)
    LinearLayout mWeixins;
    @Bind(R.id.weibo)
    LinearLayout mWeibo;
    @Bind(R.id.fast_login2)
    LinearLayout mFastLogin2;

    /**
     * Created in loadData. When the account changes, loginAdoor clears the database through a
     * separate DBDao instance of its own.
     */
    private DBDao dbDao;
    /**
     * Visible only in broker mode; the kanfang click hides it again.
     */
    @Bind(R.id.tvTips)
    TextView tvTips;
    /**
     * Client and broker consent rows. Clicking a row toggles its checkbox, and the mode switch
     * keeps exactly one of the two rows visible.
     */
    @Bind(R.id.cLayoutAgree)
    LinearLayout cLayoutAgree;
    @Bind(R.id.bLayoutAgree)
    LinearLayout bLayoutAgree;
    @Bind(R.id.c_agree_content)
    TextView cAgreeContent;
    @Bind(R.id.c_private_content)
    TextView cPrivateContent;
    @Bind(R.id.audience_rl)
    RelativeLayout audienceRl;
    @Bind(R.id.ralsaza)
    LinearLayout ralsaza;
    /**
     * Shown only in broker mode.
     */
    @Bind(R.id.broker_ll)
    LinearLayout brokerLl;

    private PopLogin mPopLogin;
    private Handler handler = new Handler();
    /**
     * Sent as the ident login parameter. It starts as "client" to match AppConstant.isBroker being
     * reset to false in initViews, and the radio buttons change it to "broker" and back.
     */
    private String ident = "client";
    /**
     * Login method for the third-party flow: "wx" or "wb". umProfileListener reads it when it
     * builds the request.
     */
    private String logintype;
    private String wxopenid;

    /**
     * Sent as invite_code with phone login. Empty text is sent as an empty string.
     */
    @Bind(R.id.invite_code)
    EditText mInviteCode;

    /**
     * mAgree is the client consent and mAgreeBroker the broker consent. Login and WEIXIN login
     * check only the box that matches AppConstant.isBroker.
     */
    @Bind(R.id.agree)
    CheckBox mAgree;
    @Bind(R.id.agree_broker)
    CheckBox mAgreeBroker;

    /**
     * Sets the layout and binds the views here. initViews dereferences the bound views, so it must
     * only run after ButterKnife.bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void loadData() {
        dbDao = new DBDao(this);
    }

    /**
     * Registers this activity as the click listener for each clickable view and resets the mode to
     * client. If a session is still stored, it then treats entering this screen as a logout.
     */
    @Override
    protected void initViews() {
        DenyHintPop mDenyHintPop;
        //判断是否是第一次加载应用,如果是第一次加载则不显示提示
        if (!PreferencesUtils.getBoolean(this, "is_first_load", false)) {
            mDenyHintPop = new DenyHintPop(this);
            mDenyHintPop.show();
        }
        // isBroker is static and outlives this screen, so it is reset here to agree with ident's
        // initial "client".
        AppConstant.isBroker = false;
        MyApplication.addActivity(this);
        mJinjiren.setOnClickListener(this);
        mKanfang.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mGetCode.setOnClickListener(this);
        mWeixin.setOnClickListener(this);
        mWeixins.setOnClickListener(this);
        mWeibo.setOnClickListener(this);
        bLayoutAgree.setOnClickListener(this);
        cAgreeContent.setOnClickListener(this);
        cPrivateContent.setOnClickListener(this);
        cLayoutAgree.setOnClickListener(this);
        mAgreeContent.setOnClickListener(this);
        mPrivateContent.setOnClickListener(this);
        ralsaza.setOnClickListener(this);
        String app_token = PreferencesUtils.getString(mContext, "app_token");
        String mobile = PreferencesUtils.getString(mContext, "mobile");

        // Either key being non-empty counts as a previous session. Both empty skips the cleanup
        // entirely.
        if (!TextUtils.isEmpty(app_token) || !TextUtils.isEmpty(mobile)) {
            //上报登出事件
            leave_app();
            PrefsUtils.savePrefBoolean(mContext, "e_isSave", false);
            PrefsUtils.savePrefBoolean(mContext, "isSave", false);
            PrefsUtils.savePrefBoolean(mContext, "b_isSave", false);
            PreferencesUtils.putString(mContext, "app_token", "");
            PreferencesUtils.putString(mContext, "RIM_nickname", "");
            PreferencesUtils.putBoolean(mContext, "show_pop", false);
            PreferencesUtils.putBoolean(mContext, "JPush", true);
            PreferencesUtils.putString(mContext, "avatar", "");
            PreferencesUtils.putString(mContext, "mobile", "");
            PrefsUtils.savePrefString(getApplicationContext(), "person_info", "");
            // An empty alias and an empty tag set remove the previous account's push alias and
            // tags; loginAdoor sets them again after the next successful login.
            JPushInterface.setAliasAndTags(LoginActivity.this, "", JPushInterface.filterValidTags(new HashSet<String>()), new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    Log.i("JPush", "Jpush status: " + i);
                }
            });
            // ADoorActivity.instance may be null or already gone. Any exception is swallowed so
            // the login screen still opens.
            try {
                ADoorActivity.instance.finish();
            } catch (Exception e) {

            }

        }
    }

    /**
     * Sends a GET to 1000/android. The response is logged and parsed, but nothing in this screen
     * depends on the result.
     */
    private void leave_app() {
        getData("1000/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1000/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1000/android", response);

                try {
                    JSONObject jsons = new JSONObject(response);
                    if (jsons.getString("status").equals("100000")) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }


    /**
     * On API 29 and above, marks the whole area of the view as excluded from system gesture
     * navigation so edge swipes reach it. view.post defers the work until after layout, because
     * width and height are 0 before the view is measured. setSystemGestureExclusionRects is looked
     * up and invoked by reflection, and any failure is only logged.
     */
    private void excludeFromSystemGestureNav(final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    int w = view.getWidth();
                    int h = view.getHeight();
                    // A GONE or not-yet-laid-out view measures 0, and a zero-area rect would
                    // exclude nothing.
                    if (w <= 0 || h <= 0) return; // 避免尺寸为0
                    Rect exclusionRect = new Rect(0, 0, w, h); // 整个View区域作为排除区域
                    try {
                        view.getClass().getMethod("setSystemGestureExclusionRects", List.class)
                                .invoke(view, Collections.singletonList(exclusionRect));
                    } catch (Exception e) {
                        Log.i("LoginActivity", "setSystemGestureExclusionRects 反射调用失败: " + e);
                    }
                }
            });
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCode:
                // Only a number accepted by Regular.isMobileNO starts the countdown and sends
                // 1001/android with type "login"; any other input just shows a toast.
                if (Regular.isMobileNO(mLoginPhone.getText().toString())) {
                    // The countdown starts before the reply arrives, so the button stays disabled
                    // for the full 60 seconds even if sending fails.
                    time.start();
                    GetCodeParam param = new GetCodeParam();
                    param.setMobile(mLoginPhone.getText().toString());
                    param.setType("login");
                    getData("1001/android", param.toString(), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsons = new JSONObject(response);
                                if (jsons.getString("status").equals("100000")) {
                                    ToastMessage.showToast(LoginActivity.this, "验证码发送成功");
                                    // Makes the code field focusable and focuses it so the user
                                    // can type the received code right away.
                                    mCode.setFocusable(true);
                                    mCode.setFocusableInTouchMode(true);
                                    mCode.requestFocus();
                                } else {
                                    ToastMessage.showToast(LoginActivity.this, jsons.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    ToastMessage.showToast(LoginActivity.this, "请输入正确的手机号码");
                }
                break;
            case R.id.kanfang:
                // Client mode shows the fast-login rows and the client consent row, and hides the
                // broker tip, the broker consent row and brokerLl.
                AppConstant.isBroker = false;
                ident = "client";
                mFastLogin.setVisibility(View.VISIBLE);
                mFastLogin2.setVisibility(View.VISIBLE);
                cLayoutAgree.setVisibility(View.VISIBLE);
                bLayoutAgree.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                brokerLl.setVisibility(View.GONE);
                break;
            case R.id.jinjiren:
                // Broker mode hides the third-party login rows, so only phone login is offered; it
                // shows the broker consent row and the broker area instead.
                AppConstant.isBroker = true;
                ident = "broker";
                tvTips.setVisibility(View.VISIBLE);
                mFastLogin.setVisibility(View.GONE);
                mFastLogin2.setVisibility(View.GONE);
                cLayoutAgree.setVisibility(View.GONE);
                bLayoutAgree.setVisibility(View.VISIBLE);
                brokerLl.setVisibility(View.VISIBLE);
                // bLayoutAgree has just become VISIBLE; the posted runnable measures it after
                // layout.
                excludeFromSystemGestureNav(bLayoutAgree);
                break;
            case R.id.login:
                // The consent check uses the checkbox for the current mode. If that box is
                // unchecked, the method returns before any dialog or request.
                if (AppConstant.isBroker) {
                    if (!mAgreeBroker.isChecked()) {
                        ToastMessage.showToast(this, "请同意一扇门服务与隐私协议");
                        return;
                    }
                } else {
                    if (!mAgree.isChecked()) {
                        ToastMessage.showToast(this, "请同意一扇门服务与隐私协议");
                        return;
                    }
                }

                // The dialog is shown before the number is validated, and the invalid branch below
                // dismisses it again.
                initProgressDialog(true, "加载中...");
                if (Regular.isMobileNO(mLoginPhone.getText().toString())) {
                    LoginParam param = new LoginParam();
                    param.setMobile(mLoginPhone.getText().toString());
                    param.setType("login");
                    param.setMethod("mobile");
                    param.setIdent(ident);
                    param.setVerify_code(mCode.getText().toString());
                    param.setInvite_code("" + mInviteCode.getText().toString());
                    // CustomClickListener.isFastClick gates the request against repeated taps;
                    // when it returns false no request is sent.
                    if (CustomClickListener.isFastClick()) {
                        loginAdoor(param.toString(), false, "");
                    }
                } else {
                    dissmissProgress();
                    ToastMessage.showToast(LoginActivity.this, "请输入正确的手机号码");
                }

                break;
            // 用户协议
            case R.id.agree_content:
            // Both agreement links, client and broker, open ConventionActivity with a title and a
            // relative url path; the privacy links below work the same way.
            case R.id.c_agree_content:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "用户协议");
                bundle2.putString("url", "wap/agreement/android");
                openActivity(ConventionActivity.class, bundle2);
                break;
            // 隐私政策
            case R.id.private_content:
            case R.id.c_private_content:
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "隐私政策");
                bundle3.putString("url", "wap/privacy/android");
                openActivity(ConventionActivity.class, bundle3);
                break;

            // Tapping anywhere on a consent row toggles its checkbox, so the whole row acts as a
            // larger touch target.
            case R.id.bLayoutAgree:
                mAgreeBroker.toggle();
                break;
            case R.id.cLayoutAgree:
                mAgree.toggle();
                break;

            case R.id.weixin:
            case R.id.weixins:
                // The same consent rule as phone login applies to both WEIXIN entries.
                if (AppConstant.isBroker) {
                    if (!mAgreeBroker.isChecked()) {
                        ToastMessage.showToast(this, "请同意一扇门服务与隐私协议");
                        return;
                    }
                } else {
                    if (!mAgree.isChecked()) {
                        ToastMessage.showToast(this, "请同意一扇门服务与隐私协议");
                        return;
                    }
                }
                mPlatform = SHARE_MEDIA.WEIXIN;
                MyApplication.ensureUmengInit();
                mShareAPI = UMShareAPI.get(this);
                // If the platform is already authorized, the old authorization is deleted;
                // otherwise a new one is requested. Both calls report to umAuthListener, whose
                // onComplete goes on to fetch the profile.
                boolean authorize = mShareAPI.isAuthorize(LoginActivity.this, mPlatform);
                if (authorize) {
                    mShareAPI.deleteOauth(LoginActivity.this, mPlatform, umAuthListener);
                } else {
                    mShareAPI.doOauthVerify(LoginActivity.this, mPlatform, umAuthListener);
                }
                // Read as the login method in umProfileListener. The auth callbacks arrive later, so
                // setting it after the OAuth call still takes effect.
                logintype = "wx";
                break;

            case R.id.weibo:
                // The SINA path calls doOauthVerify directly, with no consent check and no check
                // for an existing authorization.
                mPlatform = SHARE_MEDIA.SINA;
                MyApplication.ensureUmengInit();
                mShareAPI = UMShareAPI.get(this);
                mShareAPI.doOauthVerify(LoginActivity.this, mPlatform, umAuthListener);
                logintype = "wb";
                break;
            // Hands over to ThreePartyLoginAct and finishes this screen, so returning does not
            // land here.
            case R.id.ralsaza:
                startActivity(new Intent(this, ThreePartyLoginAct.class));
                finish();
                break;

        }
    }

    /**
     * Both fields are set in onClick before OAuth starts. umAuthListener.onComplete uses them to
     * request the profile, so they must be set before any callback arrives.
     */
    private UMShareAPI mShareAPI = null;
    SHARE_MEDIA mPlatform = null;

    /**
     * Posts params to 1002/android for both login paths. isWx marks the third-party path, and
     * wxopenid is forwarded to BindingInActivity when that account has no bound mobile.
     */
    private void loginAdoor(String params, final boolean isWx, final String wxopenid) {
        getData("1002/android", params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsons = new JSONObject(response);
                    // The body is parsed twice: as a JSONObject for the status string and with
                    // Gson for the typed entity. A body that is not JSON throws JSONException,
                    // which is only printed.
                    LoginEntity entity = new Gson().fromJson(response, LoginEntity.class);
                    if (jsons.getString("status").equals("100000")) {
                        dissmissProgress();
                        String uid = PreferenceUtil.getInstance().getStringValue("uid", null);
                        // 切换账号 清除之前账号的数据
                        if (!entity.getData().getUuid().equals(uid)) {
                            DBDao db = new DBDao(LoginActivity.this);
                            try {
                                db.deleteAll();
                            } catch (Exception e) {

                            }
                        }
                        // A third-party account with no bound mobile stops here. It opens the
                        // binding screen and returns before any session data is stored or this
                        // screen finishes.
                        if (isWx) {
                            if (!entity.getData().isBind_mobile()) {
                                Intent mIntent = new Intent(LoginActivity.this, BindingInActivity.class);
                                mIntent.putExtra("openid", "" + wxopenid);
                                startActivity(mIntent);
                                return;
                            }
                            PreferencesUtils.putString(LoginActivity.this, "mobile", "" + entity.getData().getMobile());
                        } else {
                            // Phone login stores the typed number; third-party login stores the
                            // mobile returned by the server.
                            PreferencesUtils.putString(LoginActivity.this, "mobile", mLoginPhone.getText().toString());
                        }

                        PrefsUtils.savePrefString(getApplicationContext(), "person_info", "");
                        PreferencesUtils.putString(LoginActivity.this, "app_token", entity.getData().getApp_token());
                        PreferencesUtils.putString(LoginActivity.this, "RIM_nickname", entity.getData().getNickname());
                        PreferencesUtils.putBoolean(LoginActivity.this, "is_login", true);
                        PreferencesUtils.putString(LoginActivity.this, "last_login", entity.getData().getLast_login());
                        PreferencesUtils.putBoolean(LoginActivity.this, "fact_isBroker", entity.getData().isIs_origin_broker());
                        PreferencesUtils.putInt(LoginActivity.this, "share_uid", entity.getData().getId());
                        PreferencesUtils.putString(LoginActivity.this, "avatar", entity.getData().getAvatar());
                        PreferencesUtils.putString(LoginActivity.this, "uid", entity.getData().getUuid());
                        PreferencesUtils.putString(LoginActivity.this, "RIM_rank", entity.getData().getLevel() + "");
                        PreferencesUtils.putString(LoginActivity.this, "user_id", entity.getData().getId() +
                                "");
                        Log.e("uid", entity.getData().getUuid());
                        // 不判断是否有经纪人权限直接保存城市分站列表
                        getCity();

                        // The six blocks below test the selected mode (AppConstant.isBroker)
                        // against the server flags is_broker and is_fin. The conditions are
                        // mutually exclusive, so exactly one block runs. For example, broker mode
                        // with is_broker true stores isBroker true and opens ADoorActivity, while
                        // client mode with is_broker true stores false and opens the same screen.
                        if (AppConstant.isBroker && entity.getData().isIs_broker()) {
                            PreferencesUtils.putBoolean(LoginActivity.this, "isBroker", true);
                            Intent intent = new Intent(LoginActivity.this, ADoorActivity.class);
                            startActivity(intent);
                        }

                        if (!AppConstant.isBroker && entity.getData().isIs_broker()) {
                            PreferencesUtils.putBoolean(LoginActivity.this, "isBroker", false);
                            Intent intent = new Intent(LoginActivity.this, ADoorActivity.class);
                            startActivity(intent);
                        }

                        // In broker mode, an account with is_fin but without is_broker opens
                        // ADoorActivity when broker_info is null or its verify_status is "pending"
                        // or "noaudit". Any other status opens nothing, and the screen still
                        // finishes below.
                        if (AppConstant.isBroker && !entity.getData().isIs_broker() && entity.getData().isIs_fin()) {
                            PreferencesUtils.putBoolean(LoginActivity.this, "isBroker", false);
                            if (entity.getData().getBroker_info() != null) {
                                //有经纪人数据,检查审核状态
                                if ("pending".equals(entity.getData().getBroker_info().getVerify_status())
                                        || "noaudit".equals(entity.getData().getBroker_info().getVerify_status())) {
                                    Intent intent = new Intent(LoginActivity.this, ADoorActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                //没有经纪人数据
                                Intent intent = new Intent(LoginActivity.this, ADoorActivity.class);
                                startActivity(intent);
                            }
                        }

                        if (!AppConstant.isBroker && !entity.getData().isIs_broker() && entity.getData().isIs_fin()) {
                            PreferencesUtils.putBoolean(LoginActivity.this, "isBroker", false);
                            Intent intent = new Intent(LoginActivity.this, ADoorActivity.class);
                            startActivity(intent);
                        }
                        // Broker mode with neither is_fin nor is_broker always goes to
                        // SettingPersonInfoAct, carrying the nickname, sex and avatar from the
                        // response.
                        if (!entity.getData().isIs_fin() && !entity.getData().isIs_broker() && AppConstant.isBroker) {
                            PreferencesUtils.putBoolean(LoginActivity.this, "isBroker", false);
                            Intent intent = new Intent(LoginActivity.this, SettingPersonInfoAct.class);
                            intent.putExtra("nickname", entity.getData().getNickname());
                            intent.putExtra("sex", entity.getData().getSex());
                            intent.putExtra("avatar", entity.getData().getAvatar());
                            startActivity(intent);
                        }
                        if (!entity.getData().isIs_fin() && !entity.getData().isIs_broker() && !AppConstant.isBroker) {
                            PreferencesUtils.putBoolean(LoginActivity.this, "isBroker", false);
                            // 判断是否第一次登录
                            if (TextUtil.isEmpty(PreferencesUtils.getString(LoginActivity.this, "last_login")))
                            {
                                Intent intent = new Intent(LoginActivity.this, SettingPersonInfoAct.class);
                                intent.putExtra("nickname", entity.getData().getNickname());
                                intent.putExtra("sex", entity.getData().getSex());
                                intent.putExtra("avatar", entity.getData().getAvatar());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(LoginActivity.this, ADoorActivity.class);
                                startActivity(intent);
                            }
                        }
                        Set<String> tags = new HashSet<>();
                        // Exactly one tag is registered: "production" or "development", chosen by
                        // MyApplication.EXTERNAL_RELEASE.
                        if (MyApplication.EXTERNAL_RELEASE) {
                            tags.add("production");
                        } else {
                            tags.add("development");
                        }
                        // The push alias is the account's numeric id as a string, replacing the
                        // empty alias set in initViews.
                        JPushInterface.setAliasAndTags(LoginActivity.this, String.valueOf(entity.getData().getId()), JPushInterface.filterValidTags(tags), new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                Log.i("JPush", "Jpush status: " + i);
                            }
                        });

                        // Reached on every successful path except an unbound third-party account,
                        // which returned earlier.
                        finish();
                    } else {
                        // For any status other than "100000", the server's msg is shown and the
                        // user stays on this screen.
                        dissmissProgress();
                        String msg = entity.getMsg();
                        Log.i("1002/android", "msg: " + msg);
                        ToastMessage.showToast(LoginActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends two independent GETs and caches each successful response body whole in preferences:
     * 1146/android under city_data and 1151/android under city_data_buxian. Network errors are
     * ignored, and an unsuccessful status shows its msg.
     */
    private void getCity() {

        getData("1146/android", new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsons = new JSONObject(response);
                    if (jsons.getString("status").equals("100000")) {
                        Log.i("da",
                                Environment.getExternalStorageDirectory().getAbsolutePath());
                        PreferencesUtils.putString(LoginActivity.this, "city_data", response);
                    } else {
                        ToastMessage.showToast(LoginActivity.this, jsons.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // 获取所有的城市分站列表
        getData("1151/android", new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsons = new JSONObject(response);
                    if (jsons.getString("status").equals("100000")) {
                        PreferencesUtils.putString(LoginActivity.this, "city_data_buxian", response);
                    } else {
                        ToastMessage.showToast(LoginActivity.this, jsons.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Step one of third-party login. On success it shows a progress dialog and fetches the
     * profile, which umProfileListener turns into the login request.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.e("umAuthListener", "授权成功");
            initProgressDialog();
            Toast.makeText(getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
            // The profile request uses the field mPlatform, not the share_media argument, so it
            // depends on the value onClick set.
            mShareAPI.getPlatformInfo(LoginActivity.this, mPlatform, umProfileListener);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Failure and cancel both dismiss the dialog and show a toast; no login request is
            // sent.
            dismissProgressDialog();
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            dismissProgressDialog();
            Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Step two of third-party login. It maps the profile map into a LoginParam with key fallbacks,
     * then calls loginAdoor with isWx true.
     */
    private UMAuthListener umProfileListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            Set<String> keys = data.keySet();
            for (String key : keys) {
                // 只记录键名, 值中含有授权令牌
                Log.i("1002/android", "key: " + key);
            }

            LoginParam param = new LoginParam();
            param.setType("login");
            // logintype is "wx" or "wb", depending on which button started the flow.
            param.setMethod(logintype);
            param.setIdent(ident);
            param.setOpenid(data.get("openid"));
            param.setWx_union_id(data.get("unionid"));
            String nickname = data.get("nickname");
            // Uses the nickname key first and falls back to name when nickname is missing or
            // empty.
            if (TextUtils.isEmpty(nickname)) {
                nickname = data.get("name");
            }
            param.setNickname(nickname);
            String headimgurl = data.get("profile_image_url");
            // Avatar fallback order: profile_image_url, then iconurl, then a fixed default image
            // URL.
            if (TextUtils.isEmpty(headimgurl)) {
                headimgurl = data.get("iconurl");
                if (TextUtils.isEmpty(headimgurl)) {
                    headimgurl = "http://img1.imgtn.bdimg.com/it/u=1650325658,816311333&fm=23&gp=0.jpg";
                }

            }
            Log.i("1002/android", "headimgurl: "+headimgurl);
            param.setAvatar(headimgurl);
            // Only the string "1" maps to male. Any other value, including a missing key, becomes
            // female.
            if ("1".equals(data.get("sex"))) {
                param.setSex("male");
            } else {
                param.setSex("female");
            }
            // Swaps the plain dialog from umAuthListener for a cancelable one with login text.
            dismissProgressDialog();
            initProgressDialog(true, "登录中...");
            Log.i("1002/android", "PAMRAMS：" + param.toString());
            // The openid goes both into the param and to loginAdoor, which needs it for the
            // binding screen.
            loginAdoor(param.toString(), true, data.get("openid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Profile failure or cancel only dismisses the dialog; no login request is sent.
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissProgressDialog();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls MyApplication.removeAll and finishes; super.onKeyDown still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.removeAll();
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * 60000 ms in total with a 1000 ms interval. Started by the code button and cancelled in
     * onDestroy.
     */
    TimeCount time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
    long curClickTime;
    private static long lastClickTime;
    private static long lastClickTimes;

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        /**
         * Arguments are the total duration and the tick interval, both in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the button text and makes it clickable again once the 60 seconds are up.
            if (mGetCode != null) {
                mGetCode.setText("获取验证码");
                mGetCode.setClickable(true);
                PrefsUtils.loadPrefString(LoginActivity.this, "district", "");
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (mGetCode != null) {
                mGetCode.setClickable(false);
                // Seconds left are truncated by integer division; for example, 42300 ms left shows
                // 42.
                mGetCode.setText(millisUntilFinished / 1000 + "秒");
                PrefsUtils.loadPrefString(LoginActivity.this, "district", "");
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no tick or finish callback touches the button after this
        // activity is destroyed.
        time.cancel();
        super.onDestroy();
    }
}
