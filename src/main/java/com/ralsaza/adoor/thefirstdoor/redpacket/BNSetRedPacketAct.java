/*
 * Lets the user set up reward red packets for two audiences, brokers and customers, and hands the
 * finished request to the screen that opened it. Tick toggles, radio groups and text watchers keep
 * per-side flags, packet types and cached input strings. Each change runs compute to total the
 * cost and judge_total to compare that total with the diamond balance fetched from the server, and
 * judge_total relabels the send button. The label then decides what a click does: the confirm
 * label validates both sides, fills a BNSendRedPacketParam from the fields and the launch extras,
 * posts it as a RedpacketResult on the greenrobot bus and moves the task back, while the recharge
 * label opens the account screen. Area selections arrive as a map of point lists on the same bus,
 * and a recharge-success tag on a second bus refreshes the balance.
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
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.MyZhanghuNewActivity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BNSendRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entity.BNSendRedPacketEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RedpacketResult;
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
import org.simple.eventbus.Subscriber;

/**
 * 类说明：设置打赏红包Activity
 */

public class BNSetRedPacketAct extends BaseDialogActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.choose_broker)
    ImageView mChooseBroker;
    @Bind(R.id.overturn_broker)
    TextView mOverturnBroker;
    @Bind(R.id.choose_customer)
    ImageView mChooseCustomer;
    @Bind(R.id.overturn_customer)
    TextView mOverturnCustomer;
    @Bind(R.id.common_red)
    RadioButton mCommonRed;
    @Bind(R.id.pin_red)
    RadioButton mPinRed;
    @Bind(R.id.broker_redtype)
    RadioGroup mBrokerRedtype;
    @Bind(R.id.broker_rednum)
    EditText mBrokerRednum;
    @Bind(R.id.broker_money)
    EditText mBrokerMoney;
    @Bind(R.id.broker_zone)
    TextView mBrokerZone;
    @Bind(R.id.broker_ll)
    LinearLayout mBrokerLl;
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
    @Bind(R.id.send_redpacket)
    TextView mSendRedpacket;
    @Bind(R.id.close_redpager)
    ImageView mCloseRedpager;
    @Bind(R.id.RedPacket_ll)
    LinearLayout mRedPacketLl;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.broker_redpacket_title)
    TextView mBrokerRedpacketTitle;
    @Bind(R.id.customer_redpacket_title)
    TextView mCustomerRedpacketTitle;
    @Bind(R.id.broker)
    LinearLayout mBroker;
    @Bind(R.id.customer)
    LinearLayout mCustomer;
    @Bind(R.id.text_watchnum)
    TextView mTextWatchnum;

    /**
     * Starts true to match loadData setting audience_broker to "yes". The tick listeners keep each
     * flag and the param's audience string in step; validation in the send handler reads the
     * flags, while the request-filling step reads the strings.
     */
    private boolean is_choose_broker = true;//是否选择给经纪人发红包
    private boolean is_choose_customer = false;//是否选择给客户发红包
    /**
     * Either "general", where the money field is a per-packet amount, or "luck", where it is the
     * whole amount. Set by onCheckedChanged and sent as the packet type.
     */
    private String broker_redtype = "general";//经纪人红包默认的类型
    private String customer_redtype = "general";//客户红包默认的类型
    /**
     * Set by the is_Empty_* checks to whether every ticked side has both its count and its money
     * filled in.
     */
    private boolean is_send_ = false;//是否可点击发送
    private boolean is_choose_broker_zone = false;//给经纪人是否选择区域
    private boolean is_choose_customer_zone = false;//给客户是否选择区域
    /**
     * Main-thread handler. Image and label updates are posted through it, so they run after the
     * current listener returns.
     */
    private Handler handler = new Handler();
    private int total_broker;//给经纪人总金额
    private int total_customer;//给客户总金额
    /**
     * Cost in the same unit as the money fields; judge_total converts it at 10 diamonds per unit
     * before comparing it with user_diamonds.
     */
    private int total;//总花费
    /**
     * The four strings below cache the raw text of the count and money fields. The text watchers
     * update them and compute parses them; an empty string means the field is blank.
     */
    private String broker_redpackernum = "";//经纪人红包数量
    private String broker_price = "";//经纪人普通红包单价
    private String customer_redpackernum = "";//客户红包数量
    private String customer_price = "";//客户红包单价
    /**
     * Stays 0 until the first successful balance reply.
     */
    private double user_diamonds;//钻石余额

    BNSendRedPacketParam mBNSendRedPacket = new BNSendRedPacketParam();
    /**
     * Set just before an area picker opens, so the area result event knows whether to fill the
     * broker or the customer coordinate list.
     */
    private boolean is_seclect_map;//点击的是选择经纪人区域 否则是顾客
    /**
     * One inner list per selected area, each holding that area's points in order; the whole list
     * is rebuilt each time an area result arrives.
     */
    private List<List<BNSendRedPacketParam.AudienceBrokerCoordinateBean>> mBrokerCoordinat = new ArrayList<>();
    private List<List<BNSendRedPacketParam.AudienceClientCoordinateBean>> mClientCoordinat = new ArrayList<>();

    /**
     * 启动设置红包页面
     *
     * @param activity
     */
    public static void actionStart(Activity activity, String stream_id, int house_id, String packets_source, String live_record_id, String type) {
        // The extras written here are read back only when the send button builds the request.
        // house_id is read with a default of 0, and type decides which RedpacketResult kind is
        // posted.
        Intent intent = new Intent(activity, BNSetRedPacketAct.class);
        //传递过来的参数  流id
        intent.putExtra("stream_id", stream_id);
        intent.putExtra("packets_source", packets_source);
        intent.putExtra("house_id", house_id);
        intent.putExtra("live_record_id", live_record_id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_send_redpacket;
    }

    @Override
    protected void loadData() {
        MyApplication.addDestoryActivity(this, "BNSetRedPacketAct");
        // The balance request answers asynchronously. Until it does, user_diamonds is 0, so any
        // nonzero total switches the button to the recharge label.
        getUser_diamonds();
        // This initial label matches the text the send handler checks for, so a click before any
        // input takes the validation path.
        mSendRedpacket.setText("确认分享红包");
        //默认不给顾客发红包
        mBNSendRedPacket.setAudience_client("no");
        // Broker starts ticked, matching is_choose_broker.
        mBNSendRedPacket.setAudience_broker("yes");

    }

    @Override
    protected void initViews() {
        // Two buses are in use. Greenrobot delivers the onEventMainThread methods (finish and area
        // results), and the simple event bus delivers the tagged recharge subscriber; onDestroy
        // unregisters both.
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);


    }

    @Override
    protected void initEvents() {
        // Toggles the broker side: swaps the tick image, flips the flag and the audience string
        // together, then re-checks whichever sides remain ticked so the total and the button label
        // follow the new selection.
        mBroker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_choose_broker) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(BNSetRedPacketAct.this).load(R.mipmap.shoucidenglu_yuanquan).into(mChooseBroker);
                        }
                    });
                    // Unticking leaves the broker fields' text as it is; compute then leaves that
                    // side out of total because the flag is false.
                    mBNSendRedPacket.setAudience_broker("no");
                    is_choose_broker = false;
                    // With only the customer still ticked, the total is recomputed from the
                    // customer side alone.
                    if (is_choose_customer) {
                        is_Empty_customer();
                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(BNSetRedPacketAct.this).load(R.mipmap.shoucidenglu_duihao).into(mChooseBroker);
                        }
                    });
                    is_choose_broker = true;
                    mBNSendRedPacket.setAudience_broker("yes");

                    // Re-ticking brings the broker amount back from the cached strings: for
                    // example, 5 general packets at 20 add 100 back to the total.
                    if (is_choose_customer) {
                        is_Empty_all();
                    } else {
                        is_Empty_broker();
                    }
                }
            }
        });
        // Mirror of the broker toggle for the customer side, with the same pairing of flag and
        // audience string.
        mCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (is_choose_customer) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(BNSetRedPacketAct.this).load(R.mipmap.shoucidenglu_yuanquan).into(mChooseCustomer);
                        }
                    });
                    is_choose_customer = false;
                    mBNSendRedPacket.setAudience_client("no");
                    if (is_choose_broker) {
                        is_Empty_broker();
                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(BNSetRedPacketAct.this).load(R.mipmap.shoucidenglu_duihao).into(mChooseCustomer);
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
        // One listener serves both radio groups; onCheckedChanged tells them apart by the ID of
        // the checked button.
        mBrokerRedtype.setOnCheckedChangeListener(this);
        mCustomerRedtype.setOnCheckedChangeListener(this);
        // Each watcher caches its field's text and recomputes only when both the count and money
        // strings are filled. It then re-checks completeness for the ticked sides, so the button
        // label follows every keystroke.
        mBrokerRednum.addTextChangedListener(new TextWatcher() {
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
                // The check is chosen by the other side's tick, not this one's: when the customer
                // side is ticked, both sides are checked even if the broker side is unticked.
                if (is_choose_customer) {
                    is_Empty_all();
                } else {
                    is_Empty_broker();
                }
            }
        });
        mBrokerMoney.addTextChangedListener(new TextWatcher() {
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
        mCustomerRednum.addTextChangedListener(new TextWatcher() {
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
        mCustomerRedmoney.addTextChangedListener(new TextWatcher() {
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
        // The label works as state. The confirm text runs validation and sends; any other text,
        // meaning the recharge label set by judge_total, opens the account screen instead.
        mSendRedpacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                if ("确认分享红包".equals(mSendRedpacket.getText().toString())) {
                    // For a ticked side, the count and the money must each be a positive integer.
                    // The wording of the money error follows the packet type: per packet for
                    // general, total for luck.
                    if (is_choose_broker) {//如果点击了给经理人红包
                        if (TextUtil.isEmpty(mBrokerRednum.getText().toString())) {
                            ToastUtils.showToast("请填写经纪人红包个数");
                            return;
                        }
                        if (Integer.valueOf(mBrokerRednum.getText().toString()) <= 0) {
                            ToastUtils.showToast("经纪人红包个数需大于0");
                            return;
                        }
                        if (TextUtil.isEmpty(mBrokerMoney.getText().toString())) {
                            if (broker_redtype.equals("general")) {
                                ToastUtils.showToast("请填写经纪人红包单个金额");
                            } else {
                                ToastUtils.showToast("请填写经纪人红包总金额");
                            }
                            return;
                        }
                        if (Integer.valueOf(mBrokerMoney.getText().toString()) <= 0) {
                            if (broker_redtype.equals("general")) {
                                ToastUtils.showToast("经纪人红包单个金额需大于0");
                            } else {
                                ToastUtils.showToast("经纪人红包总金额需大于0");
                            }
                            return;
                        }
                    } else {
                        // An unticked side must have both fields empty, so leftover input cannot
                        // be silently ignored.
                        if (!TextUtil.isEmpty(mBrokerRednum.getText().toString()) || !TextUtil.isEmpty(mBrokerMoney.getText().toString())) {
                            ToastUtils.showToast("设置经纪人红包未勾选");
                            return;
                        }
                    }
                    if (is_choose_customer) {//如果点击了顾客红包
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
                            } else {
                                ToastUtils.showToast("请填写客户红包总金额");
                            }
                            return;
                        }
                        if (Integer.valueOf(mCustomerRedmoney.getText().toString()) <= 0) {
                            if (customer_redtype.equals("general")) {
                                ToastUtils.showToast("客户红包单个金额需大于0");
                            } else {
                                ToastUtils.showToast("客户红包总金额需大于0");
                            }
                            return;
                        }
                    } else {
                        if (!TextUtil.isEmpty(mCustomerRednum.getText().toString()) || !TextUtil.isEmpty(mCustomerRedmoney.getText().toString())) {
                            ToastUtils.showToast("设置客户红包未勾选");
                            return;
                        }
                    }
                    // This branch is reached only when both sides are unticked and all four fields
                    // are empty.
                    if (!is_choose_broker && !is_choose_customer) {
                        ToastUtils.showToast("设置经纪人红包未勾选");
                    } else {
                        mBNSendRedPacket.setStream_id(getIntent().getStringExtra("stream_id"));
                        // A missing house_id becomes "0" through the default.
                        mBNSendRedPacket.setHouse_id(String.valueOf(getIntent().getIntExtra("house_id", 0)));
                        mBNSendRedPacket.setAccount_type("cash");
                        mBNSendRedPacket.setPackets_source(getIntent().getStringExtra("packets_source"));
                        // The live record ID is set only when the extra is non-empty.
                        if (!getIntent().getStringExtra("live_record_id").equals("")) {
                            mBNSendRedPacket.setLive_record_id(getIntent().getStringExtra("live_record_id"));
                        }
                        // Sides are chosen from the audience strings set by the tick listeners.
                        // Money and count are parsed again here, so "20" and "5" become 20 and 5.
                        if ("yes".equals(mBNSendRedPacket.getAudience_broker())) {
                            mBNSendRedPacket.setBroker_packets_type(broker_redtype);
                            mBNSendRedPacket.setBroker_account_number(Integer.valueOf(mBrokerMoney.getText()
                                    .toString()));
                            mBNSendRedPacket.setBroker_packets_number(Integer.valueOf(mBrokerRednum.getText()
                                    .toString()));
                            // Passes the areas from the last area result; the list is empty if no
                            // area was chosen or the last selection was cleared.
                            mBNSendRedPacket.setAudience_broker_coordinate(mBrokerCoordinat);
                        }
                        if ("yes".equals(mBNSendRedPacket.getAudience_client())) {
                            mBNSendRedPacket.setClient_packets_type(customer_redtype);
                            mBNSendRedPacket.setClient_account_number(Integer.valueOf(mCustomerRedmoney.getText()
                                    .toString()));
                            mBNSendRedPacket.setClient_packets_number(Integer.valueOf(mCustomerRednum.getText()
                                    .toString()));
                            mBNSendRedPacket.setAudience_client_coordinate(mClientCoordinat);
                        }
                        String data = mBNSendRedPacket.toString();
                        L.e("data: " + data);
                        // "trailer" sends the FORESSHOW kind; any other type, including a missing
                        // one, sends LIVEING.
                        if ("trailer".equals(getIntent().getStringExtra
                                ("type"))) {
                            EventBus.getDefault().post(new RedpacketResult
                                    (RedpacketResult.TYPE
                                            .FORESSHOW, mBNSendRedPacket));
                            // onBackPressed moves the whole task to the back instead of finishing,
                            // so this activity stays alive.
                            onBackPressed();

                        } else {
                            EventBus.getDefault().post(new RedpacketResult
                                    (RedpacketResult.TYPE
                                            .LIVEING, mBNSendRedPacket));
                            onBackPressed();
                        }
                    }
                } else {
                    // Reached when judge_total has switched the label because the balance is too
                    // low for the total.
                    openActivity(MyZhanghuNewActivity.class);
                }
                } catch (NumberFormatException e) {
                    // 个数或金额不是整数（如位数过多）时提示
                    ToastUtils.showToast("请填写正确的红包个数和金额");
                }
            }
        });
        mBrokerZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be set before the picker starts, because the area result carries only the
                // chosen points and not which side they are for.
                is_seclect_map = true;
                // MapProvider.useAMap picks which of the two broker picker activities opens.
                startActivity(new Intent(getApplicationContext(), MapProvider
                        .useAMap() ? AMapSelectSpareZoneActivity.class :
                        SelectSpareZoneActivity.class));
            }
        });
        mCustomerZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_seclect_map = false;
                startActivity(new Intent(getApplicationContext(), MapProvider
                        .useAMap() ? AMapSelectSpareZoneClientActivity.class :
                        SelectSpareZoneClientActivity.class));
            }
        });
        mCloseRedpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Behaves like the system back key: the task goes to the background.
                onBackPressed();
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * 发送红包接口
     */
    private void send_RedPacket(String data) {
        //向后台发送数据，然后拿红包ID广播并关闭
        getData("1185/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1185/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                L.e("1185/android" + response);
                // On the success status, the response is parsed into BNSendRedPacketEntity, the
                // screen finishes, and the broker and client packet IDs go out in a broadcast. Any
                // other status toasts the server's msg, and parse errors are only printed.
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        BNSendRedPacketEntity mRedPackEntity = new Gson()
                                .fromJson(response, BNSendRedPacketEntity.class);
                        finish();
                        Intent intent = new Intent("Living:SendRedPacketMessage");
                        intent.putExtra("packet_broker_id", mRedPackEntity.getData().getRed_packet_id().getBroker());
                        intent.putExtra("packet_client_id", mRedPackEntity.getData().getRed_packet_id().getClient());
                        sendBroadcast(intent);
                    } else {
                        ToastMessage.showToast(BNSetRedPacketAct.this, dataJson
                                .getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //当给经纪人和顾客都选时是否都写了信息
    private void is_Empty_all() {
        // True when any of the four fields is blank. Both branches recompute and relabel; only
        // is_send_ differs.
        if ((TextUtil.isEmpty(mBrokerRednum.getText().toString()) || TextUtil.isEmpty(mBrokerMoney.getText().toString()) || TextUtil.isEmpty(mCustomerRednum.getText().toString()) || TextUtil.isEmpty(mCustomerRedmoney.getText().toString()))) {
            is_send_ = false;
            compute();
            judge_total(total);
        } else {
            is_send_ = true;
            compute();
            judge_total(total);
        }
    }

    //当给经纪人选择时是否写了信息
    private void is_Empty_broker() {
        // The same check, limited to the broker's count and money.
        if ((TextUtil.isEmpty(mBrokerRednum.getText().toString()) || TextUtil.isEmpty(mBrokerMoney.getText().toString()))) {
            is_send_ = false;
            compute();
            judge_total(total);
        } else {
            is_send_ = true;
            compute();
            judge_total(total);
        }
    }

    //当给顾客选择时是否写了信息
    private void is_Empty_customer() {
        // The same check, limited to the customer's count and money.
        if ((TextUtil.isEmpty(mCustomerRednum.getText().toString()) || TextUtil.isEmpty(mCustomerRedmoney.getText().toString()))) {
            is_send_ = false;
            compute();
            judge_total(total);
        } else {
            is_send_ = true;
            compute();
            judge_total(total);
        }
    }

    //当顾客未选择时置为空
    private void customer_Blank() {
        // Setting the text fires the customer text watchers, which refresh the cached strings and
        // re-check the sides before compute runs here.
        mCustomerRedmoney.setText("");
        mCustomerRednum.setText("");
        is_choose_customer_zone = false;
        compute();
    }

    //当重新选择经纪人时置为空
    private void broker_Blank() {
        // As above, for the broker fields.
        mBrokerMoney.setText("");
        mBrokerRednum.setText("");
        is_choose_broker_zone = false;
        compute();
    }

    //监听红包拼手气或普通红包
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case sets the type, posts the matching label for the money field ("单个金额" for per
        // packet, "总 金 额" for total) and recomputes. For example, switching 5 packets at 20 from
        // general (100) to luck gives 20.
        switch (checkedId) {
            case R.id.common_red: {//经纪人普通红包
                broker_redtype = "general";
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mBrokerRedpacketTitle.setText("单个金额");
                    }
                });
                compute();
                judge_total(total);
                break;
            }

            case R.id.pin_red: {//经纪人拼手气红包
                broker_redtype = "luck";
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mBrokerRedpacketTitle.setText("总 金 额");
                    }
                });
                compute();
                judge_total(total);
                break;
            }

            case R.id.common_customer: {//顾客普通红包
                customer_redtype = "general";
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCustomerRedpacketTitle.setText("单个金额");
                    }
                });
                compute();
                judge_total(total);
                break;
            }

            case R.id.ping_customer: {//顾客拼手气红包
                customer_redtype = "luck";
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCustomerRedpacketTitle.setText("总 金 额");
                    }
                });
                compute();
                judge_total(total);
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        L.e("BNSetdRedPacketAct: onDestroy");
        // Posted on the greenrobot bus before unregistering, so every subscriber to
        // RedPackFinishEvent still registered there, including this instance, receives it.
        EventBus.getDefault().post(new RedPackFinishEvent());
        EventBus.getDefault().unregister(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Finishes this screen whenever a RedPackFinishEvent arrives on the greenrobot bus, on the
     * main thread.
     */
    public void onEventMainThread(RedPackFinishEvent event) {
        finish();
    }

    /**
     * 选择区域事件回调
     *
     * @param mSelectAeraListMap
     */
    public void onEventMainThread(Map<Integer, List<LatLng>>
                                          mSelectAeraListMap) {
        // A null or empty map clears the current side's areas and restores the picker label.
        // Otherwise the side's list is rebuilt with one inner list per key, in key-set order: keys
        // holding 4 and 3 points give two lists of 4 and 3 beans.
        if (mSelectAeraListMap != null && mSelectAeraListMap.size() > 0) {
            Set<Integer> areaKeys = mSelectAeraListMap.keySet();
            // The side comes from is_seclect_map as left by the last zone click.
            if (is_seclect_map) {
                mBrokerCoordinat.clear();
                for (Integer key : areaKeys) {
                    List<LatLng> value = mSelectAeraListMap.get(key);
                    List<BNSendRedPacketParam.AudienceBrokerCoordinateBean>
                            datas = new ArrayList<>();
                    for (int i = 0; i < value.size(); i++) {
                        BNSendRedPacketParam.AudienceBrokerCoordinateBean
                                valueBean = new BNSendRedPacketParam
                                .AudienceBrokerCoordinateBean();
                        valueBean.setLat(value.get(i).latitude);
                        valueBean.setLng(value.get(i).longitude);
                        datas.add(valueBean);

                    }
                    mBrokerCoordinat.add(datas);
                }
                mBrokerZone.setText("已选");
            } else {
                mClientCoordinat.clear();
                for (Integer key : areaKeys) {
                    List<LatLng> value = mSelectAeraListMap.get(key);
                    List<BNSendRedPacketParam.AudienceClientCoordinateBean> datas = new ArrayList<>();
                    for (int i = 0; i < value.size(); i++) {
                        BNSendRedPacketParam.AudienceClientCoordinateBean valueBean = new BNSendRedPacketParam
                                .AudienceClientCoordinateBean();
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

    }

    //计算总金额
    private void compute() {
        // When neither side is ticked, no branch runs, so total keeps its last value and
        // judge_total still compares against it.
        try {
        // A side whose fields are incomplete counts as zero.
        // Example: general with 5 packets at 20 gives 100, while luck with an amount of 20 gives
        // 20 whatever the count. An unticked side is left out of total but keeps its stored value.
        if (is_choose_broker && is_choose_customer) {
            //当给经纪人和给顾客都进行选择时
            if ("general".equals(broker_redtype) && !TextUtil.isEmpty(broker_redpackernum) && !TextUtil.isEmpty
                    (broker_price)) {
                // General cost depends on both count and amount; the luck branch below ignores the
                // count.
                total_broker = generalPacketsTotal(Integer.valueOf(broker_redpackernum), Integer.valueOf(broker_price));
            } else if ("luck".equals(broker_redtype) && !TextUtil.isEmpty(broker_price)) {
                total_broker = luckPacketsTotal(Integer.valueOf(broker_price));
            } else {
                total_broker = 0;
            }
            if ("general".equals(customer_redtype) && !TextUtil.isEmpty(customer_redpackernum) && !TextUtil.isEmpty(customer_price)) {
                total_customer = generalPacketsTotal(Integer.valueOf
                        (customer_redpackernum), Integer.valueOf(customer_price));
            } else if ("luck".equals(customer_redtype) && !TextUtil.isEmpty
                    (customer_price)) {
                total_customer = luckPacketsTotal(Integer.valueOf
                        (customer_price));
            } else {
                total_customer = 0;
            }
            total = total_broker + total_customer;

        } else if (is_choose_broker && !is_choose_customer) {
            //只给经纪人打赏时
            if ("general".equals(broker_redtype) && !TextUtil.isEmpty(broker_redpackernum) && !TextUtil.isEmpty
                    (broker_price)) {
                total_broker = generalPacketsTotal(Integer.valueOf(broker_redpackernum), Integer.valueOf(broker_price));
            } else if ("luck".equals(broker_redtype) && !TextUtil.isEmpty(broker_price)) {
                total_broker = luckPacketsTotal(Integer.valueOf(broker_price));
            } else {
                total_broker = 0;
            }
            total = total_broker;
        } else if (!is_choose_broker && is_choose_customer) {
            //只给客户打赏时
            if ("general".equals(customer_redtype) && !TextUtil.isEmpty(customer_redpackernum) && !TextUtil.isEmpty(customer_price)) {
                total_customer = generalPacketsTotal(Integer.valueOf(customer_redpackernum), Integer.valueOf
                        (customer_price));
            } else if ("luck".equals(customer_redtype) && !TextUtil.isEmpty
                    (customer_price)) {
                total_customer = luckPacketsTotal(Integer.valueOf
                        (customer_price));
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

    //普通红包总金额
    private int generalPacketsTotal(int quantity, int unitAmount) {
        // Called only from compute, with both values parsed from the cached strings.
        return quantity * unitAmount;
    }

    //拼总红包
    private int luckPacketsTotal(int totalAmount) {
        // For luck packets the money field already holds the total, so the count does not enter
        // the cost.
        return totalAmount;
    }

    //判断是否应该充值
    private void judge_total(int total) {
        // Balance and total meet at 10 diamonds per unit. A total of 100 needs at least 1000
        // diamonds: a balance of 999.5 gives the recharge label, and 1000 gives the confirm label.
        if (user_diamonds < total * 10) {
            mSendRedpacket.setText("立即充值");
        } else {
            mSendRedpacket.setText("确认分享红包");
        }
    }

    //获取钻石余额
    private void getUser_diamonds() {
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
                    // On the success status, the balance string is parsed as a double, shown in
                    // the note line, and judge_total runs again with the current total. Otherwise
                    // the server's msg is toasted. A non-numeric balance throws inside the try and
                    // is only printed, leaving the old balance.
                    if (dataJson.getString("status").equals("100000")) {
                        User_diamondsEntity mUser_diamonds = new Gson()
                                .fromJson(response, User_diamondsEntity.class);
                        user_diamonds = Double.parseDouble(mUser_diamonds
                                .getData().getCurrent_diamond());
                        mTextWatchnum.setText("注：1元=10钻 钻石余额" + mUser_diamonds.getData().getCurrent_diamond() + "钻");
                        judge_total(total);
                    } else {
                        ToastMessage.showToast(BNSetRedPacketAct.this, dataJson
                                .getString("msg"));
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
        // Runs after super.onCreate returns, so the @Bind fields are still null during any work
        // the base class does inside its own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Keeps this activity and the values entered in it alive in the background instead of
        // destroying it.
        moveTaskToBack(true);
    }

    @Override
    protected void onRestart() {
        // Refreshes the balance each time the screen comes back from being stopped, such as after
        // the account screen.
        getUser_diamonds();
        super.onRestart();
    }

    /**
     * 充值成功回调
     *
     * @param tags
     */
    @Subscriber(tag = "recharge_success")
    private void update(String tags) {
        // The new balance arrives asynchronously and relabels the button in its callback; compute
        // here only refreshes total from the current input.
        getUser_diamonds();
        compute();
    }
}
