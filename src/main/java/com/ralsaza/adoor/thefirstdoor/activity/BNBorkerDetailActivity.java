/*
 * Shows one broker's profile and lets the user follow, call, message, block or unblock the broker,
 * join the broker's live room, or invite the broker. initViews reads the broker id, order id and
 * entry type from the launching intent, starts the history-building request and sets up a
 * three-page pager. loadData and onRestart fetch the profile, which is kept in
 * mInfoBrokerTitleEntity and drawn by showView. Every click handler except back and invite does
 * nothing until that profile has arrived. Replies from getData are JSON with a status field: only
 * status "100000" is acted on, and any other status shows the reply's msg as a toast.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerUid;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerUidParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LaheiBrokerParam;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerIsLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.InfoBrokerTitleEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.HistoryLiveFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.PeopleInfoFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.PeopleReViewFrg;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.pop.InviteIsLivePop;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.HistoryBuildingBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.InviteHistoryPlayingActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.JsonUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经纪人详情
 */
public class BNBorkerDetailActivity extends BaseActivity {

    //返回按钮
    @Bind(R.id.back)
    ImageView mBack;
    //直播中
    @Bind(R.id.living)
    TextView mLiving;
    //头像
    @Bind(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    //昵称
    @Bind(R.id.nikename)
    TextView mNikename;

    //性别
    @Bind(R.id.sex)
    ImageView mSex;
    //信息栏目
    @Bind(R.id.selfinfo_ll)
    LinearLayout mSelfinfoLl;
    //userid
    @Bind(R.id.userid)
    TextView mUserid;
    //城市
    @Bind(R.id.selfcity_ll)
    LinearLayout mSelfcityLl;

    //经纪人级别
    @Bind(R.id.rank)
    ImageView mRank;
    //关注
    @Bind(R.id.attention_text)
    TextView mAttentionText;
    //关注
    @Bind(R.id.attention)
    LinearLayout mAttention;
    //拨打电话
    @Bind(R.id.call)
    LinearLayout mCall;
    //私信
    @Bind(R.id.message)
    LinearLayout mMessage;

    //拉黑文字
    @Bind(R.id.lahei_text)
    TextView mLaheiText;
    //拉黑
    @Bind(R.id.lahei)
    LinearLayout mLahei;
    //flowlayout
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mIdFlowlayout;
    //infolabel
    @Bind(R.id.info_label)
    AutoLinearLayout mInfoLabel;

    //列表
    @Bind(R.id.one)
    RadioButton mOne;
    //列表
    @Bind(R.id.two)
    RadioButton mTwo;
    //列表
    @Bind(R.id.rg)
    RadioGroup mRg;

    /**
     * Underline strip under the first tab. onPageSelected paints the strip of the selected page
     * orange and the other two main_bg.
     */
    @Bind(R.id.one_x)
    TextView mOneX;
    /**
     * Underline strip under the second tab, coloured the same way as the first.
     */
    @Bind(R.id.two_x)
    TextView mTwoX;
    //vp
    @Bind(R.id.vp)
    ViewPager mVp;
    /**
     * Icon beside the follow label. showView and the follow reply load the followed icon or the
     * add icon into it, to match the label text.
     */
    @Bind(R.id.gou)
    ImageView mGou;
    //背景
    @Bind(R.id.bg)
    ImageView mBg;

    //邀请直播
    @Bind(R.id.invite_living)
    TextView mInviteLiving;
    //三
    @Bind(R.id.three)
    RadioButton mThree;

    /**
     * Underline strip under the third tab.
     */
    @Bind(R.id.three_x)
    TextView mThreeX;

    /**
     * Row shown only when the profile's is_reward flag is true; showView hides it otherwise.
     */
    @Bind(R.id.linear_info)
    LinearLayout mLinearInfo;

    /**
     * Pager pages in index order 0, 1, 2, matching the radio buttons one, two and three.
     */
    private List<Fragment> mFragments;
    private PeopleInfoFragment mPeopleInfoFragment;
    private PeopleReViewFrg mPeopleReViewFrg;

    private HistoryLiveFragment mHistoryLiveFragment;
    private MyTestAdapter mMyTestAdapter;
    /**
     * Last parsed profile reply. It is null until info succeeds, and the click handlers check it
     * before reading its data.
     */
    private InfoBrokerTitleEntity mInfoBrokerTitleEntity;

    /**
     * Broker id from the broker_id extra, 0 when the extra is absent. It is the key for every
     * request on this screen.
     */
    int broker_uid;
    /**
     * Both this and order_id come from intent extras and are null when the three-argument
     * startAction launched the screen. info sends them as the type and id of its request.
     */
    String come_type;
    String order_id;

    /**
     * Entry type for the live-badge and invite logic. It stays empty unless come_type was given,
     * and the value "live" keeps the invite button from being shown.
     */
    protected String flage = "";

    /**
     * Launcher that carries the broker id, entry type and order id as the extras initViews reads
     * back.
     */
    public static void startAction(Context activity, int broker_id, String come_type, String order_id) {
        Intent intent = new Intent(activity, BNBorkerDetailActivity.class);
        intent.putExtra("broker_id", broker_id);
        intent.putExtra("come_type", come_type);
        intent.putExtra("order_id", order_id);
        activity.startActivity(intent);
    }

    /**
     * Launcher that puts only broker_id, so come_type and order_id read back as null and flage
     * stays empty.
     */
    public static void startAction(Context activity, int broker_id, String type) {
        Intent intent = new Intent(activity, BNBorkerDetailActivity.class);
        intent.putExtra("broker_id", broker_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated here and bound right after, so the @Bind fields are set for all
        // code that follows.
        setContentView(R.layout.activity_bn_borker_detail);
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        L.e("BNBorkerDetailActivity : " + this.getClass().getSimpleName());
    }

    @Override
    protected int getContentViewId() {
        // The layout comes from setContentView in onCreate, not from this id.
        return 0;
    }

    @Override
    protected void loadData() {
        // broker_uid is 0 until initViews reads the intent, so this request depends on initViews
        // having run first.
        info(broker_uid);
    }

    @Override
    protected void initViews() {
        // getIntExtra yields 0 when broker_id is missing, and every request then goes out with
        // broker_uid 0.
        broker_uid = getIntent().getIntExtra("broker_id", 0);
        come_type = getIntent().getStringExtra("come_type");
        order_id = getIntent().getStringExtra("order_id");
        // This request starts before flage is assigned below; resetInviteButton, which its reply
        // calls, reads flage and mLiving.
        loadHistoryBuilding();
        if (getIntent().getStringExtra("come_type") != null) {
            flage = getIntent().getStringExtra("come_type");
        }
        //隐藏直播中
        mLiving.setVisibility(View.GONE);
        // The order of the adds fixes the page indexes: 0 for history lives, 1 for info, 2 for
        // reviews. Both the radio listener and onPageSelected rely on this order.
        mFragments = new ArrayList<>();
        // The info and review fragments take the broker id through their constructors, while the
        // history fragment gets it through a setter.
        mPeopleInfoFragment = new PeopleInfoFragment(broker_uid);
        mHistoryLiveFragment = new HistoryLiveFragment();
        mHistoryLiveFragment.setBroker_uid(broker_uid);
        mPeopleReViewFrg = new PeopleReViewFrg(broker_uid);
        mFragments.add(mHistoryLiveFragment);
        mFragments.add(mPeopleInfoFragment);
        mFragments.add(mPeopleReViewFrg);
        FragmentManager fm = getSupportFragmentManager();
        mMyTestAdapter = new MyTestAdapter(fm);
        mVp.setAdapter(mMyTestAdapter);
        // The IM's user info provider stays the app's (set on connecting); the message button
        // puts this broker's name and avatar into the IM's cache before the chat opens.

    }

    /**
     * Fetches the broker's history buildings, saves the raw reply in preferences under
     * history_building, replaces mHistoryBeans with the parsed list and then updates the invite
     * button. Errors are ignored, which leaves the list as it was.
     */
    private void loadHistoryBuilding() {
        HashMap<String, String> params = new HashMap<>();
        params.put("broker_uid", String.valueOf(broker_uid));
        NetUtils.request("2073/android", params, new CustomStringCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onSucess(String data) {
                L.e("加载历史楼盘：" + data);
                PrefsUtils.savePrefString(BNBorkerDetailActivity.this, "history_building", data);
                List<HistoryBuildingBean> historyBuildingBeen = JsonUtils.toList(data, HistoryBuildingBean.class);
                // Clearing before addAll replaces the list rather than appending to it, so
                // repeated loads do not duplicate entries.
                mHistoryBeans.clear();
                mHistoryBeans.addAll(historyBuildingBeen);
                resetInviteButton();
            }
        });
    }

    /**
     * An empty history hides the invite button but keeps its space. A non-empty history shows it
     * only while the live badge is not visible and the screen was not opened from a live room.
     * mInviteLiving is null-checked because unbind clears the bound fields.
     */
    private void resetInviteButton() {
        if (mHistoryBeans.isEmpty()) {
            if (mInviteLiving != null) {
                mInviteLiving.setVisibility(View.INVISIBLE);
            }

        } else {
            // Example: history holds items, mLiving is GONE and flage is "", so the button becomes
            // VISIBLE. With flage "live", the button keeps whatever visibility it had.
            if (mLiving.getVisibility() != View.VISIBLE && !"live".equals(flage)){
                if (mInviteLiving != null) {
                    mInviteLiving.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Parsed history buildings. The list is empty until the history reply arrives, and whether it
     * is empty decides the invite button's visibility.
     */
    private ArrayList<HistoryBuildingBean> mHistoryBeans = new ArrayList<>();

    @Override
    protected void initEvents() {
        //邀请上麦
        mInviteLiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server whether the broker is live before choosing between the live
                // invite popup and the history invite screen.
                brokerIsLive();
            }
        });
        //返回事件
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids map to pager pages 0, 1 and 2. onPageSelected then re-checks the
                // buttons. Checking a button that is already checked, or moving the pager to its
                // current page, fires no further event, so the two listeners do not loop.
                switch (checkedId) {
                    case R.id.one:
                        mVp.setCurrentItem(0);
                        break;
                    case R.id.two:
                        mVp.setCurrentItem(1);
                        break;
                    case R.id.three:
                        mVp.setCurrentItem(2);
                        break;
                }

            }
        });

        // Keeps the radio buttons and underline strips in step when the user swipes. Each case
        // checks one button, unchecks the other two and paints only that page's strip orange.
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mOne.setChecked(true);
                        mTwo.setChecked(false);
                        mThree.setChecked(false);
                        mOneX.setBackgroundColor(mOneX.getResources().getColor(R.color.orange));
                        mTwoX.setBackgroundColor(mTwoX.getResources().getColor(R.color.main_bg));
                        mThreeX.setBackgroundColor(mTwoX.getResources().getColor(R.color.main_bg));
                        break;
                    case 1:
                        mOne.setChecked(false);
                        mTwo.setChecked(true);
                        mThree.setChecked(false);
                        mOneX.setBackgroundColor(mOneX.getResources().getColor(R.color.main_bg));
                        mTwoX.setBackgroundColor(mTwoX.getResources().getColor(R.color.orange));
                        mThreeX.setBackgroundColor(mTwoX.getResources().getColor(R.color.main_bg));
                        break;
                    case 2:
                        mOne.setChecked(false);
                        mTwo.setChecked(false);
                        mThree.setChecked(true);
                        mOneX.setBackgroundColor(mOneX.getResources().getColor(R.color.main_bg));
                        mTwoX.setBackgroundColor(mTwoX.getResources().getColor(R.color.main_bg));
                        mThreeX.setBackgroundColor(mTwoX.getResources().getColor(R.color.orange));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //关注
        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInfoBrokerTitleEntity != null) {
                    // The label text decides the action: "已关注" sends del and any other text sends
                    // add. The empty follow id argument is not put into the request.
                    if ("已关注".equals(mAttentionText.getText().toString())) {
                        is_acttention(String.valueOf(broker_uid), "", mInfoBrokerTitleEntity.getData().getLive_record_id() + "", "del", "broker");
                    } else {
                        is_acttention(String.valueOf(broker_uid), "", mInfoBrokerTitleEntity.getData().getLive_record_id() + "", "add", "broker");
                    }
                }
            }
        });
        //打电话
        mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfoBrokerTitleEntity != null) {
                    // Dials the profile's secret_mobile through RingUp, passing it once as a tel:
                    // URI and once as the plain number.
                    RingUp.getInstance().call(BNBorkerDetailActivity.this, "tel:" + mInfoBrokerTitleEntity.getData().getSecret_mobile(), mInfoBrokerTitleEntity.getData().getSecret_mobile(), "");

                }
            }
        });

        //直播中
        mLiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfoBrokerTitleEntity != null) {
                    // Requests the live room for the profile's live_record_id and opens the player
                    // from the reply.
                    getComeLive(mInfoBrokerTitleEntity.getData().getLive_record_id() + "");
                }

            }
        });


        //发私信
        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfoBrokerTitleEntity != null) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(
                            String.valueOf(broker_uid),
                            mNikename.getText().toString(),
                            Uri.parse(mInfoBrokerTitleEntity.getData().getThumb_avatar())));
                    RongIM.getInstance().startPrivateChat(BNBorkerDetailActivity.this, String.valueOf(broker_uid), mNikename.getText().toString());
                }
            }
        });
        //拉黑: the label says which request goes out, "拉黑" blocks (1056), "解除拉黑" unblocks (1057)
        mLahei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfoBrokerTitleEntity != null) {
                    if ("拉黑".equals(mLaheiText.getText().toString())) {
                        blockBroker(broker_uid);
                    } else {
                        unblockBroker(broker_uid);
                    }
                }
            }
        });


    }

    @Override
    protected void initVariables() {

    }

    /**
     * 经纪人详情信息
     */
    private void info(int broker_uid) {
        // Builds the request from broker_uid, order_id and come_type. On status "100000" it parses
        // the whole reply into mInfoBrokerTitleEntity and draws it. Any exception is only printed,
        // so the screen keeps what it showed before.
        BrokerUid brokerUid = new BrokerUid();
        brokerUid.setBroker_uid(broker_uid);
        brokerUid.setId(order_id);
        brokerUid.setType(come_type);
        Log.i("brokerUid", brokerUid.toString());
        // The parameter broker_uid shadows the field of the same name; only the passed value goes
        // into the request.
        getData("1237/android", brokerUid.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1237/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1237/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        // Gson parses the same JSON a second time into the typed entity; the
                        // JSONObject above is used only to read status and msg.
                        mInfoBrokerTitleEntity = new Gson().fromJson(response, InfoBrokerTitleEntity.class);
                        if (mInfoBrokerTitleEntity != null) {
                            //显示信息
                            showView(mInfoBrokerTitleEntity);
                        }
                    } else {
                        ToastMessage.showToast(BNBorkerDetailActivity.this, dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fills the header from a profile in this order: the avatar twice (blurred as background,
     * plain as portrait), then level, sex, ID, follow state, name and tags, and last the live
     * badge and invite visibility.
     */
    private void showView(final InfoBrokerTitleEntity userDetailEntity) {
        //背景
        Glide.with(this).load(userDetailEntity.getData().getThumb_avatar()).bitmapTransform(new BlurTransformation(this, 25), new CenterCrop(this)).into(mBg);

        //头像
        Glide.with(this).load(userDetailEntity.getData().getThumb_avatar()).crossFade().into(mIvItemPortrait);
        //经纪人级别
        //设置级别
        Rank.getInstance().selectRank(userDetailEntity.getData().getLevel(), mRank);

        //性别
        if (userDetailEntity.getData().getSex() != null) {
            Rank.getInstance().sexselect(userDetailEntity.getData().getSex(), mSex);
        } else {
            // A null sex falls back to the bn_man icon.
            mSex.setImageResource(R.mipmap.bn_man);
        }

        //userid
        mUserid.setText("ID:" + userDetailEntity.getData().getUuid());

        // Label and icon are always set together, because the follow click later reads only the
        // label to choose between add and del.
        if (userDetailEntity.getData().isIs_follow()) {
            mAttentionText.setText("已关注");
            Glide.with(this).load(R.mipmap.bn_info_attention).into(mGou);

        } else {
            mAttentionText.setText("关注");
            Glide.with(this).load(R.mipmap.bn_info_jia).into(mGou);
        }

        //nikename
        mNikename.setText(userDetailEntity.getData().getNickname());
        //flowlayout
        if (userDetailEntity.getData().getBroker_remark().size() > 0) {
            mInfoLabel.setVisibility(View.VISIBLE);
            String[] keywords = new String[userDetailEntity.getData().getBroker_remark().size()];
            for (int i = 0; i < userDetailEntity.getData().getBroker_remark().size(); i++) {

                keywords[i] = userDetailEntity.getData().getBroker_remark().get(i);

            }
            mIdFlowlayout.setAdapter(new TagAdapter<String>(keywords) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag inflates tv_show_attention with the flow layout as parent for its
                    // layout params but with attachToRoot false, leaving the flow layout to add
                    // the returned view.
                    TextView tv = (TextView) LayoutInflater.from(BNBorkerDetailActivity.this)
                            .inflate(R.layout.tv_show_attention,
                                    mIdFlowlayout, false);
                    tv.setText(s);
                    // Scales the hand-inflated tag's dimensions to the screen through the auto
                    // layout library.
                    AutoUtils.autoSize(tv);
                    return tv;

                }
            });

        } else {

            mInfoLabel.setVisibility(View.GONE);
        }


        // If is_reward is false, the info row is hidden and both the badge and the invite button
        // become INVISIBLE. If it is true and flage is "live", the badge and invite are hidden.
        // Otherwise a live broker shows the badge and removes invite (GONE), and a broker who is
        // not live hides the badge and leaves invite to resetInviteButton.
        if (userDetailEntity.getData().isIs_reward()) {
            mLinearInfo.setVisibility(View.VISIBLE);
            //判断当前的点击事件,如果当前点击事件是来自直播,就不显示邀请上麦的按钮了.
            if (!TextUtil.isEmpty(flage)) {
                //判断经纪人是否正在直播
                if ("live".equals(flage)) {
                    mLiving.setVisibility(View.GONE);
                    mInviteLiving.setVisibility(View.INVISIBLE);
                } else if (userDetailEntity.getData().is_live()) {
                    mLiving.setVisibility(View.VISIBLE);
                    mInviteLiving.setVisibility(View.GONE);
                } else {
                    mLiving.setVisibility(View.GONE);
                }
            } else {
                //判断经纪人是否正在直播
                if (userDetailEntity.getData().is_live()) {
                    mLiving.setVisibility(View.VISIBLE);
                    mInviteLiving.setVisibility(View.GONE);
                } else {
                    mLiving.setVisibility(View.GONE);
                }
            }

        } else {
            mLinearInfo.setVisibility(View.GONE);
            mInviteLiving.setVisibility(View.INVISIBLE);
            mLiving.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * 关注
     */
    private void is_acttention(String broker_id, String follow_id, String live_record_id, String follow_sta, String follow_type) {
        // Sends a follow or unfollow request. On status "100000" it flips the label and icon,
        // broadcasts attentionchange with the new state and then reloads the profile.
        AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(broker_id);
        attentionParam.setLive_record_id(live_record_id);
        attentionParam.setFollow_sta(follow_sta);
        attentionParam.setFollow_type(follow_type);

        getData("1085/android", attentionParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1085/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1085/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        //如果是关注的话,就证明现在是取消关注
                        if ("已关注".equals(mAttentionText.getText().toString())) {

                            mAttentionText.setText("关注");
                            Glide.with(BNBorkerDetailActivity.this).load(R.mipmap.bn_info_jia).into(mGou);
                            // Lets any receiver registered for the attentionchange action learn
                            // that the broker is no longer followed, through the is_attention
                            // extra.
                            Intent mIntent = new Intent("attentionchange");
                            mIntent.putExtra("is_attention", false);
                            sendBroadcast(mIntent);

                        } else if ("关注".equals(mAttentionText.getText().toString())) {
                            mAttentionText.setText("已关注");
                            Glide.with(BNBorkerDetailActivity.this).load(R.mipmap.bn_info_attention).into(mGou);
                            Intent mIntent = new Intent("attentionchange");
                            mIntent.putExtra("is_attention", true);
                            sendBroadcast(mIntent);
                        }
                        // Reloading redraws from server data, so the label and icon end up
                        // matching the server's is_follow.
                        info(broker_uid);
                    } else {
                        ToastMessage.showToast(BNBorkerDetailActivity.this, dataJson.getString("msg"));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 拉黑经纪人
     */
    private void unblockBroker(int black_id) {
        // Sends the request that unblocks the broker. Success sets the label back to "拉黑", so the
        // next click blocks again.
        LaheiBrokerParam laheiBrokerParam = new LaheiBrokerParam();
        laheiBrokerParam.setBlack_app_uid(black_id);
        getData("1057/android", laheiBrokerParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1057/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1057/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        mLaheiText.setText("拉黑");
                    } else {
                        ToastMessage.showToast(BNBorkerDetailActivity.this, dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 添加拉黑
     */
    private void blockBroker(int black_id) {
        // Sends the request that blocks the broker. The label changes to "解除拉黑" only on success,
        // so after a failure the next click sends the block request again.
        LaheiBrokerParam laheiBrokerParam = new LaheiBrokerParam();
        laheiBrokerParam.setBlack_app_uid(black_id);
        getData("1056/android", laheiBrokerParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1056/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1056/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        mLaheiText.setText("解除拉黑");
                    } else {
                        ToastMessage.showToast(BNBorkerDetailActivity.this, dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * An inner class, so getItem and getCount read the activity's mFragments. The list has to be
     * filled before this adapter is set on the pager, as initViews does.
     */
    class MyTestAdapter extends FragmentPagerAdapter {
        public MyTestAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instances created in initViews rather than new ones; valid
            // positions run from 0 to 2.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    /**
     * 获取直播间信息
     */
    private void getComeLive(final String record_id) {
        // Fetches the live room for record_id and, when the reply has data, opens BN_PlayActivity
        // with its channel, stream, chat room and host fields.
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1106/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1106/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // The two launches differ only in the child stream argument: the
                            // reply's list when present, and a new empty list when it is null.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {

                                BN_PlayActivity.actionStart(BNBorkerDetailActivity.this, comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, comeLiveEntity.getData().getChild_stream_id(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            } else {
                                //当没有小流的时候
                                BN_PlayActivity.actionStart(BNBorkerDetailActivity.this, comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, new ArrayList<String>(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");

                            }
                        } else {
                            ToastMessage.showToast(BNBorkerDetailActivity.this, "数据为空");
                        }


                    } else {
                        ToastMessage.showToast(BNBorkerDetailActivity.this, dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the profile each time the screen comes back into view, so follow, live and
        // reward changes made on other screens show up.
        info(broker_uid);
    }

    //邀请上麦
    public void brokerIsLive() {
        // Checks the broker's live state with a request keyed by broker_uid. A live broker opens
        // InviteIsLivePop with the record id, nickname and project name. Otherwise the history
        // invite screen opens with the loaded profile's data.
        BrokerUidParam param = new BrokerUidParam();
        param.setBroker_uid(broker_uid);
        getData("1268/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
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
                            //直播中
                            InviteIsLivePop.onStartAction(BNBorkerDetailActivity.this,
                                    brokerIsLiveEntity.getData().getLive_record_id() + "",
                                    brokerIsLiveEntity.getData().getNickname(),
                                    brokerIsLiveEntity.getData().getProject_name()
                            );
                        } else if (mInfoBrokerTitleEntity != null) {
                            //非直播中
                            Intent intent = new Intent(BNBorkerDetailActivity.this, InviteHistoryPlayingActivity.class);
                            // The invite screen receives the profile data under broker_info; this
                            // branch is skipped while no profile has loaded.
                            intent.putExtra("broker_info", mInfoBrokerTitleEntity.getData());
                            startActivity(intent);
                        }
                    } else {
                        ToastMessage.showToast(BNBorkerDetailActivity.this, dataJson.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
