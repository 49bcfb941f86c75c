/*
 * Shows the signed-in user's profile page and switches it between a customer layout and a broker
 * layout based on two boolean preferences. initView binds the layout's views, and loadData
 * registers a broadcast receiver for broker-status changes. Each onResume, and each matching
 * broadcast, reruns initViews to re-read the preferences, set labels, icons and visibility, and
 * reattach click listeners, and then fetches either the customer or the broker profile over the
 * network. Both fetch callbacks pass their data to showInfo, which fills the name, ID and portrait
 * and records app_uid and the avatar URL for later clicks. onDestroyView unbinds the views and
 * unregisters the receiver, and the response callbacks check a bound view before touching the UI.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BAppointmentHouseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BDingFangActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BFansActivity;
import com.ralsaza.adoor.thefirstdoor.activity.CertifyActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ChangeStatusActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ContributeTopListActivity;
import com.ralsaza.adoor.thefirstdoor.activity.DingFangActivity;
import com.ralsaza.adoor.thefirstdoor.activity.EditSelfActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HeadPhotosActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LevelActivity;
import com.ralsaza.adoor.thefirstdoor.activity.LiveManagerAct;
import com.ralsaza.adoor.thefirstdoor.activity.MoneyRewardActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyHistoryLiveActivity;
import com.ralsaza.adoor.thefirstdoor.activity.MyZhanghuActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SettingActivity;
import com.ralsaza.adoor.thefirstdoor.activity.YuYueKanFangActivity;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CustomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 我的
 */

public class MMySelfFragment extends BaseFaragment implements View.OnClickListener {

    @Bind(R.id.self_edit)
    ImageView mSelfEdit;
    @Bind(R.id.self_set)
    ImageView mSelfSet;
    @Bind(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @Bind(R.id.nike_name)
    TextView mNikename;
    @Bind(R.id.mSex)
    ImageView mMSex;
    @Bind(R.id.rank)
    ImageView mRank;
    @Bind(R.id.selfinfo_ll)
    LinearLayout mSelfinfoLl;
    @Bind(R.id.userid)
    TextView mUserid;
    @Bind(R.id.selfcity_ll)
    LinearLayout mSelfcityLl;
    /**
     * Holds only the current avatar URL because showInfo clears it before adding one, and is
     * handed to HeadPhotosActivity when the portrait is tapped; it is created in loadData.
     */
    ArrayList<String> imgs;
    @Bind(R.id.change_status)
    TextView mChangeStatus;
    @Bind(R.id.ll_change_status)
    LinearLayout mLlChangeStatus;
    @Bind(R.id.shangyin_title)
    TextView mShangyinTitle;
    @Bind(R.id.shanghai_context)
    TextView mShanghaiContext;
    @Bind(R.id.shangyin)
    LinearLayout mShangyin;
    @Bind(R.id.contribute_title)
    TextView mContributeTitle;
    @Bind(R.id.contribute_context)
    TextView mContributeContext;
    @Bind(R.id.contribute)
    LinearLayout mContribute;
    @Bind(R.id.yuyuekanfang_img)
    ImageView mYuyuekanfangImg;
    @Bind(R.id.yuyuekanfang_tx)
    TextView mYuyuekanfangTx;
    @Bind(R.id.yuyuekanfang)
    LinearLayout mYuyuekanfang;
    @Bind(R.id.dingfang_img)
    ImageView mDingfangImg;
    @Bind(R.id.dingfang_tx)
    TextView mDingfangTx;
    @Bind(R.id.dingfang)
    LinearLayout mDingfang;
    @Bind(R.id.shanghu_img)
    ImageView mShanghuImg;
    @Bind(R.id.shanghu_tx)
    TextView mShanghuTx;
    @Bind(R.id.zhanghu)
    LinearLayout mZhanghu;
    @Bind(R.id.liveManager)
    LinearLayout mLiveManager;
    @Bind(R.id.historyvoid)
    LinearLayout mHistoryvoid;
    @Bind(R.id.level)
    LinearLayout mLevel;
    @Bind(R.id.fansLayout)
    LinearLayout mFansLayout;
    @Bind(R.id.c_fansLayout)
    LinearLayout mCfansLayout;
    @Bind(R.id.c_tvFans)
    TextView mCtvfans;
    @Bind(R.id.tvFans)
    TextView mTvFans;
    @Bind(R.id.fans)
    TextView fans;
    /**
     * Cached copy of the "isBroker" preference, refreshed at the start of every initViews call; it
     * decides which profile request is made and which screen each shared row opens.
     */
    private boolean isBroker;
    /**
     * Listens for the "onedoor:update:broker_info" action, registered in loadData; it stores the
     * new status in preferences and then redraws and reloads the page.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("onedoor:update:broker_info".equals(action)) {
                Log.e("jpush", action);
                // A missing extra counts as false. Both preference keys get the same value, so
                // after this broadcast the displayed role and the certified role agree.
                if (intent.getBooleanExtra("isBroker", false)) {
                    PreferencesUtils.putBoolean(mContext, "isBroker", true);
                    PreferencesUtils.putBoolean(mContext, "fact_isBroker", true);
                    mLlChangeStatus.setVisibility(View.VISIBLE);
                    mChangeStatus.setVisibility(View.VISIBLE);
                } else {
                    PreferencesUtils.putBoolean(mContext, "isBroker", false);
                    PreferencesUtils.putBoolean(mContext, "fact_isBroker", false);
                    // On this branch only the switch-role text is hidden; mLlChangeStatus keeps
                    // whatever visibility it already had.
                    mChangeStatus.setVisibility(View.INVISIBLE);
                }
                // initViews must run before the fetch below because it reloads isBroker from the
                // preferences just written; without it the previous role would choose the request.
                initViews();
                if (!isBroker) {
                    getPersonInfo();
                } else {
                    getBrokerData();
                }
            }
        }
    };
    /**
     * User id from the last successful profile response, passed as "app_uid" to BFansActivity; it
     * stays null until showInfo has run.
     */
    private String app_uid;
    /**
     * Cached "fact_isBroker" preference; unlike isBroker it controls only the switch-role controls
     * and the text of mDingfangTx, not which screens open.
     */
    private boolean fact_isBroker;

    @Override
    protected void initView(View layout, Bundle savedInstanceState) {
        // Binding here through the generated binder is what makes the @Bind fields usable by
        // mBroadcastReceiver and initViews.
        ButterKnife.bind(this, layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.selfinfo_frg;
    }

    /**
     * imgs is created here, so showInfo and the portrait click depend on loadData having run
     * first.
     */
    @Override
    protected void loadData() {
        imgs = new ArrayList<>();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("onedoor:update:broker_info");
        // Registered on the host activity, not the fragment, which is why onDestroyView
        // unregisters through getActivity() as well.
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Runs on every return to the page, so the layout and profile are rebuilt after any screen
     * opened from here finishes.
     */
    @Override
    public void onResume() {
        super.onResume();
        initViews();
        // isBroker was just refreshed by initViews, so the request chosen below matches the stored
        // preference.
        Log.e("isBroker", isBroker + "");
        if (!isBroker) {
            getPersonInfo();
        } else {
            getBrokerData();
        }
    }

    @Override
    protected void initViews() {
        mIvItemPortrait.setOnClickListener(this);
        // Missing keys default to false, so with nothing stored the page starts in the customer
        // layout with the switch-role text hidden.
        isBroker = PreferencesUtils.getBoolean(getActivity(), "isBroker", false);
        fact_isBroker = PreferencesUtils.getBoolean(getActivity(), "fact_isBroker", false);
        Log.e("fact_isBroker", fact_isBroker + "");
        // fact_isBroker alone decides whether the switch-role controls show, matching what the
        // receiver does when it writes the flag.
        if (fact_isBroker) {
            mLlChangeStatus.setVisibility(View.VISIBLE);
            mChangeStatus.setVisibility(View.VISIBLE);
        } else {
            mChangeStatus.setVisibility(View.INVISIBLE);
        }
        // Example: isBroker false and fact_isBroker true gives the customer layout (c_fansLayout
        // counter, no settings icon, 16sp titles, no level or history rows) with mDingfangTx
        // showing the certified text; isBroker true gives the broker layout with 14sp titles plus
        // live-manager, history and level rows.
        if (!isBroker) {
            mFansLayout.setVisibility(View.GONE);
            mCfansLayout.setVisibility(View.VISIBLE);
            mSelfSet.setVisibility(View.INVISIBLE);
            mShangyinTitle.setText("我的预约");
            mShangyinTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mContributeTitle.setText("我的订房");
            mContributeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mShanghaiContext.setVisibility(View.GONE);
            mContributeContext.setVisibility(View.GONE);
            mLiveManager.setVisibility(View.GONE);
            mHistoryvoid.setVisibility(View.GONE);
            mLevel.setVisibility(View.GONE);
            mYuyuekanfangImg.setBackgroundResource(R.mipmap.kehu_zhanghu);
            mYuyuekanfangTx.setText("账户");
            mShanghuTx.setText("设置");
            mShanghuImg.setBackgroundResource(R.mipmap.kehu_shezhi);
            mRank.setVisibility(View.GONE);
            mDingfangImg.setBackgroundResource(R.mipmap.kehu_renzheng);
            // Only the label depends on fact_isBroker; the mDingfang click branches on isBroker
            // alone and opens CertifyActivity for customers.
            if (fact_isBroker) {
                mDingfangTx.setText("已认证");
            } else {
                mDingfangTx.setText("申请直播认证");
            }
            fans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            mFansLayout.setVisibility(View.VISIBLE);
            mCfansLayout.setVisibility(View.GONE);
            mSelfSet.setVisibility(View.VISIBLE);
            mShangyinTitle.setText("赏银");
            mShangyinTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mContributeTitle.setText("贡献榜");
            mContributeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mShanghaiContext.setVisibility(View.VISIBLE);
            mContributeContext.setVisibility(View.VISIBLE);
            mLiveManager.setVisibility(View.VISIBLE);
            mHistoryvoid.setVisibility(View.VISIBLE);
            mLevel.setVisibility(View.VISIBLE);
            mYuyuekanfangImg.setBackgroundResource(R.mipmap.yuyuekanfang);
            mYuyuekanfangTx.setText("我的预约");
            mShanghuTx.setText("账户");
            mShanghuImg.setBackgroundResource(R.mipmap.zhanghu);
            mRank.setVisibility(View.VISIBLE);
            mDingfangImg.setBackgroundResource(R.mipmap.dingfang);
            // With isBroker true and fact_isBroker false the label shows the certification prompt,
            // while the click still opens BDingFangActivity because it tests isBroker.
            if (fact_isBroker) {
                mDingfangTx.setText("我的订房");
            } else {
                mDingfangTx.setText("申请直播认证");
            }

            fans.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        // Each role-dependent row reads isBroker when tapped and opens the screen that matches the
        // label set above for that role.
        mShangyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBroker) {
                    // 赏银
                    Intent intent = new Intent(getActivity(), MoneyRewardActivity.class);
                    startActivity(intent);
                } else {
                    openActivity(YuYueKanFangActivity.class);
                }
            }
        });
        mContribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBroker) {
                    // 贡献榜
                    Intent intent = new Intent(getActivity(), ContributeTopListActivity.class);
                    // The broker id comes from the "b_id" string preference, empty when never
                    // stored; this fragment does not write it.
                    intent.putExtra("broker_id", PrefsUtils.loadPrefString(getActivity(), "b_id", ""));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), DingFangActivity.class);
                    startActivity(intent);
                }
            }
        });
        mHistoryvoid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 历史直播
                Intent intent = new Intent(getActivity(), MyHistoryLiveActivity.class);
                startActivity(intent);
            }
        });
        mSelfSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
        // This row is labelled as appointments for brokers and as the account for customers, hence
        // the two targets.
        mYuyuekanfang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBroker) {
                    // 经纪人 我的预约
                    Intent intent = new Intent(getActivity(), BAppointmentHouseActivity.class);
                    startActivity(intent);
                } else {
                    // 普通用户 账户
                    Intent intent = new Intent(getActivity(), MyZhanghuActivity.class);
                    startActivity(intent);
                }
            }
        });
        mDingfang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (isBroker) {
                    // 订房
                    intent = new Intent(getActivity(), BDingFangActivity.class);
                } else {
                    // 普通用户 申请成为直播经纪人
                    intent = new Intent(getActivity(), CertifyActivity.class);
                }
                startActivity(intent);
            }
        });
        // The mZhanghu row carries the mShanghu icon and text: customers see settings here,
        // brokers see their account.
        mZhanghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBroker) {
                    // 经纪人 账户
                    Intent intent = new Intent(getActivity(), MyZhanghuActivity.class);
                    startActivity(intent);
                } else {
                    // 普通用户 设置
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                }
            }
        });
        // 编辑资料
        mSelfEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EditSelfActivity.class);
                // The value 1 is passed through to EditSelfActivity unchanged; its meaning is
                // defined there.
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });
        // 直播等级
        mLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LevelActivity.class);
                startActivity(intent);
            }
        });

        //更换身份
        mChangeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChangeStatusActivity.class);
                startActivity(intent);
            }
        });

        // These three rows and the portrait are routed through onClick below, which switches on
        // the view id.
        mLiveManager.setOnClickListener(this);
        mCfansLayout.setOnClickListener(this);
        mFansLayout.setOnClickListener(this);
    }

    private void getPersonInfo() {
        // The loading dialog opened here is closed in both callbacks, on error and on every
        // response.
        initProgressDialog(true, "加载中...");
        getMoccaApi().getCustomInfo(new GenericsCallback<CustomInfoEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                netError();
            }

            @Override
            public void onResponse(CustomInfoEntity response, int id) {
                dissmissProgress();
                Log.i("userinfo", "userinfo" + response);
                // Only status "100000" updates the page; any other status just closes the dialog.
                // The mIvItemPortrait test skips UI work when the response arrives after
                // onDestroyView has unbound the views.
                if (response.status.equals("100000") && mIvItemPortrait != null) {
                    CustomInfoEntity.DataBean.UserInfoBean info = response.data.getUser_info();
                    // Customers show the full avatar URL, while the broker path below passes the
                    // thumbnail URL.
                    showInfo(info.getId(), info.getNickname(), info.getAvatar(), info.getUuid());
                    mCtvfans.setText(info.getFans_num());
                }
            }
        });
    }

    private void getBrokerData() {
        initProgressDialog(true, "加载中...");
        getMoccaApi().getBrokerInfo(new GenericsCallback<BrokerInfoEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                netError();
            }

            @Override
            public void onResponse(BrokerInfoEntity response, int id) {
                dissmissProgress();
                // Same gate as the customer request, split into two nested tests.
                if (response.status.equals("100000")) {
                    if (mIvItemPortrait != null) {
                        BrokerInfoEntity.DataBean.UserInfoBean info = response.data.getUser_info();
                        showInfo(info.getId(), info.getNickname(), info.getThumb_avatar(), info.getUuid());
                        mTvFans.setText(info.getFans_num());
                        // The broker's current silver amount fills the text under the reward
                        // title, which is visible only in the broker layout.
                        mShanghaiContext.setText(String.valueOf(info.getCurrent_silver()));
                    }
                }
            }
        });
    }

    /** 昵称、头像(点开看大图)、ID；app_uid 交给粉丝页 */
    private void showInfo(String uid, String nickname, String avatar, String uuid) {
        // app_uid and imgs are updated together here, so the portrait and fan clicks refer to the
        // last profile shown.
        app_uid = uid;
        mNikename.setText(nickname);
        mUserid.setText("ID:" + uuid);
        // Clearing first keeps the list at one entry; without it every resume would append another
        // copy of the avatar.
        imgs.clear();
        imgs.add(avatar);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request is dropped
        // when the fragment goes away.
        Glide.with(this).load(avatar).into(mIvItemPortrait);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all @Bind fields; late network callbacks depend on this through their
        // mIvItemPortrait null test.
        ButterKnife.unbind(this);
        if (mBroadcastReceiver != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // only that message is swallowed, and any other IllegalArgumentException is rethrown.
            try {
                getActivity().unregisterReceiver(mBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                if (e.getMessage().contains("Receiver not registered")) {

                } else {
                    throw e;
                }
            }
        }
    }

    /**
     * Handles the portrait, both fan rows and the live-manager row; any other id falls through and
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivItemPortrait:
                Intent intent = new Intent(getActivity(), HeadPhotosActivity.class);
                // imgs holds the single avatar URL set by showInfo, or is empty if no profile has
                // loaded yet.
                intent.putStringArrayListExtra("imageshow", imgs);
                startActivity(intent);
                break;
            case R.id.fansLayout:
                Bundle bundle = new Bundle();
                // Both fan rows open the same screen with the same app_uid; only one of them is
                // visible for a given role.
                bundle.putString("app_uid", app_uid);
                openActivity(BFansActivity.class, bundle);
                break;
            case R.id.c_fansLayout:
                Bundle bundle2 = new Bundle();
                bundle2.putString("app_uid", app_uid);
                openActivity(BFansActivity.class, bundle2);
                break;
            case R.id.liveManager:
                openActivity(LiveManagerAct.class);
                break;
        }
    }
}
