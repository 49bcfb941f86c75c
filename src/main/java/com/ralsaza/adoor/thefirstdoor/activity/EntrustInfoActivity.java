/*
 * Shows one entrust record in one of two modes, chosen by the "send_client" intent extra. With
 * "no", a broker-side record is loaded from "2078/android". With any other value, a client-side
 * record is loaded from "2077/android", along with a horizontal list of brokers. `initEvents`
 * reads the extras, switches section visibility and starts the load. The response callback stores
 * the parsed entity in a field and fills the views. The SMS, phone and entrust click handlers read
 * that same field and do nothing, or show a toast, until it has been filled.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.EntrustInfoHorizontalAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AppUserIdParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ChuShouParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.EntrustInfoParam;
import com.ralsaza.adoor.thefirstdoor.entity.EntrustInfoBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.entity.EntrustInfoClientEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GetUserInfoEntity;
import com.ralsaza.adoor.thefirstdoor.rong.ConversationActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户委托详情页-经纪人待委托客源
 */


public class EntrustInfoActivity extends BaseActivity {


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
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.entrust_sms)
    ImageView mEntrustSms;
    @Bind(R.id.entrust_phone)
    ImageView mEntrustPhone;
    @Bind(R.id.image_avatar_big)
    CirImageView mImageAvatarBig;
    @Bind(R.id.area)
    TextView mArea;
    @Bind(R.id.price)
    TextView mPrice;
    @Bind(R.id.commission_type)
    TextView mCommissionType;
    @Bind(R.id.ll_three_msg)
    LinearLayout mLlThreeMsg;
    /**
     * The adapter is only attached in the client-side mode, once its response arrives. In the "no"
     * mode this list stays without an adapter.
     */
    @Bind(R.id.lv_scrollView)
    HorizontalListView mLvScrollView;
    /**
     * Registered as the list's empty view, so it is shown in place of the list when the adapter
     * has no items.
     */
    @Bind(R.id.tv_notify_count)
    TextView mTvNotifyCount;
    /**
     * Visible only in the client-side mode, where it holds the broker list and the entrust button.
     */
    @Bind(R.id.ll_broker_authorize)
    LinearLayout mLlBrokerAuthorize;
    @Bind(R.id.activity_entrust)
    LinearLayout mActivityEntrust;
    /**
     * The entrust button and the linear_entrust section are always shown as opposites of each
     * other. Every code path that hides one shows the other.
     */
    @Bind(R.id.text_entrust)
    TextView mTextEntrust;
    @Bind(R.id.linear_entrust)
    LinearLayout mLinearEntrust;
    @Bind(R.id.text_weituo)
    TextView mTextWeituo;
    @Bind(R.id.text_nicename)
    TextView mTextNicename;
    @Bind(R.id.text_describe)
    TextView mTextDescribe;
    @Bind(R.id.text_project_name)
    TextView mTextProjectName;
    @Bind(R.id.text_is_entrusts)
    TextView mTextIsEntrusts;


    /**
     * Set only when a "2078/android" response succeeds. While it is null, the "no"-mode click
     * handlers return without doing anything.
     */
    EntrustInfoBrokerEntity entrustInfoEntity;
    /**
     * Set only when a "2077/android" response succeeds. The client-mode click handlers read its
     * data and its current broker info.
     */
    EntrustInfoClientEntity mEntrustInfoClientEntity;
    /**
     * Rebuilt on every client-side load from that response's broker list and record id.
     */
    EntrustInfoHorizontalAdapter mEntrustInfoHorizontalAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_entrust_info;
    }

    @Override
    protected void initVariables() {
    }

    /**
     * Taken from the intent in `initEvents`. A null or empty value skips the network load
     * entirely, so both entities stay null.
     */
    String broker_accept_entrusts_id;
    /**
     * Only the exact string "no" selects the broker-side branch. Null or any other value falls
     * through to the client-side branch.
     */
    String send_client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after `super.onCreate`. The view fields are only safe to read once this
        // line has run.
        ButterKnife.bind(this);


    }

    @Override
    protected void initViews() {
        mMainTitle.setText("委托详情");
        // The left title image works as a back button: it simply closes this screen.
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTextEntrust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是客户方委托
                if ("no".equals(send_client)) {
                    // The entity is filled asynchronously, so a tap before the response arrives,
                    // or after a failed load, is ignored.
                    if (entrustInfoEntity == null || entrustInfoEntity.getData() == null) {
                        return;
                    }
                    //参入赋值
                    toAuthorizeHi(entrustInfoEntity.getData().getEntrusts_house_id(), entrustInfoEntity.getData().getApp_uid());
                } else {
                    // Passes the record id and the current broker's uid to `toAuthorizeHi`. The
                    // broker info itself is not null-checked here.
                    if (mEntrustInfoClientEntity == null || mEntrustInfoClientEntity.getData() == null) {
                        return;
                    }
                    //参入赋值
                    toAuthorizeHi(mEntrustInfoClientEntity.getData().getId(), mEntrustInfoClientEntity.getData().getCurrent_broker_info().getBroker_uid());
                }
            }
        });

        mEntrustSms.setOnClickListener(new View.OnClickListener() {//发送信息
            @Override
            public void onClick(View v) {
                //如果是客户方委托
                if ("no".equals(send_client)) {
                    // The uid is turned into a string by concatenating it with "" because
                    // `getData` expects a String.
                    if (entrustInfoEntity == null || entrustInfoEntity.getData() == null) {
                        return;
                    }
                    //参入赋值
                    getData(entrustInfoEntity.getData().getApp_uid() + "");
                } else {
                    // In client mode the chat peer is the current broker rather than the app user.
                    if (mEntrustInfoClientEntity == null || mEntrustInfoClientEntity.getData() == null) {
                        return;
                    }
                    //参入赋值
                    getData(mEntrustInfoClientEntity.getData().getCurrent_broker_info().getBroker_uid() + "");
                }
            }
        });

        mEntrustPhone.setOnClickListener(new View.OnClickListener() {//打电话
            @Override
            public void onClick(View v) {
                // Stays null when the matching entity has not loaded, which leads to the
                // empty-number toast below.
                String phoneNum = null;
                //如果是客户方委托
                if ("no".equals(send_client)) {
                    if (entrustInfoEntity != null && entrustInfoEntity.getData() != null) {
                        //参入赋值
                        phoneNum = entrustInfoEntity.getData().getEntrusts_house().getContacts_mobile();
                    }
                } else {
                    if (mEntrustInfoClientEntity != null && mEntrustInfoClientEntity.getData() != null) {
                        //参入赋值
                        phoneNum = mEntrustInfoClientEntity.getData().getCurrent_broker_info().getBroker_secret_mobile();
                    }
                }
                // Only a null number is rejected. An empty string would still be passed on to the
                // dialer helper.
                if (phoneNum == null) {
                    ToastMessage.showToast(EntrustInfoActivity.this, "电话号码为空！");
                    return;
                }
                // Dialing is handed to the `RingUp` singleton, with this activity as context.
                RingUp.getInstance().callPhone(EntrustInfoActivity.this, phoneNum);
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initEvents() {
        // Both extras are read on each call. The load itself is started only here, not in
        // `loadData`.
        broker_accept_entrusts_id = getIntent().getStringExtra("broker_accept_entrusts_id");
        send_client = getIntent().getStringExtra("send_client");
        //如果是客户方委托
        if ("no".equals(send_client)) {
            // In the "no" mode the broker list and entrust button are hidden, and the
            // linear_entrust section is always shown.
            mLlBrokerAuthorize.setVisibility(View.GONE);
            mTextWeituo.setText("委托房屋的详细内容");
            // `getBrokerEntrustInfoData` parses the id with `Integer.valueOf`, so the extra must
            // be a decimal integer string. For example, "42" works, while "abc" throws
            // `NumberFormatException` before any request is sent.
            if (broker_accept_entrusts_id != null && !broker_accept_entrusts_id.equals("")) {
                getBrokerEntrustInfoData(broker_accept_entrusts_id);//经纪人房源数据
            }
            mTextEntrust.setVisibility(View.GONE);
            mLinearEntrust.setVisibility(View.VISIBLE);


        } else {
            // In client mode the entrust button starts out visible. The response may then swap it
            // for linear_entrust if this broker has already been entrusted.
            mLlBrokerAuthorize.setVisibility(View.VISIBLE);
            mTextWeituo.setText("您还可以委托以下经纪人");
            if (broker_accept_entrusts_id != null && !broker_accept_entrusts_id.equals("")) {
                getClientEntrustInfoData(broker_accept_entrusts_id);//经纪人房源数据
            }
            mTextEntrust.setVisibility(View.VISIBLE);
            mLinearEntrust.setVisibility(View.GONE);
        }

    }

    /**
     * EntrustInfoActivity下的经纪人方解析数据
     *
     * @param broker_accept_entrusts_id
     */
    private void getBrokerEntrustInfoData(String broker_accept_entrusts_id) {
        // The request body is built from this parameter object's `toString()` output.
        EntrustInfoParam entrustInfoParam = new EntrustInfoParam();
        entrustInfoParam.setBroker_accept_entrusts_id(Integer.valueOf(broker_accept_entrusts_id));
        // Delegates to the three-argument `getData` with the endpoint path, the serialized
        // parameter and this callback. This is a different method from the one-argument `getData`
        // in this file.
        getData("2078/android", entrustInfoParam.toString(), new StringCallback() {
            // Network failures are silently ignored, leaving `entrustInfoEntity` null, so the SMS
            // and phone buttons stay inactive.
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String responseInfo, int id) {
                try {
                    Log.i("2078/android", entrustInfoParam.toString() + "  " + responseInfo);
                    JSONObject dataJson = new JSONObject(responseInfo);
                    // Only a "status" of "100000" counts as success. Any other status shows the
                    // server's "msg" field as a toast. A missing "status" key throws into the
                    // catch below.
                    if (dataJson.getString("status").equals("100000")) {
                        // The whole response is parsed twice: once as a `JSONObject` to check the
                        // status, then by Gson into the entity. The field is assigned before
                        // rendering, so the click handlers can use it even if rendering fails.
                        entrustInfoEntity = new Gson().fromJson(responseInfo, EntrustInfoBrokerEntity.class);
                        getBrokerEntrustInfoView(entrustInfoEntity);
                    } else {
                        ToastMessage.showToast(EntrustInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    // Catches every exception, including null pointers raised while filling the
                    // views, and shows one generic data-error toast.
                    ToastMessage.showToast(EntrustInfoActivity.this, "数据异常");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * EntrustInfoActivity下的客户方解析数据
     *
     * @param broker_accept_entrusts_id
     */
    private void getClientEntrustInfoData(String broker_accept_entrusts_id) {
        EntrustInfoParam entrustInfoParam = new EntrustInfoParam();
        entrustInfoParam.setBroker_accept_entrusts_id(Integer.valueOf(broker_accept_entrusts_id));
        // Same flow as the broker load, but against "2077/android". The result goes into
        // `mEntrustInfoClientEntity` and is rendered by `getClientEntrustInfoView`.
        getData("2077/android", entrustInfoParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String responseInfo, int id) {
                try {
                    Log.i("2077/android", entrustInfoParam.toString() + "  " + responseInfo);
                    JSONObject dataJson = new JSONObject(responseInfo);
                    if (dataJson.getString("status").equals("100000")) {
                        mEntrustInfoClientEntity = new Gson().fromJson(responseInfo, EntrustInfoClientEntity.class);
                        getClientEntrustInfoView(mEntrustInfoClientEntity);
                    } else {
                        ToastMessage.showToast(EntrustInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    ToastMessage.showToast(EntrustInfoActivity.this, "数据异常");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 客户委托推送页
     *
     * @param house_id
     * @param broker_id
     */
    private void toAuthorizeHi(int house_id, int broker_id) {
        // The record id and broker uid come from the client entity's data and current broker info.
        ChuShouParam chuShouParam = new ChuShouParam();
        chuShouParam.setEntrusts_house_id(house_id);
        chuShouParam.setBroker_id(broker_id);


        // Both values are sent as form parameters: app_version is the numeric version code, and
        // data is the serialized parameter. The Bearer token is read from preferences under
        // "app_token".
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(EntrustInfoActivity.this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1137/android")
                .addParams("data", chuShouParam.toString())
                .build()
                .execute(new StringCallback() {
                    // Unlike the load callbacks, a network error here is logged and reported to
                    // the user.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.i("1137", "1137--" + e.toString());
                        ToastMessage.showToast(EntrustInfoActivity.this, "网络异常，委托失败");
                    }

                    @Override
                    public void onResponse(String responseInfo, int id) {
                        Log.i("1137", "1137--" + responseInfo);
                        try {
                            JSONObject dataJson = new JSONObject(responseInfo);
                            // On success the button is swapped for the linear_entrust section,
                            // which is the same state `getClientEntrustInfoView` sets for a broker
                            // already entrusted.
                            if (dataJson.getString("status").equals("100000")) {
                                ToastMessage.showToast(EntrustInfoActivity.this, "委托成功");
                                mTextEntrust.setVisibility(View.GONE);
                                mLinearEntrust.setVisibility(View.VISIBLE);
                            } else if (dataJson.getString("status").equals("100113")) {
                                // Status "100113" gets its own fixed toast instead of the server's
                                // "msg".
                                ToastMessage.showToast(EntrustInfoActivity.this, "您最多可委托三名经纪人");
                            } else {
                                ToastMessage.showToast(EntrustInfoActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            ToastMessage.showToast(EntrustInfoActivity.this, "数据异常");
                            e.printStackTrace();
                        }
                    }

                });


    }

    /**
     * EntrustInfoActivity下的客户方视图UI
     *
     * @param entrustInfoEntity
     */
    private void getClientEntrustInfoView(EntrustInfoClientEntity clientEntity) {
        //1页面显示内容
        Glide.with(this).load(clientEntity.getData().getCurrent_broker_info().getBroker_avatar()).into(mImageAvatarBig);
        mTextNicename.setText(clientEntity.getData().getCurrent_broker_info().getBroker_nickname() + "");
        mTextDescribe.setText("您好！我是经纪人" + clientEntity.getData().getCurrent_broker_info().getBroker_nickname() + "，我可以帮您妥善处理您的房源，马上点击委托我吧！");


        mTextProjectName.setText(clientEntity.getData().getProject_name() + "");
        // The label is only set when the flag is true. Otherwise the text from the layout stays,
        // including after a reload.
        if (clientEntity.getData().isIs_entrusts() == true) {
            mTextIsEntrusts.setText("已委托");
        }

        mArea.setText("位置：" + clientEntity.getData().getLocation_info());
        mPrice.setText("期望售价：" + clientEntity.getData().getPrice());
        // Commission type 1 and type 2 get different label prefixes. Any other value leaves the
        // commission text unchanged.
        if (clientEntity.getData().getCommission_type() == 1) {
            mCommissionType.setText("固定佣金：" + clientEntity.getData().getCommission());
        } else if (clientEntity.getData().getCommission_type() == 2) {
            mCommissionType.setText("比例佣金：" + clientEntity.getData().getCommission());
        }

        //如果委托状态为已委托，则展示已委托，并且不可再次点击
        if (clientEntity.getData().getCurrent_broker_info().is_broker_entrusts()) {
            // The current broker's own entrust flag decides which of the two controls is shown,
            // replacing the initial state set in `initEvents`.
            mTextEntrust.setVisibility(View.GONE);
            mLinearEntrust.setVisibility(View.VISIBLE);
        } else {
            mTextEntrust.setVisibility(View.VISIBLE);
            mLinearEntrust.setVisibility(View.GONE);
        }


        //经纪人委托列表页Adapter
        mEntrustInfoHorizontalAdapter = new EntrustInfoHorizontalAdapter(this, clientEntity.getData().getBroker_accept_entrusts(), clientEntity.getData().getId());
        // The adapter receives the broker list together with the record id, so each row can refer
        // back to this entrust record.
        mLvScrollView.setAdapter(mEntrustInfoHorizontalAdapter);
        mEntrustInfoHorizontalAdapter.notifyDataSetChanged();
        // With an empty broker list, the notify-count text is shown in place of the list.
        mLvScrollView.setEmptyView(mTvNotifyCount);

    }


    /**
     * EntrustInfoActivity下的经纪人方视图UI
     *
     * @param entrustInfoEntity
     */
    private void getBrokerEntrustInfoView(EntrustInfoBrokerEntity entrustInfoEntity) {
        //1页面显示内容
        Glide.with(this).load(entrustInfoEntity.getData().getAppuser().getAvatar()).into(mImageAvatarBig);
        // The contact name is concatenated with "" so that a null value is displayed as the text
        // "null" rather than throwing.
        mTextNicename.setText(entrustInfoEntity.getData().getEntrusts_house().getContacts() + "");
        mTextDescribe.setText("客户" + entrustInfoEntity.getData().getEntrusts_house().getContacts() + "已经把房源「" + entrustInfoEntity.getData().getEntrusts_house().getProject_name() + "」委托给您了，马上联系ta吧！");
        mTextProjectName.setText(entrustInfoEntity.getData().getEntrusts_house().getProject_name() + "");
        mArea.setText("位置：" + entrustInfoEntity.getData().getLocation_info());
        mPrice.setText("期望售价：" + entrustInfoEntity.getData().getEntrusts_house().getPrice());
        // Same commission rule as the client view, but the values are read from the nested
        // entrusts_house object.
        if (entrustInfoEntity.getData().getEntrusts_house().getCommission_type() == 1) {
            mCommissionType.setText("固定佣金：" + entrustInfoEntity.getData().getEntrusts_house().getCommission());
        } else if (entrustInfoEntity.getData().getEntrusts_house().getCommission_type() == 2) {
            mCommissionType.setText("比例佣金：" + entrustInfoEntity.getData().getEntrusts_house().getCommission());
        }

    }


    /**
     * Looks up the peer's profile by uid and then opens a RongIM private chat with that peer.
     * Despite the shared name, this is unrelated to the three-argument `getData` used for loading.
     */
    protected void getData(final String broker_userId) {
        AppUserIdParam param = new AppUserIdParam();
        param.setApp_uid(broker_userId);

        // Uses `mContext`, not `this`, for the version code and the token. The endpoint is
        // "1119/android".
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addParams("data", param.toString())
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1119/android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String responseInfo, int id) {

                        try {
                            JSONObject dataJson = new JSONObject(responseInfo);
                            // A non-success status does nothing, with no toast, so the chat simply
                            // does not open.
                            if (dataJson.getString("status").equals("100000")) {
                                GetUserInfoEntity getUserInfoEntity = new Gson().fromJson(responseInfo, GetUserInfoEntity.class);

                                // A previously opened conversation screen, held in a static field,
                                // is finished first so that only one chat screen stays open.
                                if (ConversationActivity.mConversationActivity != null) {
                                    ConversationActivity.mConversationActivity.finish();//防止重复开辟
                                }
                                //跳会话界面
                                RongIM.getInstance()
                                        .startPrivateChat(EntrustInfoActivity.this, broker_userId, getUserInfoEntity.getData().getNickname());//好友的呢称

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }
}
