/*
 * Shows the brokers who agreed to a house invitation, with the house's details, and lets the user
 * check a broker's live state or enter a live room. initViews reads liveId from the intent and
 * loads the agreed list, initVariables sends the invite request for that same id, and a
 * "mission:live:agree" broadcast reloads the list. The adapter is given listData and the shared
 * handler; a message with what 2 carries a list position that goes to brokerIsLive, and what 3
 * carries a record id for getComeLive. Back opens the Popforsake confirmation unless the mPopLl
 * panel is showing, and the finish icon always opens it.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.InformBrokerAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerUidParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CancleInviteParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerIsLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.InviteBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.entity.InviteBrokerListEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.pop.BNInvitePop;
import com.ralsaza.adoor.thefirstdoor.pop.InviteIsLivePop;
import com.ralsaza.adoor.thefirstdoor.pop.Popforsake;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请经纪人直播(房源详情页)
 */
public class InviteBrokerAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.city)
    TextView mCity;
    @Bind(R.id.house_type)
    TextView mHouseType;
    @Bind(R.id.label)
    TextView mLabel;
    @Bind(R.id.price)
    TextView mPrice;
    @Bind(R.id.area)
    TextView mArea;
    @Bind(R.id.pop_ll)
    LinearLayout mPopLl;
    @Bind(R.id.ll)
    LinearLayout mLl;
    private InviteBrokerAct mContext;
    //listview
    @Bind(R.id.lvNewHouse)
    ListView mPulltofreshlistview;
    private InformBrokerAdapter informBrokerAdapter;
    /**
     * Replaced as a whole on each successful list load rather than edited; handler lookups and the
     * adapter both index into whichever list is current.
     */
    private List<InviteBrokerListEntity.DataBean.INfoDataBean> listData = new ArrayList<>();
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.finsh)
    ImageView mFinsh;
    @Bind(R.id.nform)
    TextView mNform;
    /**
     * A new Popforsake is built each time the confirmation is opened, so this holds only the
     * latest one.
     */
    private Popforsake mPopforsake;

    /**
     * Registers mBroadcastReceiver as a side effect of supplying the layout; the receiver is a
     * field initializer, so it already exists here, and onDestroy's unregisterReceiver depends on
     * this registration having happened.
     */
    @Override
    protected int getContentViewId() {
        //接受广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("mission:live:agree");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        return R.layout.activity_invite_broker;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);

    }

    @Override
    protected void initViews() {
        mContext = this;

        // flag defaults to 0 when the extra is absent and is only logged; liveId is null when
        // absent and is passed on unchanged to both requests and the confirmation pop-up.
        refreshFlag = this.getIntent().getIntExtra("flag",0);
        liveId = this.getIntent().getStringExtra("liveId");

        Log.e("refreshFlag", refreshFlag + "");

        getLiveListData(liveId);


    }

    @Override
    protected void initEvents() {
        mFinsh.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        mLl.setOnClickListener(this);


    }

    @Override
    protected void initVariables() {

        // Uses liveId, which is only set in initViews; if this ran first the invite would be sent
        // with null.
        inviteBroker(liveId);

    }

    /**
     * 邀请经纪人请求
     */
    private void inviteBroker(final String waitingId) {

        // Only failure has an effect here: the reply body is ignored, and a network error calls
        // netError.
        getMoccaApi().getInviteBroker(waitingId, new GenericsCallback<InviteBrokerEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();

            }

            @Override
            public void onResponse(InviteBrokerEntity response, int id) {

            }
        });
    }


    /**
     * 房源详情刷新
     */
    private void getLiveListData(String invite_house_id) {

        // The "agreed" argument is sent with the house id, so the list holds only brokers in that
        // state.
        getMoccaApi().getInviteBrokerList(invite_house_id, "agreed", new GenericsCallback<InviteBrokerListEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(InviteBrokerListEntity response, int id) {
                // Any status other than "100000" leaves the list, details and counter unchanged,
                // with no message shown.
                if (response.getStatus().equals("100000")) {
                    listData = response.getData().getData();
                    informBrokerAdapter = new InformBrokerAdapter(listData, InviteBrokerAct.this, handler);
                    // If the view fields are no longer bound, the reply is dropped here, after
                    // listData and the adapter are replaced but before any view is touched.
                    if (mPulltofreshlistview == null) {
                        return;
                    }
                    mPulltofreshlistview.setAdapter(informBrokerAdapter);
                    mNform.setText(response.getData().getDescribe());
                    // The counter is capped for display: 150 shows "99+", 99 shows "99" and 5
                    // shows "5".
                    if (response.getData().getNotice_num() > 99) {
                        tvNum.setText("99+");
                    } else {
                        tvNum.setText("" + response.getData().getNotice_num());
                    }
                    mArea.setText(response.getData().getDetails().getBuild_area());
                    mPrice.setText(response.getData().getDetails().getPrice());
                    mLabel.setText(response.getData().getDetails().getProperty());
                    mCity.setText(response.getData().getDetails().getCity());
                    mHouseType.setText(response.getData().getDetails().getProperty());



                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.finsh:
                mPopforsake = new Popforsake(this, getWindow(), liveId);
                mPopforsake.showPopupWindow();
                mPopforsake.setContent("你是否要放弃邀请经纪人直播?");
                break;
            // pop_ll and ll both hide the panel while tvBack shows it; onKeyDown reads the same
            // visibility to decide what back does.
            case R.id.pop_ll:
                mPopLl.setVisibility(View.GONE);
                break;
            case R.id.ll:
                mPopLl.setVisibility(View.GONE);
                break;
            case R.id.tvBack:
                mPopLl.setVisibility(View.VISIBLE);
                break;

        }

    }

    private int refreshFlag;
    private String liveId;

    /**
     * 放弃邀请
     */
    private void cancaleInvite(String invite_house_id) {
        // The progress dialog closes on both error and reply, but the activity finishes only for
        // status "100000"; other statuses keep it open without a message.
        initProgressDialog(true, "取消邀请中...");
        CancleInviteParam param = new CancleInviteParam();
        param.invite_house_id = invite_house_id;
        getData("1138/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("100000")) {
                        InviteBrokerAct.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no broadcast reaches the receiver once the
        // activity is torn down.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // flag stays false for back, so that key is never passed to super; other keys return
        // whatever super returns. Example: with the panel visible, the first back hides it and the
        // second opens the confirmation.
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPopLl.getVisibility() == View.VISIBLE) {
                mPopLl.setVisibility(View.GONE);
            } else {
                mPopforsake = new Popforsake(this, getWindow(), liveId);
                mPopforsake.showPopupWindow();
                mPopforsake.setContent("你是否要放弃邀请经纪人直播?");

            }

        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private String house_live_id;
    /**
     * Created with the activity's field initializers, so handleMessage runs on that thread and can
     * update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    break;

                case 2:
                    // The position is resolved against listData at the time the message is
                    // handled; brokerIsLive then keeps that same list for its reply.
                    int position = msg.getData().getInt("position");
                    brokerIsLive(listData.get(position).getBroker_uid(), position);
                    break;

                case 3:
                    // The record id arrives as an int and is sent as decimal text, so 57 becomes
                    // "57"; Bundle.getInt yields 0 when the key is missing.
                    getComeLive(String.valueOf(msg.getData().getInt("live_record_id")));
                    break;
            }
        }
    };
    TimerTask mTask = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    /**
     * 接收到广播
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only this action, so this check repeats it; each match reloads the
            // list, replacing listData and the adapter.
            if ("mission:live:agree".equals(action)) {//经纪人同意直播

                getLiveListData(liveId);

            }

        }
    };

    /**
     * 进入直播间
     *
     * @param live_record_id
     */
    private void getComeLive(String live_record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(live_record_id);
        final String requestName = "1106/android";
        // The id is copied into a final local so the callback can pass it to BN_PlayActivity.
        final String record_id = live_record_id;
        getData(requestName, comeLiveRoomParam.toString(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(requestName, e.toString());
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(requestName, response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    // getString throws when "status" is missing; the catch below only prints it.
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // A null child stream list is replaced by an empty ArrayList, so
                            // BN_PlayActivity always gets a list; every other argument is the same
                            // in both branches.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart(InviteBrokerAct.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        comeLiveEntity.getData().getChild_stream_id(),
                                        "",
                                        "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                            } else {
                                BN_PlayActivity.actionStart(InviteBrokerAct.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        new ArrayList<String>(),
                                        "",
                                        "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id()
                                );
                            }
                        } else {
                            // A success status with no data object shows a toast instead of
                            // opening the room.
                            ToastMessage.showToast(InviteBrokerAct.this, "数据为空");
                        }
                    } else {
                        // Any other status shows the server's "msg" text.
                        ToastMessage.showToast(InviteBrokerAct.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });
    }

    /**
     * 经济人是否在直播(在列表端)
     */
    public void brokerIsLive(int broker_uid, final int position) {
        // Asks whether the broker is live: if so, InviteIsLivePop opens with that live record; if
        // not, BNInvitePop opens with the broker's row from the list.
        BrokerUidParam param = new BrokerUidParam();
        param.setBroker_uid(broker_uid);
        final List<InviteBrokerListEntity.DataBean.INfoDataBean> data = listData;
        getData("1268/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; nothing is shown to the user.
                Log.d("1268/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1268/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);

                    if (dataJson.getString("status").equals("100000")) {
                        BrokerIsLiveEntity brokerIsLiveEntity = new Gson().fromJson(response, BrokerIsLiveEntity.class);
                        if (brokerIsLiveEntity.getData().isIs_live()) {
                            // The numeric record id is joined to an empty string to pass text, so
                            // 12 becomes "12".
                            InviteIsLivePop.onStartAction(InviteBrokerAct.this,
                                    "" + brokerIsLiveEntity.getData().getLive_record_id(),
                                    brokerIsLiveEntity.getData().getNickname(),
                                    brokerIsLiveEntity.getData().getProject_name()
                            );

                        } else {
                            // position is resolved against the list that was current when the
                            // request was sent, even if a broadcast refresh has replaced it since.
                            BNInvitePop.onStartAction(InviteBrokerAct.this,
                                    data.get(position).getBroker_avatar(),
                                    data.get(position).getBroker_name(),
                                    data.get(position).getBroker_sex(),
                                    data.get(position).getHouse_name(),
                                    data.get(position).getProperty(),
                                    data.get(position).getBroker_level(),
                                    data.get(position).getInvite_house_waiting_id(),
                                    data.get(position).getBroker_uid()
                            );
                        }


                    } else {
                        // A status other than "100000" shows the server's "msg" text and opens
                        // neither pop-up.
                        ToastMessage.showToast(InviteBrokerAct.this, dataJson.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
