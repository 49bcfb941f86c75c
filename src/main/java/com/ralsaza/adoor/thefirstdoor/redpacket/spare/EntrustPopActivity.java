/*
 * Shows a waiting screen for an entrust request: a spinning image and a counter that climbs toward
 * the number of notified brokers, above a list of brokers who agreed. The list is fetched for the
 * house id from the intent whenever a "mission:entrust:accept" broadcast or a "pay_reward"
 * EventBus post arrives, and it is refilled in place into the list the adapter was given. Row
 * buttons open a broker's detail, a private chat or the dialer, or entrust the broker after a free
 * or paid reward, up to three per screen. mParmas is shared by both requests, and mEntrusted
 * records successful entrusts so refreshed rows can be marked again.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.netcallback.CustomerCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.impl.CustomerCallbackImpl;
import com.ralsaza.adoor.thefirstdoor.pop.PayRewardPop;
import com.ralsaza.adoor.thefirstdoor.presenter.CustomerPresenter;
import com.ralsaza.adoor.thefirstdoor.presenter.impl.CustomerPresenterImpl;
import com.ralsaza.adoor.thefirstdoor.redpacket.acp.PermisionUtils;
import com.ralsaza.adoor.thefirstdoor.utils.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.ThreadUtils;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class EntrustPopActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Highest count shown as a number; larger counts display as "99+".
     */
    private static final int MAX = 99;
    /**
     * Used when the intent carries no entrust_id, in which case -1 is sent as entrusts_house_id.
     */
    private static final int DEFALUT_ID = -1;
    @Bind(R.id.iv_rotation)
    ImageView ivRotation;
    @Bind(R.id.tv_broker_num)
    TextView tvBrokerNum;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.all_top)
    AutoLinearLayout allTop;
    @Bind(R.id.afl_x)
    TextView aflX;
    @Bind(R.id.afl_bottom)
    AutoLinearLayout aflBottom;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    private RotateAnimation mAinmation;
    /**
     * Upper bound for the animated counter, taken from the entrust_building extra. With the
     * default of 0, the first tick clamps the count to 0 and stops the loop.
     */
    private int sendNum;
    /**
     * Refilled in place with clear and addAll, so the instance given to EntrustRvAdapter stays the
     * one being updated; the adapter's positions index into it.
     */
    private List<EntrustBrokerBean> mBrokers = new ArrayList<>();
    private EntrustRvAdapter mAdapter;
    /**
     * Reloads the broker list each time an accept broadcast arrives. It is registered in
     * getContentViewId and unregistered in onDestroy, so those two calls must stay paired.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.e("action： " + action);

            if ("mission:entrust:accept".equals(action)) {
                brokerList();
            }
        }
    };
    /**
     * Shared by brokerList and entrust, which both clear it before putting in their own keys.
     */
    private Map<String, String> mParmas = new HashMap<>();
    private int mID;
    private Random mRandom = new Random();
    private EntrustRvAdapter.OnItemClick onItemClick = new EntrustRvAdapter.OnItemClick() {
        @Override
        public void onHeaderClick(int position) {
            EntrustBrokerBean brokerBean = mBrokers.get(position);
            // The detail screen gets the broker_uid, the "entrust" source tag and the bean's id.
            BNBorkerDetailActivity.startAction(EntrustPopActivity.this, brokerBean.getBroker_uid(), "entrust", brokerBean.getId());
        }

        @Override
        public void onMessageClick(int position) {
            EntrustBrokerBean brokerBean = mBrokers.get(position);
            // The chat target is broker_uid as text, and broker_name is passed as the name.
            String targetId = String.valueOf(brokerBean.getBroker_uid());
            String nickname = brokerBean.getBroker_name();
            RongIM.getInstance().startConversation(EntrustPopActivity.this, Conversation.ConversationType.PRIVATE,
                    targetId, nickname);
        }

        @Override
        public void onPhoneClick(int position) {
            EntrustBrokerBean brokerBean = mBrokers.get(position);
            final String secret_mobile = brokerBean.getSecret_mobile();

            PermisionUtils permisionUtils = PermisionUtils.newInstance();
            // Dials only inside the grant callback.
            permisionUtils.checkCallPhonePermission(EntrustPopActivity.this, new PermisionUtils.OnPermissionGrantedLintener() {
                @Override
                public void permissionGranted() {
                    //拨打电话
                    callPhone(secret_mobile);
                }
            });
        }
        /*
         * sign 2 = 免费红包
         * sign 3 = 金额红包
         */

        @Override
        public void onEntrustClick(int position) {
            // 可以委托（或者打赏）

            int size = mEntrusted.size();
            // The limit counts only brokers entrusted successfully on this screen instance,
            // because mEntrusted grows only in entrust's success callback.
            if (size >= 3) {
                ToastUtils.showToast("您最多可以委托3名经纪人");
                return;
            }

            final EntrustBrokerBean brokerBean = mBrokers.get(position);
            // 付过赏银(或免费)后委托TA
            CustomerCallback paid = new CustomerCallbackImpl() {
                // Reached only when the presenter or the popup reports payment success; entrust
                // then sends the actual request.
                @Override
                public void paySuc() {
                    entrust(brokerBean);
                }
            };
            // 判断是委托还是打赏
            String type = getIntent().getStringExtra("type");

            // Also flags the bean through setIs_broker_entrusts when it matches. An already
            // entrusted broker falls through with no action.
            boolean entrusted = isEntrusted(brokerBean);
            // 执行对应的逻辑

            //总的条件  不是委托过的
            if (!entrusted) {

                // 两种情况
                // 第一个 免费委托
                if (brokerBean.getSign() == 2 || brokerBean.getRewards().equals("0")) {

                    // Free path. The presenter gets no view and the paid callback receives the
                    // result. A sign of 2, or a rewards text exactly equal to "0", lands here even
                    // when sign is 3.
                    CustomerPresenter presenter = new CustomerPresenterImpl(null, paid);
                    presenter.payReward(brokerBean.getId(), type);
                } else if (brokerBean.getSign() == 3) {

                    // 第二个红包
                    PayRewardPop pop = new PayRewardPop(getContext(), brokerBean.getId(), type,
                            brokerBean.getRewards());
                    // The paid path shares the same callback, so entrust runs only after the popup
                    // reports success. A sign other than 2 or 3 with rewards not equal to "0" does
                    // nothing.
                    pop.setCallback(paid);
                    pop.show();
                }
            }
        }
    };
    private List<EntrustBrokerBean> mEntrusted = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for payChange to receive pay_reward posts; the registration is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentViewId() {

        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("mission:entrust:accept");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
        return R.layout.activity_entrust_pop;
    }

    private void brokerList() {
        mParmas.clear();
        // Asks for the brokers who agreed to the entrust for this house id.
        mParmas.put("entrusts_house_id", String.valueOf(mID));
        mParmas.put("type", "agreed");
        NetUtils.request("2075/android", mParmas, new CustomStringCallBack() {
            @Override
            public void onError() {
                ToastUtils.showToast("获取经纪人列表失败，请稍后重试");
            }

            @Override
            public void onSucess(String data) {

                L.e("委托列表: " + data);

                List<EntrustBrokerBean> entrustBrokerBeen = JsonUtils.toList(data, EntrustBrokerBean.class);

                // Replaces rather than appends, so each response becomes the whole list.
                mBrokers.clear();
                mBrokers.addAll(entrustBrokerBeen);

                motifyDataChanged();

            }
        });
    }

    /**
     * Each refresh parses new bean objects, so the loop re-applies the entrusted mark by
     * broker_uid before the adapter redraws. An empty list hides the RecyclerView and shows tvInfo
     * instead. initViews leaves the screen in that state before any data arrives.
     */
    private void motifyDataChanged() {
        for (EntrustBrokerBean brokerBean : mBrokers) {
            isEntrusted(brokerBean);
        }
        mAdapter.notifyDataSetChanged();

        if (mBrokers.size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.INVISIBLE);
        } else {
            rvList.setVisibility(View.INVISIBLE);
            tvInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        sendNum = intent.getIntExtra("entrust_building", 0);
        mID = intent.getIntExtra("entrust_id", DEFALUT_ID);
        // Starts the rotation and the counter thread, so the bound views must already be set when
        // initViews runs.
        initAnimation();

        // The adapter receives mBrokers itself, which later refreshes fill in place.
        mAdapter = new EntrustRvAdapter(this, mBrokers);
        mAdapter.setOnItemClick(onItemClick);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);

        rvList.setAdapter(mAdapter);

        motifyDataChanged();
    }

    /**
     * Sends the entrust for one broker and shows a progress dialog from onBefore to onAfter. On
     * success the same bean is marked, stored in mEntrusted and the list redrawn. After that,
     * later isEntrusted checks and the limit of three include this broker.
     */
    private void entrust(final EntrustBrokerBean entrustBrokerBean) {
        mParmas.clear();
        mParmas.put("entrusts_house_id", String.valueOf(mID));
        mParmas.put("broker_id", String.valueOf(entrustBrokerBean.getBroker_uid()));
        NetUtils.request("1137/android", mParmas, new CustomStringCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                initProgressDialog();
            }

            @Override
            public void onAfter(int id) {
                dissmissProgress();
            }

            @Override
            public void onError() {
                ToastUtils.showToast("委托失败，请稍后重试");
            }

            @Override
            public void onSucess(String data) {
                L.e("weituoTA: " + data);

                entrustBrokerBean.setEntrusted(true);
                mEntrusted.add(entrustBrokerBean);
                motifyDataChanged();
            }
        });
    }

    /**
     * Matches by broker_uid rather than by object, so a bean parsed again after a refresh still
     * counts as entrusted. It only ever sets is_broker_entrusts to true, and it returns false for
     * null.
     */
    private boolean isEntrusted(EntrustBrokerBean entrustBrokerBean) {

        if (entrustBrokerBean != null) {

            int broker_uid = entrustBrokerBean.getBroker_uid();
            for (EntrustBrokerBean brokerBean : mEntrusted) {
                int uid = brokerBean.getBroker_uid();
                if (broker_uid == uid) {
                    entrustBrokerBean.setIs_broker_entrusts(true);
                    return true;
                }
            }
        }
        return false;
    }

    private void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void initEvents() {
        tvCancel.setOnClickListener(this);
        aflX.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel swaps the top panel for the bottom one rather than closing the screen; only
            // afl_x finishes it.
            case R.id.tv_cancel:
                allTop.setVisibility(View.INVISIBLE);
                aflBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.afl_x:
                finish();
                break;
        }
    }

    private void initAnimation() {

        // 18000 degrees over 200 seconds is 50 turns at 4 seconds each, about 90 degrees per
        // second, pivoting on the image's center. Linear interpolation with infinite RESTART
        // repeats keeps the speed constant.
        mAinmation = new RotateAnimation(0, 18000, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mAinmation.setDuration(200 * 1000);
        mAinmation.setRepeatCount(Animation.INFINITE);
        mAinmation.setRepeatMode(Animation.RESTART);
        mAinmation.setInterpolator(new LinearInterpolator());

        ivRotation.startAnimation(mAinmation);
        startRandom();

    }

    /**
     * Left empty so the back key does not close the screen; afl_x is the way out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Ends the counter loop, though the sub thread may still post one more update after its
        // current sleep.
        counting = false;
        if (mAinmation != null && ivRotation != null) {
            mAinmation.cancel();
            ivRotation.clearAnimation();
        }

        // Pairs with the registration in getContentViewId.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    private int count = 0;
    /**
     * Volatile because the loop reads it on the sub thread while the main thread and onDestroy set
     * it to false.
     */
    private volatile boolean counting = true;

    private void startRandom() {
        ThreadUtils.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                while (counting) {

                    SystemClock.sleep(1500);
                    // Each 1.5 second tick adds between 1 and 5.
                    final int random = mRandom.nextInt(5) + 1;
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // count is changed only on the main thread, inside the posted
                            // runnable.
                            count += random;
                            if (tvBrokerNum != null && tvTips != null) {
                                // Clamps and stops. For example, with sendNum 7 and count 4, a
                                // roll of 5 gives 9, which becomes 7 and ends the loop.
                                if (count > sendNum) {
                                    count = sendNum;
                                    counting = false;
                                }

                                // Reachable only when sendNum exceeds 99, since count is clamped
                                // to sendNum first.
                                if (count > MAX) {
                                    tvBrokerNum.setText(MAX + "+");
                                } else {
                                    tvBrokerNum.setText(count + "");
                                }


                                String num = "3";
                                tvTips.setText("已通知到" + count + "位经纪人，您可委托" + num + "位经纪人");
                                // Span offsets follow the text. The prefix is four characters, so
                                // the count digits run from 4 to 4 plus their length. The text
                                // ends with num followed by four characters, so num starts at
                                // length minus 5. For a count of 12, the count span covers 4 to 6.
                                Spannable span = new SpannableString(tvTips.getText());
                                String countText = String.valueOf(count);
                                span.setSpan(new AbsoluteSizeSpan(40), 4, 4 + countText.length(), Spanned
                                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 4, 4
                                                + countText.length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Styles the allowed number the same way; changing the wording or
                                // the length of num means recomputing both offsets.
                                span.setSpan(new AbsoluteSizeSpan(40), tvTips.length() - 5, tvTips.length() - 5 + num
                                        .length(), Spanned
                                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), tvTips
                                                .length
                                                        () - 5, tvTips
                                                .length() - 5 + num.length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                tvTips.setText(span);
                            }
                        }
                    });
                }
            }
        });

    }

    // 支付成功后刷新
    @Subscriber(tag = "pay_reward")
    private void payChange(String id) {

        // Reloads the agreed brokers whenever a pay_reward post arrives.
        brokerList();
    }
}
