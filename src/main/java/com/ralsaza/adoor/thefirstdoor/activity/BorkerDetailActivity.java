/*
 * Shows a broker's profile screen. It posts the broker id from the intent to "1014/android", keeps
 * the parsed UserDetailEntity in userDetailEntity, and showView fills the header, the follow and
 * block labels and the live entry from it. The follow, block, call, chat, live-room, rename and
 * fans buttons all read that shared entity and do nothing until one load has worked. Follow and
 * block send their own requests and flip the visible label on success, and that label is what the
 * next click reads. A two-page ViewPager is kept in step with a two-button RadioGroup.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerUid;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LaheiBrokerParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.UserDetailEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.HistoryLiveFragment;
import com.ralsaza.adoor.thefirstdoor.fragment.PeopleInfoFragment;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Every request goes through the inherited getData with an endpoint path and a parameter object's
 * toString. Every reply is checked the same way: the success branch runs only when the JSON
 * "status" equals "100000", and otherwise the reply's "msg" is shown as a toast.
 */
public class BorkerDetailActivity extends BaseActivity {


    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.ivItemPortrait)
    CircleImageView mIvItemPortrait;
    @Bind(R.id.nikename)
    TextView mNikename;
    @Bind(R.id.selfinfo_ll)
    LinearLayout mSelfinfoLl;
    @Bind(R.id.userid)
    TextView mUserid;
    @Bind(R.id.cityname)
    TextView mCityname;
    @Bind(R.id.selfcity_ll)
    LinearLayout mSelfcityLl;
    @Bind(R.id.rank)
    ImageView mRank;
    @Bind(R.id.one)
    RadioButton mOne;
    @Bind(R.id.two)
    RadioButton mTwo;
    @Bind(R.id.rg)
    RadioGroup mRg;
    @Bind(R.id.one_x)
    TextView mOneX;
    @Bind(R.id.two_x)
    TextView mTwoX;
    @Bind(R.id.vp)
    ViewPager mVp;
    @Bind(R.id.living)
    TextView mLiving;
    @Bind(R.id.sex)
    ImageView mSex;
    @Bind(R.id.attention_text)
    TextView mAttentionText;
    @Bind(R.id.attention)
    LinearLayout mAttention;
    @Bind(R.id.message)
    LinearLayout mMessage;
    @Bind(R.id.call)
    LinearLayout mCall;
    @Bind(R.id.lahei_text)
    TextView mLaheiText;
    @Bind(R.id.lahei)
    LinearLayout mLahei;
    @Bind(R.id.change_name)
    TextView mChangeName;
    @Bind(R.id.fans)
    TextView mFans;
    @Bind(R.id.fans_layout)
    LinearLayout mFansLayout;

    /**
     * Records where the screen was opened from. "live" makes showView hide the live entry. Any
     * other value, or the empty default, lets the broker's is_live flag decide.
     */
    protected String comeType = "";

    /**
     * The broker id read from the "broker_id" extra, or 0 when the extra is absent. It is sent in
     * every request and used as the chat target id.
     */
    int broker_uid;
    /**
     * Holds the last successful profile reply, replaced on each reload. It is null until the first
     * one arrives, and every click handler returns early while it is null.
     */
    UserDetailEntity userDetailEntity;
    /**
     * The pager pages in order: index 0 is the info fragment and index 1 the history fragment.
     * These match radio buttons one and two.
     */
    private List<Fragment> mFragments;
    private HistoryLiveFragment mHistoryLiveFragment;
    private PeopleInfoFragment mPeopleInfoFragment;

    /**
     * The fields are bound right after setContentView so that the layout's views exist when they
     * are looked up. The activity is also registered with MyApplication.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borker_detail);
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
    }

    /**
     * The layout is set in onCreate with setContentView, not through this id.
     */
    @Override
    protected int getContentViewId() {
        return 0;
    }

    /**
     * Fetches the profile for broker_uid and shows the loading dialog.
     */
    @Override
    protected void loadData() {
        info(broker_uid, true);
    }

    @Override
    protected void initViews() {

        // With no extra this gives 0, and 0 is then the id sent to the server and passed to both
        // fragments.
        this.broker_uid = getIntent().getIntExtra("broker_id", 0);
        // Without a "come_type" extra, comeType stays empty and showView uses the is_live flag to
        // decide whether the live entry is shown.
        if (getIntent().getStringExtra("come_type") != null) {
            comeType = getIntent().getStringExtra("come_type");
        }
        // Stays hidden until showView decides from the loaded profile. INVISIBLE keeps the view's
        // space in the layout, unlike GONE.
        mLiving.setVisibility(View.INVISIBLE);

        mFragments = new ArrayList<Fragment>();

        // Both fragments get the same broker id: the info fragment through its constructor and the
        // history fragment through a setter.
        mPeopleInfoFragment = new PeopleInfoFragment(broker_uid);
        mHistoryLiveFragment = new HistoryLiveFragment();
        mHistoryLiveFragment.setBroker_uid(broker_uid);
        // The order of these adds fixes the page positions that the tab and page listeners below
        // rely on.
        mFragments.add(mPeopleInfoFragment);
        mFragments.add(mHistoryLiveFragment);
        FragmentManager fm = getSupportFragmentManager();
        mMyTestAdapter = new MyTestAdapter(fm);
        mVp.setAdapter(mMyTestAdapter);




        // The IM's user info provider stays the app's (set on connecting); the message button
        // puts this broker's name and avatar into the IM's cache before the chat opens.
    }

    @Override
    protected void initEvents() {

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Turns a tab tap into a page change: radio one selects page 0 and radio two selects page
        // 1. Other ids are ignored.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.one:
                        mVp.setCurrentItem(0);
                        break;
                    case R.id.two:
                        mVp.setCurrentItem(1);
                        break;
                }
            }
        });
        // Turns a swipe into tab state. The selected page checks its radio button and colours the
        // indicator under it orange, and the other indicator gets the main background colour. Taps
        // and swipes therefore leave the tabs looking the same.
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:


                        mOne.setChecked(true);
                        mTwo.setChecked(false);
                        mOneX.setBackgroundColor(getResources().getColor(R.color.orange));
                        mTwoX.setBackgroundColor(getResources().getColor(R.color.main_bg));
                        break;
                    case 1:


                        mOne.setChecked(false);
                        mTwo.setChecked(true);
                        mOneX.setBackgroundColor(getResources().getColor(R.color.main_bg));
                        mTwoX.setBackgroundColor(getResources().getColor(R.color.orange));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The action comes from the label text, not from the entity's is_follow flag. "已关注" sends
        // "del" and any other text sends "add". The label is reset from the server on each reload.
        mAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDetailEntity != null) {
                    if ("已关注".equals(mAttentionText.getText().toString())) {
                        is_acttention(String.valueOf(broker_uid), String.valueOf(userDetailEntity.getData().getFollow_id()), userDetailEntity.getData().getLive_record_id(), "del", "broker");
                    } else {
                        is_acttention(String.valueOf(broker_uid), String.valueOf(userDetailEntity.getData().getFollow_id()), userDetailEntity.getData().getLive_record_id(), "add", "broker");
                    }
                }
            }
        });

        mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDetailEntity != null) {
                    // The dial string is "tel:" followed by the profile's secret mobile number.
                    // The bare number is passed as a separate argument.
                    RingUp.getInstance().call(BorkerDetailActivity.this, "tel:" + userDetailEntity.getData().getSecret_mobile(), userDetailEntity.getData().getSecret_mobile(), "");
                }
            }
        });
        mLahei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDetailEntity != null) {
                    // As with the follow button, the label decides: "拉黑" blocks the broker, and
                    // any other text unblocks.
                    if ("拉黑".equals(mLaheiText.getText().toString())) {
                        /*blockBroker*/
                        blockBroker(broker_uid);
                    } else {
                        unblockBroker(broker_uid);
                    }
                }
            }
        });
        mLiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDetailEntity != null) {
                    // Asks for the live room of the profile's live record id. That same id is
                    // later passed on to the player.
                    getComeLive(userDetailEntity.getData().getLive_record_id());
                }
            }
        });
        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDetailEntity != null) {
                    // The cached name and the chat title are the header text, which is the friend
                    // note when one is set (see showView), not necessarily the raw nickname.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(broker_uid), mNikename.getText().toString(), Uri.parse(userDetailEntity.getData().getAvatar())));
                    RongIM.getInstance().startPrivateChat(BorkerDetailActivity.this,
                            String.valueOf(broker_uid), mNikename.getText().toString());
                }
            }
        });
        mChangeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDetailEntity != null) {
                    Log.i("mNikename", mNikename.getText().toString());
                    Intent intent = new Intent(BorkerDetailActivity.this, ChangeNicknameActivity.class);
                    // The broker id goes under the "phone" key as an int. The displayed name and
                    // the avatar URL go with it.
                    intent.putExtra("phone", broker_uid);
                    intent.putExtra("name", mNikename.getText().toString());
                    intent.putExtra("img", userDetailEntity.getData().getAvatar());
                    startActivity(intent);
                }
            }
        });
        mFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDetailEntity == null) {
                    return;
                }
                // Compares the stored "uid" preference with the profile's uuid. A match means the
                // profile being viewed is the current user's own and opens BFansActivity;
                // otherwise CFansActivity opens. Both get the broker id as a string under
                // "app_uid".
                String uid = PreferencesUtils.getString(BorkerDetailActivity.this, "uid");
                if (uid.equals(userDetailEntity.getData().getUuid())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_uid", broker_uid + "");
                    openActivity(BFansActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("app_uid", broker_uid + "");
                    openActivity(CFansActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    /**
     * Shows a progress dialog, posts the id to "1014/android", and dismisses the dialog first in
     * both callbacks, so a parse failure cannot leave it on screen.
     */
    private void info(int uid, boolean flage) {

        initProgressDialog(true, "加载中...");
        BrokerUid brokerUid = new BrokerUid();
        brokerUid.setBroker_uid(uid);
        Log.i("brokerUid", brokerUid.toString());
        getData("1014/android", brokerUid.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dissmissProgress();
                Log.i("1014/android", e.toString());
            }

            @Override
            public void onResponse(String s, int i) {
                dissmissProgress();
                Log.i("1014/android", s);
                try {

                    // JSON errors, missing keys and anything showView throws all land in the catch
                    // below and are only printed. The screen then keeps whatever it showed before.
                    JSONObject dataJson = new JSONObject(s);
                    if (dataJson.getString("status").equals("100000")) {
                        // The whole reply is parsed again with Gson, and showView reads its data
                        // object.
                        userDetailEntity = new Gson().fromJson(s, UserDetailEntity.class);
                        if (userDetailEntity != null) {
                            showView(userDetailEntity);
                        }
                    } else {
                        ToastMessage.showToast(BorkerDetailActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the header from one reply. It runs after every successful fetch, so each field it sets
     * is overwritten on reload. Rank turns the level into the rank icon.
     */
    private void showView(UserDetailEntity userDetailEntity) {
        Glide.with(this).load(userDetailEntity.getData().getAvatar()).crossFade().into(mIvItemPortrait);
        Rank.getInstance().selectRank(userDetailEntity.getData().getLevel(), mRank);
        // A null sex shows the default mipmap instead of going through Rank.
        if (userDetailEntity.getData().getSex() != null) {
            Rank.getInstance().sexselect(userDetailEntity.getData().getSex(), mSex);
        } else {
            mSex.setImageResource(R.mipmap.xingbienan);
        }
        mUserid.setText("ID:" + userDetailEntity.getData().getUuid());
        mCityname.setText(userDetailEntity.getData().getPro_name());
        mFans.setText("粉丝：" + userDetailEntity.getData().getFans_num());

        // These two labels are the state that the follow and block buttons read back on their next
        // click.
        if (userDetailEntity.getData().isIs_follow()) {
            mAttentionText.setText("已关注");
        } else {
            mAttentionText.setText("关注");
        }
        if (userDetailEntity.getData().isIs_black()) {
            mLaheiText.setText("解除拉黑");
        } else {
            mLaheiText.setText("拉黑");
        }


        // Example: comeType "live" gives GONE whatever is_live says. With any other value, or with
        // comeType empty, is_live true gives VISIBLE and is_live false gives INVISIBLE.
        if (!TextUtil.isEmpty(comeType)) {
            if ("live".equals(comeType)) {
                /*进入直播间的*/
                mLiving.setVisibility(View.GONE);
            } else {
                if (userDetailEntity.getData().isIs_live()) {
                    mLiving.setVisibility(View.VISIBLE);
                } else {
                    mLiving.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (userDetailEntity.getData().isIs_live()) {
                mLiving.setVisibility(View.VISIBLE);
            } else {
                mLiving.setVisibility(View.INVISIBLE);
            }
        }

        // A non-empty friend note replaces the nickname in the header. The chat and rename buttons
        // pass this header text on.
        if (TextUtil.isEmpty(userDetailEntity.getData().getFriend_note())) {
            mNikename.setText(userDetailEntity.getData().getNickname());
        } else {
            /**
             *进入到这里，说明备注不为空 所以此时的昵称应该是备注字段
             */
            mNikename.setText(userDetailEntity.getData().getFriend_note());
        }
        // Only relationship 1 shows the rename entry. Nothing in this class hides it again, so
        // once shown it stays visible for the activity's lifetime.
        if (userDetailEntity.getData().getRelationship() == 1) {
            mChangeName.setVisibility(View.VISIBLE);
        }
    }

    /*follow_sta del解除关注/add添加关注
    follow_type
    broker:对经纪人进行操作*/
    private void is_acttention(String uid, String follow_id, String live_record_id, String follow_sta, String type) {
        // The request carries the broker id, the live record id, the action ("add" or "del") and
        // the target type ("broker" from the button).
        AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(uid);
        attentionParam.setLive_record_id(live_record_id);
        attentionParam.setFollow_sta(follow_sta);
        attentionParam.setFollow_type(type);
        getData("1085/android", attentionParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.i("1085/android", e.toString());
            }

            @Override
            public void onResponse(String s, int i) {
                Log.i("1085/android", s);
                try {


                    JSONObject dataJson = new JSONObject(s);
                    // On success the label flips from its current text, and an "attentionchange"
                    // broadcast carries the new state in "is_attention". A label that is neither
                    // text is left as it is and no broadcast is sent.
                    if (dataJson.getString("status").equals("100000")) {

                        if ("已关注".equals(mAttentionText.getText().toString())) {
                            mAttentionText.setText("关注");
                            Intent mIntent = new Intent("attentionchange");
                            mIntent.putExtra("is_attention", false);
                            sendBroadcast(mIntent);
                        } else if ("关注".equals(mAttentionText.getText().toString())) {
                            mAttentionText.setText("已关注");
                            Intent mIntent = new Intent("attentionchange");
                            mIntent.putExtra("is_attention", true);
                            sendBroadcast(mIntent);
                        }
                        // Reloads the profile so the fans count and both labels come back from the
                        // server after the local flip.
                        info(broker_uid, false);
                    } else {
                        ToastMessage.showToast(BorkerDetailActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*解除拉黑*/
    private void unblockBroker(int black_id) {
        // Posts the broker id as the black app uid to "1057/android". On a matching status the
        // label goes back to "拉黑" without a reload, and on a failure it stays unchanged.
        LaheiBrokerParam laheiBrokerParam = new LaheiBrokerParam();
        laheiBrokerParam.setBlack_app_uid(black_id);
        getData("1057/android", laheiBrokerParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.i("1057/android", e.toString());
            }

            @Override
            public void onResponse(String s, int i) {
                Log.i("1057/android", s);
                try {
                    JSONObject dataJson = new JSONObject(s);
                    if (dataJson.getString("status").equals("100000")) {

                        mLaheiText.setText("拉黑");
                    } else {
                        ToastMessage.showToast(BorkerDetailActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //拉黑
    private void blockBroker(int black_id) {
        // Works the same way as unblockBroker but uses endpoint "1056/android". The label becomes
        // "解除拉黑" only after the server accepts the request.
        LaheiBrokerParam laheiBrokerParam = new LaheiBrokerParam();
        laheiBrokerParam.setBlack_app_uid(black_id);
        getData("1056/android", laheiBrokerParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.i("1056/android", e.toString());
            }

            @Override
            public void onResponse(String s, int i) {
                Log.i("1056/android", s);
                try {


                    JSONObject dataJson = new JSONObject(s);
                    if (dataJson.getString("status").equals("100000")) {

                        mLaheiText.setText("解除拉黑");
                    } else {
                        ToastMessage.showToast(BorkerDetailActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks "1106/android" for the room details of a live record, then opens BN_PlayActivity with
     * the channel, stream, chat room, host and advert fields from the reply.
     */
    private void getComeLive(String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.i("1106/android", e.toString());
            }

            @Override
            public void onResponse(String s, int i) {
                Log.i("1106/android", s);
                try {


                    JSONObject dataJson = new JSONObject(s);
                    if (dataJson.getString("status").equals("100000")) {

                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(s, ComeLiveEntity.class);
                        // A null data object shows the "数据为空" toast instead of opening the player.
                        if (comeLiveEntity.getData() != null) {
                            // The two launches differ only in the child stream list: when the
                            // reply has none, an empty ArrayList is passed in its place.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart(BorkerDetailActivity.this, comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, comeLiveEntity.getData().getChild_stream_id(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());//同样是进入到直播间中，把直播流ID放到这里
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            } else {
                                BN_PlayActivity.actionStart(BorkerDetailActivity.this, comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, new ArrayList<String>(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());//同样是进入到直播间中，把直播流ID放到这里
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            }
                        } else {
                            ToastMessage.showToast(BorkerDetailActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(BorkerDetailActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created in initViews and set on the pager there.
     */
    private MyTestAdapter mMyTestAdapter;


    /**
     * Fetches the profile again each time the stopped activity returns, so the header and labels
     * show the server's current state after the user comes back from screens opened here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        info(broker_uid, true);
    }

    /**
     * Serves pages straight from mFragments. The list has to be filled before the adapter is set,
     * because getCount reads its size.
     */
    class MyTestAdapter extends FragmentPagerAdapter {


        public MyTestAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance each time. The position indexes mFragments, so
            // the position must be 0 or 1.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

}
