/*
 * Lets the user set up red packets for two audiences, brokers and clients, each with a count, an
 * amount, a type and optional map areas. The type is either "general" (fixed per-packet amount) or
 * "luck" (total budget). Every change from the text watchers, the radio groups or the audience
 * toggles ends in compute, which totals the cost, and in judge_total, which compares that cost
 * with the diamond balance fetched from "2052/android" and switches the button label between
 * confirm-send and recharge. The send click branches on that label: it validates the checked
 * sides, fills the shared BNSendRedPacketParam and posts its string form to "1185/android",
 * broadcasting the new packet ids and finishing on success. Map areas come back through EventBus,
 * and is_seclect_map records which side asked for them.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.MyZhanghuNewActivity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BNSendRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entity.BNSendRedPacketEntity;
import com.ralsaza.adoor.thefirstdoor.entity.User_diamondsEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.AMapSelectSpareZoneActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.AMapSelectSpareZoneClientActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.RedPackFinishEvent;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.SelectSpareZoneActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.SelectSpareZoneClientActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ToastUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.MapProvider;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 发送红包界面
 */

public class BNSendRedPacketAct extends BaseDialogActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The views below are filled by the generated ViewBinder when onCreate calls ButterKnife.bind,
     * so they are null before that call. They are package-private because the binder assigns them
     * directly.
     */
    @Bind(R.id.close_redpager)
    ImageView mCloseRedpager;
    @Bind(R.id.RedPacket_ll)
    LinearLayout mRedPacketLl;
    @Bind(R.id.choose_broker)
    ImageView mChooseBroker;
    @Bind(R.id.overturn_broker)
    TextView mOverturnBroker;
    @Bind(R.id.choose_customer)
    ImageView mChooseCustomer;
    @Bind(R.id.overturn_customer)
    TextView mOverturnCustomer;
    @Bind(R.id.broker_redpacket_title)
    TextView mBrokerRedpacketTitle;
    /**
     * These two buttons sit in mBrokerRedtype; the shared onCheckedChanged tells them apart from
     * the client buttons by their ids.
     */
    @Bind(R.id.common_red)
    RadioButton mCommonRed;
    @Bind(R.id.pin_red)
    RadioButton mPinRed;
    @Bind(R.id.broker_redtype)
    RadioGroup mBrokerRedtype;
    /**
     * The text is parsed with Integer.valueOf. The money field means the per-packet amount when
     * broker_redtype is "general" and the total amount when it is "luck".
     */
    @Bind(R.id.broker_rednum)
    EditText mBrokerRednum;
    @Bind(R.id.broker_money)
    EditText mBrokerMoney;
    @Bind(R.id.broker_zone)
    TextView mBrokerZone;
    @Bind(R.id.broker_ll)
    LinearLayout mBrokerLl;
    @Bind(R.id.customer_redpacket_title)
    TextView mCustomerRedpacketTitle;
    @Bind(R.id.common_customer)
    RadioButton mCommonCustomer;
    @Bind(R.id.ping_customer)
    RadioButton mPingCustomer;
    @Bind(R.id.customer_redtype)
    RadioGroup mCustomerRedtype;
    @Bind(R.id.customer_rednum)
    EditText mCustomerRednum;
    @Bind(R.id.customer_redmoney)
    EditText mCustomerRedmoney;
    @Bind(R.id.customer_zone)
    TextView mCustomerZone;
    @Bind(R.id.custom_ll)
    LinearLayout mCustomLl;
    /**
     * Its text also acts as state: judge_total writes it, and the click handler compares it with
     * the confirm label to decide between sending and opening the recharge screen.
     */
    @Bind(R.id.send_redpacket)
    TextView mSendRedpacket;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.broker)
    LinearLayout mBroker;
    @Bind(R.id.customer)
    LinearLayout mCustomer;
    @Bind(R.id.text_watchnum)
    TextView mTextWatchnum;

    /**
     * Starts true for brokers and false for clients, matching the "yes"/"no" audience values set
     * in loadData. Each toggle updates the flag and the param field together, so they stay in
     * step.
     */
    private boolean is_choose_broker = true;
    private boolean is_choose_customer = false;
    /**
     * Set only by onCheckedChanged. With "general" the cost is count × amount; with "luck" the
     * amount is already the total.
     */
    private String broker_redtype = "general";
    private String customer_redtype = "general";
    /**
     * total is the combined cost of the checked sides, in the units typed into the amount fields.
     * judge_total compares total × 10 with user_diamonds.
     */
    private int total_broker, total_customer, total;
    /**
     * Written by the is_Empty_* checks: true when every input field those checks look at is
     * non-empty.
     */
    private boolean is_send_ = false;
    private boolean is_choose_broker_zone = false;
    private boolean is_choose_customer_zone = false;
    /**
     * Set just before a map picker is launched (true for broker, false for client) and read when
     * the selected areas arrive in onEventMainThread, so the result is stored on the side that
     * opened the picker.
     */
    private boolean is_seclect_map;
    private Handler handler = new Handler();
    /**
     * Copies of the four input texts, refreshed in afterTextChanged. compute reads these copies,
     * not the EditTexts.
     */
    private String broker_redpackernum = "";
    private String broker_price = "";
    private String customer_redpackernum = "";
    private String customer_price = "";
    /**
     * Stays 0 until the balance response arrives, so until then any positive total shows the
     * recharge label.
     */
    private double user_diamonds;//当前钻石余额
    /**
     * Holds the audience yes/no values set by the toggles; the rest of the request is written into
     * it only in the send handler.
     */
    BNSendRedPacketParam mBNSendRedPacket = new BNSendRedPacketParam();

    /**
     * Each inner list is one selected area, given as its points. The outer list has one entry per
     * area key returned by the picker. The list object itself is handed to the request on send.
     */
    private List<List<BNSendRedPacketParam.AudienceBrokerCoordinateBean>> mBrokerCoordinat = new ArrayList<>();//派发经纪人红包地址
    private List<List<BNSendRedPacketParam.AudienceClientCoordinateBean>> mClientCoordinat = new ArrayList<>();//派发客户红包地址


    /**
     * Packs the extras the send handler reads back. house_id is stored as an int and sent as its
     * decimal string, or as "0" if it is missing. live_record_id must be non-null because the send
     * handler calls equals on it; an empty string means no record id is sent.
     */
    public static void actionStart(Activity activity, String stream_id, int house_id, String packets_source, String live_record_id) {
        Intent intent = new Intent(activity, BNSendRedPacketAct.class);
        intent.putExtra("stream_id", stream_id);
        intent.putExtra("packets_source", packets_source);
        intent.putExtra("house_id", house_id);
        intent.putExtra("live_record_id", live_record_id);
        activity.startActivity(intent);

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_send_redpacket;
    }

    @Override
    protected void loadData() {
        // The balance request runs asynchronously, so the label set on the next line may be
        // replaced by judge_total once the balance arrives.
        getUser_diamonds();//获取当前用户钻石余额
        mSendRedpacket.setText("确认分享红包");
        // These values match the starting flags is_choose_customer = false and is_choose_broker =
        // true.
        mBNSendRedPacket.setAudience_client("no");
        mBNSendRedPacket.setAudience_broker("yes");
    }


    @Override
    protected void initViews() {
        // Registers so that onEventMainThread receives the area map from the pickers; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvents() {
        // Toggles the broker side: it swaps the check icon, sets audience_broker, then runs the
        // completeness check for the sides still checked, which recomputes total and the label. If
        // broker is unchecked while client is also unchecked, no check runs, so total and the
        // label keep their previous values.
        mBroker.setOnClickListener(new View.OnClickListener() {//"经纪人抢"
            @Override
            public void onClick(View v) {
                if (is_choose_broker) {
                    // The icon change is posted to the handler, so it runs after this click
                    // callback returns.
                    handler.post(new Runnable() {
                        public void run() {
                            Glide.with(BNSendRedPacketAct.this).load(R.mipmap.shoucidenglu_yuanquan).into(mChooseBroker);
                        }
                    });
                    mBNSendRedPacket.setAudience_broker("no");
                    is_choose_broker = false;
                    if (is_choose_customer) {
                        is_Empty_customer();
                    }
                } else {
                    handler.post(new Runnable() {
                        public void run() {
                            Glide.with(BNSendRedPacketAct.this).load(R.mipmap.shoucidenglu_duihao).into(mChooseBroker);
                        }
                    });
                    is_choose_broker = true;
                    mBNSendRedPacket.setAudience_broker("yes");
                    if (is_choose_customer) {
                        is_Empty_all();
                    } else {
                        is_Empty_broker();
                    }
                }
            }
        });
        // Mirrors the broker toggle for clients. When client is checked and broker is also
        // checked, all four fields are checked together.
        mCustomer.setOnClickListener(new View.OnClickListener() {//"客户抢"
            @Override
            public void onClick(View v) {
                if (is_choose_customer) {
                    handler.post(new Runnable() {
                        public void run() {
                            Glide.with(BNSendRedPacketAct.this).load(R.mipmap.shoucidenglu_yuanquan).into(mChooseCustomer);
                        }
                    });
                    is_choose_customer = false;
                    mBNSendRedPacket.setAudience_client("no");
                    if (is_choose_broker) {
                        is_Empty_broker();
                    }
                } else {
                    handler.post(new Runnable() {
                        public void run() {
                            Glide.with(BNSendRedPacketAct.this).load(R.mipmap.shoucidenglu_duihao).into(mChooseCustomer);
                        }
                    });
                    is_choose_customer = true;
                    mBNSendRedPacket.setAudience_client("yes");
                    if (is_choose_broker) {
                        is_Empty_all();

                    } else {
                        is_Empty_customer();
                    }
                }
            }
        });
        // Both groups share one listener; onCheckedChanged tells them apart only by the checked
        // button id, so the ids must differ across the groups.
        mBrokerRedtype.setOnCheckedChangeListener(this);
        mCustomerRedtype.setOnCheckedChangeListener(this);
        // afterTextChanged caches the text and runs compute early only when both count and price
        // are cached. The is_Empty_* call that follows always recomputes and refreshes the label.
        // This runs even while the broker side is unchecked.
        mBrokerRednum.addTextChangedListener(new TextWatcher() {//获取经纪人红包个数
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                broker_redpackernum = mBrokerRednum.getText().toString();
                if (!TextUtil.isEmpty(broker_redpackernum) && !TextUtil.isEmpty(broker_price)) {
                    compute();
                }
                if (is_choose_customer) {
                    is_Empty_all();
                } else {
                    is_Empty_broker();
                }
            }
        });
        // Same flow as the count watcher, but caches the amount text. For a luck packet the amount
        // alone already gives a non-zero total.
        mBrokerMoney.addTextChangedListener(new TextWatcher() {//获取经纪人红包单个(总)金额
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                broker_price = mBrokerMoney.getText().toString();
                if (!TextUtil.isEmpty(broker_redpackernum) && !TextUtil.isEmpty(broker_price)) {
                    compute();
                }
                if (is_choose_customer) {
                    is_Empty_all();
                } else {
                    is_Empty_broker();
                }

            }
        });
        // The client count watcher; it runs the four-field check when broker is also checked.
        mCustomerRednum.addTextChangedListener(new TextWatcher() {//获取客户红包个数
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                customer_redpackernum = mCustomerRednum.getText().toString();
                if (!TextUtil.isEmpty(customer_redpackernum) && !TextUtil.isEmpty(customer_price)) {
                    compute();
                }
                if (is_choose_broker) {
                    is_Empty_all();
                } else {
                    is_Empty_customer();

                }
            }
        });
        // Caches the client amount text and refreshes total and the label in the same way as the
        // other watchers.
        mCustomerRedmoney.addTextChangedListener(new TextWatcher() {//获取客户红包单个(总)金额
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                customer_price = mCustomerRedmoney.getText().toString();
                if (!TextUtil.isEmpty(customer_redpackernum) && !TextUtil.isEmpty(customer_price)) {
                    compute();
                }
                if (is_choose_broker) {
                    is_Empty_all();
                } else {
                    is_Empty_customer();
                }
            }
        });

        //发送红包
        mSendRedpacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                // The label written by judge_total decides the action. The confirm text validates
                // and sends; any other text means the balance is below total × 10, and the account
                // screen opens instead.
                if ("确认分享红包".equals(mSendRedpacket.getText().toString())) {
                    if (is_choose_broker) {
                        if (TextUtil.isEmpty(mBrokerRednum.getText().toString())) {
                            ToastUtils.showToast("请填写经纪人红包个数");
                            return;
                        }
                        // Integer.valueOf throws NumberFormatException for non-digits or for
                        // values beyond int range, such as "3000000000"; the catch at the end
                        // shows one toast for that. A negative value such as "-1" parses and is
                        // stopped by this <= 0 check.
                        if (Integer.valueOf(mBrokerRednum.getText().toString()) <= 0) {
                            ToastUtils.showToast("经纪人红包个数需大于0");
                            return;
                        }
                        // The message wording follows broker_redtype, because the amount field
                        // holds the per-packet amount for "general" and the total for "luck".
                        if (TextUtil.isEmpty(mBrokerMoney.getText().toString())) {
                            if (broker_redtype.equals("general")) {
                                ToastUtils.showToast("请填写经纪人红包单个金额");
                                return;
                            } else {
                                ToastUtils.showToast("请填写经纪人红包总金额");
                                return;
                            }
                        }
                        if (Integer.valueOf(mBrokerMoney.getText().toString()) <= 0) {
                            if (broker_redtype.equals("general")) {
                                ToastUtils.showToast("经纪人红包单个金额需大于0");
                                return;
                            } else {
                                ToastUtils.showToast("经纪人红包总金额需大于0");
                                return;
                            }
                        }
                    } else {
                        // An unchecked side must have both of its fields empty; any leftover text
                        // blocks sending.
                        if (TextUtil.isEmpty(mBrokerRednum.getText().toString()) && TextUtil.isEmpty(mBrokerMoney.getText().toString())) {

                        } else {
                            ToastUtils.showToast("设置经纪人红包未勾选");
                            return;
                        }
                    }

                    if (is_choose_customer) {
                        if (TextUtil.isEmpty(mCustomerRednum.getText().toString())) {
                            ToastUtils.showToast("请填写客户红包个数");
                            return;
                        }
                        if (Integer.valueOf(mCustomerRednum.getText().toString()) <= 0) {
                            ToastUtils.showToast("客户红包个数需大于0");
                            return;
                        }
                        if (TextUtil.isEmpty(mCustomerRedmoney.getText().toString())) {
                            if (customer_redtype.equals("general")) {
                                ToastUtils.showToast("请填写客户红包单个金额");
                                return;
                            } else {
                                ToastUtils.showToast("请填写客户红包总金额");
                                return;
                            }
                        }
                        if (Integer.valueOf(mCustomerRedmoney.getText().toString()) <= 0) {
                            if (customer_redtype.equals("general")) {
                                ToastUtils.showToast("客户红包单个金额需大于0");
                                return;
                            } else {
                                ToastUtils.showToast("客户红包总金额需大于0");
                                return;
                            }
                        }
                    } else {
                        if (TextUtil.isEmpty(mCustomerRednum.getText().toString()) && TextUtil.isEmpty(mCustomerRedmoney.getText().toString())) {

                        } else {
                            ToastUtils.showToast("设置客户红包未勾选");
                            return;
                        }
                    }

                    // This check is reached only after both side checks pass. It catches the case
                    // where neither side is checked, and it reuses the broker message.
                    if (is_choose_broker == true || is_choose_customer == true) {
                    } else {
                        ToastUtils.showToast("设置经纪人红包未勾选");
                        return;
                    }

                    // The common request fields come from the launch extras; account_type is
                    // always "cash".
                    mBNSendRedPacket.setStream_id(getIntent().getStringExtra("stream_id"));
                    mBNSendRedPacket.setHouse_id(getIntent().getIntExtra("house_id", 0) + "");
                    mBNSendRedPacket.setAccount_type("cash");
                    mBNSendRedPacket.setPackets_source(getIntent().getStringExtra("packets_source"));
                    if (!getIntent().getStringExtra("live_record_id").equals("")) {
                        mBNSendRedPacket.setLive_record_id(getIntent().getStringExtra("live_record_id"));
                    }
                    // A side's fields are filled only when its audience value is "yes". Its
                    // coordinate list is passed as it is, and it stays empty if no area was
                    // chosen.
                    if ("yes".equals(mBNSendRedPacket.getAudience_broker())) {
                        mBNSendRedPacket.setBroker_packets_type(broker_redtype);
                        mBNSendRedPacket.setBroker_account_number(Integer.valueOf(mBrokerMoney.getText().toString()));
                        mBNSendRedPacket.setBroker_packets_number(Integer.valueOf(mBrokerRednum.getText().toString()));
                        mBNSendRedPacket.setAudience_broker_coordinate(mBrokerCoordinat);
                    }
                    if ("yes".equals(mBNSendRedPacket.getAudience_client())) {
                        mBNSendRedPacket.setClient_packets_type(customer_redtype);
                        mBNSendRedPacket.setClient_account_number(Integer.valueOf(mCustomerRedmoney.getText().toString()));
                        mBNSendRedPacket.setClient_packets_number(Integer.valueOf(mCustomerRednum.getText().toString()));
                        mBNSendRedPacket.setAudience_client_coordinate(mClientCoordinat);
                    }
                    // The payload is whatever BNSendRedPacketParam.toString returns, passed as the
                    // data argument to getData.
                    String data = mBNSendRedPacket.toString();
                    send_RedPacket(data);
                } else {
                    //充值界面
                    openActivity(MyZhanghuNewActivity.class);
                }
                } catch (NumberFormatException e) {
                    // 个数或金额不是整数（如位数过多）时提示
                    ToastUtils.showToast("请填写正确的红包个数和金额");
                }
            }
        });
        //经纪人红包选择抢红包区域
        mBrokerZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Which picker class opens depends on MapProvider.useAMap(). Both pickers return
                // their areas through onEventMainThread.
                is_seclect_map = true;//true是经纪人地图，false是客户地图
                startActivity(new Intent(getApplicationContext(), MapProvider.useAMap() ? AMapSelectSpareZoneActivity.class : SelectSpareZoneActivity.class));
            }
        });
        //客户红包选择抢红包区域
        mCustomerZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false routes the picker's result to the client coordinates.
                is_seclect_map = false;
                startActivity(new Intent(getApplicationContext(), MapProvider.useAMap() ? AMapSelectSpareZoneClientActivity.class : SelectSpareZoneClientActivity.class));
            }
        });
        mCloseRedpager.setOnClickListener(new View.OnClickListener() {//关闭按钮
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {
    }

    /**
     * 发送红包
     *
     * @param data
     */
    private void send_RedPacket(String data) {
        // Posts the request through the base class's getData; onError only logs. On status
        // "100000" it reads the broker and client packet ids and broadcasts them under the action
        // "Living:SendRedPacketMessage" with the extras packet_broker_id and packet_client_id,
        // then closes the screen. Any other status shows the server's msg text. JSON or Gson
        // failures are printed, and the screen stays open.
        getData("1185/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1185/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                L.e("1185/android" + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // getString throws JSONException when "status" is missing; the catch below
                    // handles it.
                    if (dataJson.getString("status").equals("100000")) {
                        BNSendRedPacketEntity mRedPackEntity = new Gson().fromJson(response, BNSendRedPacketEntity.class);

                        Intent msgIntent = new Intent("Living:SendRedPacketMessage");
                        msgIntent.putExtra("packet_broker_id", mRedPackEntity.getData().getRed_packet_id().getBroker());
                        msgIntent.putExtra("packet_client_id", mRedPackEntity.getData().getRed_packet_id().getClient());
                        sendBroadcast(msgIntent);

                        //发送成功后关闭Activity
                        finish();

                    } else {
                        ToastMessage.showToast(BNSendRedPacketAct.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 检查是否设置红包的参数都填好了（经纪人、客户都设置）
     */
    private void is_Empty_all() {
        // Sets is_send_ to whether all four fields are filled. Both branches then recompute total
        // and refresh the label, so the label follows the current total even while inputs are
        // incomplete.
        if (TextUtil.isEmpty(mBrokerRednum.getText().toString()) || TextUtil.isEmpty(mBrokerMoney.getText().toString()) || TextUtil.isEmpty(mCustomerRednum.getText().toString()) || TextUtil.isEmpty(mCustomerRedmoney.getText().toString())) {
            is_send_ = false;
            compute();
            judge_total(total);
            return;
        } else {
            is_send_ = true;
            compute();
            judge_total(total);
            return;
        }
    }

    /**
     * 检查是否设置经纪人红包的参数都填好了
     */
    private void is_Empty_broker() {
        // Same pattern as is_Empty_all, checking only the broker count and amount fields.
        if (TextUtil.isEmpty(mBrokerRednum.getText().toString()) || TextUtil.isEmpty(mBrokerMoney.getText().toString())) {
            is_send_ = false;
            compute();
            judge_total(total);
            return;
        } else {
            is_send_ = true;
            compute();
            judge_total(total);
            return;
        }
    }

    /**
     * 检查是否设置客户红包的参数都填好了
     */
    private void is_Empty_customer() {
        // Same pattern, checking only the client count and amount fields.
        if (TextUtil.isEmpty(mCustomerRednum.getText().toString()) || TextUtil.isEmpty(mCustomerRedmoney.getText().toString())) {
            is_send_ = false;
            compute();
            judge_total(total);
            return;
        } else {
            is_send_ = true;
            compute();
            judge_total(total);
            return;
        }
    }

    /**
     * 重置客户红包参数
     */
    private void customer_Blank() {
        // Each setText("") fires the client watchers, which refresh the cached strings and rerun
        // the completeness check before compute runs here.
        mCustomerRedmoney.setText("");
        mCustomerRednum.setText("");
        is_choose_customer_zone = false;
        compute();
    }

    /**
     * 重置经纪人红包参数
     */
    private void broker_Blank() {
        // Each setText("") fires the broker watchers in the same way before compute runs.
        mBrokerMoney.setText("");
        mBrokerRednum.setText("");
        is_choose_broker_zone = false;
        compute();
    }

    /**
     * Sets the type for whichever group changed, relabels that side's amount title through the
     * handler and recomputes. Example: broker, 5 packets, amount 20. As "general" the total is
     * 100, which needs 1000 diamonds; switching to "luck" makes the total 20, which needs 200.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.common_red://普通红包
                broker_redtype = "general";
                handler.post(new Runnable() {
                    public void run() {
                        mBrokerRedpacketTitle.setText("单个金额");
                    }
                });
                compute();
                judge_total(total);
                break;
            case R.id.pin_red://拼手气红包
                broker_redtype = "luck";
                handler.post(new Runnable() {
                    public void run() {
                        mBrokerRedpacketTitle.setText("总 金 额");
                    }
                });
                compute();
                judge_total(total);
                break;
            case R.id.common_customer://普通红包
                customer_redtype = "general";
                handler.post(new Runnable() {
                    public void run() {
                        mCustomerRedpacketTitle.setText("单个金额");
                    }
                });
                compute();
                judge_total(total);
                break;
            case R.id.ping_customer://拼手气红包
                customer_redtype = "luck";
                handler.post(new Runnable() {
                    public void run() {
                        mCustomerRedpacketTitle.setText("总 金 额");
                    }
                });
                compute();
                judge_total(total);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        L.e("BNSendRedPacketAct: onDestroy");
        // RedPackFinishEvent is posted while this activity is still registered, then it
        // unregisters, so no further area events reach it.
        EventBus.getDefault().post(new RedPackFinishEvent());

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * 返回经纪人、客户红包对应的地址
     * @param mSelectAeraListMap
     */
    public void onEventMainThread(Map<Integer, List<LatLng>> mSelectAeraListMap) {
        // EventBus delivers this method on the main thread by its name. Each map entry is one
        // area, and its LatLng list becomes one inner list of coordinate beans. Example: two keys
        // with 4 and 3 points give an outer list of two lists, sized 4 and 3, and the label shows
        // the selected text. An empty or null map clears that side's list and restores the
        // choose-area label.
        if (mSelectAeraListMap != null) {
            if (mSelectAeraListMap.size() > 0) {
                Set<Integer> areaKeys = mSelectAeraListMap.keySet();
                if (is_seclect_map) {
                    // Cleared first, so a new selection replaces the earlier areas instead of
                    // adding to them.
                    mBrokerCoordinat.clear();
                    for (Integer key : areaKeys) {
                        List<LatLng> value = mSelectAeraListMap.get(key);
                        List<BNSendRedPacketParam.AudienceBrokerCoordinateBean> datas = new ArrayList<BNSendRedPacketParam.AudienceBrokerCoordinateBean>();
                        // Copies the point's latitude and longitude into a bean, keeping the
                        // points in the picker's order.
                        for (int i = 0; i < value.size(); i++) {
                            BNSendRedPacketParam.AudienceBrokerCoordinateBean valueBean = new BNSendRedPacketParam.AudienceBrokerCoordinateBean();
                            valueBean.setLat(value.get(i).latitude);
                            valueBean.setLng(value.get(i).longitude);
                            datas.add(valueBean);
                        }
                        mBrokerCoordinat.add(datas);
                    }
                    mBrokerZone.setText("已选");
                } else {
                    // Client counterpart of the broker branch above; it replaces the client areas.
                    mClientCoordinat.clear();
                    for (Integer key : areaKeys) {
                        List<LatLng> value = mSelectAeraListMap.get(key);
                        List<BNSendRedPacketParam.AudienceClientCoordinateBean> datas = new ArrayList<BNSendRedPacketParam.AudienceClientCoordinateBean>();
                        for (int i = 0; i < value.size(); i++) {
                            BNSendRedPacketParam.AudienceClientCoordinateBean valueBean = new BNSendRedPacketParam.AudienceClientCoordinateBean();
                            valueBean.setLat(value.get(i).latitude);
                            valueBean.setLng(value.get(i).longitude);
                            datas.add(valueBean);
                        }
                        mClientCoordinat.add(datas);
                    }
                    mCustomerZone.setText("已选");
                }
            } else {
                if (is_seclect_map) {
                    mBrokerCoordinat.clear();
                    mBrokerZone.setText("选择打赏区域");
                } else {
                    mClientCoordinat.clear();
                    mCustomerZone.setText("选择打赏区域");
                }
            }
        } else {
            if (is_seclect_map) {
                mBrokerCoordinat.clear();
                mBrokerZone.setText("选择打赏区域");
            } else {
                mClientCoordinat.clear();
                mCustomerZone.setText("选择打赏区域");
            }
        }
    }

    /**
     * Only checked audiences count toward total. A side counts as zero until its inputs are
     * complete for its type: general needs count and amount, luck needs only the amount. Example:
     * broker general 5 packets of 2 gives 10, client luck 30 gives 30, so total is 40.
     */
    private void compute() {
        try {
        // Only one branch runs, so the total_* field of an unchecked side keeps its old value but
        // is not added. With neither side checked, no branch runs and total keeps its last value.
        if (is_choose_broker && is_choose_customer) {//同时抢
            if ("general".equals(broker_redtype) && !TextUtil.isEmpty(broker_redpackernum) && !TextUtil.isEmpty(broker_price)) {//算出普通红包总金额
                total_broker = generalPacketsTotal(Integer.valueOf(broker_redpackernum), Integer.valueOf(broker_price));
            } else if ("luck".equals(broker_redtype) && !TextUtil.isEmpty(broker_price)) {//拼手气红包总金额就是预算
                total_broker = luckPacketsTotal(Integer.valueOf(broker_price));
            } else {
                total_broker = 0;
            }
            if ("general".equals(customer_redtype) && !TextUtil.isEmpty(customer_redpackernum) && !TextUtil.isEmpty(customer_price)) {//算出普通红包总金额
                total_customer = generalPacketsTotal(Integer.valueOf(customer_redpackernum), Integer.valueOf(customer_price));
            } else if ("luck".equals(customer_redtype) && !TextUtil.isEmpty(customer_price)) {//拼手气红包总金额就是预算
                total_customer = luckPacketsTotal(Integer.valueOf(customer_price));
            } else {
                total_customer = 0;
            }
            total = total_broker + total_customer;

        } else if (is_choose_broker && !is_choose_customer) {//只抢经纪人
            if ("general".equals(broker_redtype) && !TextUtil.isEmpty(broker_redpackernum) && !TextUtil.isEmpty(broker_price)) {
                total_broker = generalPacketsTotal(Integer.valueOf(broker_redpackernum), Integer.valueOf(broker_price));
            } else if ("luck".equals(broker_redtype) && !TextUtil.isEmpty(broker_price)) {
                total_broker = luckPacketsTotal(Integer.valueOf(broker_price));
            } else {
                total_broker = 0;
            }
            total = total_broker;
        } else if (!is_choose_broker && is_choose_customer) {//只抢客户
            if ("general".equals(customer_redtype) && !TextUtil.isEmpty(customer_redpackernum) && !TextUtil.isEmpty(customer_price)) {
                total_customer = generalPacketsTotal(Integer.valueOf(customer_redpackernum), Integer.valueOf(customer_price));
            } else if ("luck".equals(customer_redtype) && !TextUtil.isEmpty(customer_price)) {
                total_customer = luckPacketsTotal(Integer.valueOf(customer_price));
            } else {
                total_customer = 0;
            }
            total = total_customer;
        }
        } catch (NumberFormatException e) {
            // 输入无法解析为整数时保留上次的总金额
            e.printStackTrace();
        }
    }

    /**
     * 普通红包计算
     *
     * @param quantity
     * @param unitAmount
     * @return
     */
    private int generalPacketsTotal(int quantity, int unitAmount) {
        // Plain int multiplication of count by per-packet amount, for example 5 × 20 = 100.
        return quantity * unitAmount;
    }

    /**
     * 拼手气红包计算
     *
     * @param totalAmount
     * @return
     */
    private int luckPacketsTotal(int totalAmount) {
        // A luck packet's entered amount is already its total, so the value is returned unchanged.
        return totalAmount;
    }

    /**
     * 判断当前钻石数是否足够发红包
     *
     * @param total
     */
    private void judge_total(int total) {
        // Each unit of total costs 10 diamonds. Example: total 40 needs 400; a balance of 350.0
        // shows the recharge label, and a balance of exactly 400 keeps the confirm label because
        // the test is strictly less than.
        if (user_diamonds < total * 10) {
            mSendRedpacket.setText("立即充值");
        } else {
            mSendRedpacket.setText("确认分享红包");
        }
    }

    /**
     * 获取当前用户钻石数
     */
    private void getUser_diamonds() {
        // Fetches the balance from "2052/android" through getData. On status "100000" it parses
        // current_diamond as a double and reruns judge_total with the current total. Any other
        // status shows the server's msg. A parse failure leaves the previous balance in place.
        getData("2052/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("2052/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2052/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        User_diamondsEntity mUser_diamonds = new Gson().fromJson(response, User_diamondsEntity.class);
                        user_diamonds = Double.parseDouble(mUser_diamonds.getData().getCurrent_diamond());
                        judge_total(total);
                    } else {
                        ToastMessage.showToast(BNSendRedPacketAct.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder; a required id missing from the
        // layout throws here.
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        // Fetches the balance again each time the activity returns to the front, for example after
        // the recharge screen or a map picker, so the label reflects any new balance.
        getUser_diamonds();//获取当前用户钻石余额
        super.onRestart();
    }
}
