/*
 * Shows the summary screen after a live session ends and lets the user open its replay, delete the
 * recording or go back to the home activity. loadData reads the record id and extras from the
 * launching intent, then requests the end-of-live details. A reply that passes the checks is kept
 * in liveEndInfoEntity and replay_url and drawn by showData. onCreate derives the start text and
 * length from MyApplication.LIVE_TIME, and openReplayRecord packs these with replay_url into a
 * record bean for ZhiBoRecordSecodActivity. Tapping the over button before a replay URL has
 * arrived triggers a refresh, which opens the replay once it succeeds. Every server call goes
 * through the inherited getData(String, String, StringCallback).
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DeleteVideoParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveRecordIdParam;
import com.ralsaza.adoor.thefirstdoor.entity.LiveEndInfoEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ZhiBoRecordBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ZhiBoRecordSecodActivity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TimeUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Fills the BaseActivity hooks (initViews, initEvents, loadData and so on) and sets its own layout
 * in onCreate.
 */
public class ZhiBoJieShuActivity extends BaseActivity {

    @Bind(R.id.close)
    ImageView mClose;
    @Bind(R.id.project_name)
    TextView mProjectName;
    @Bind(R.id.house_nature)
    TextView mHouseNature;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.house_type)
    TextView mHouseType;
    @Bind(R.id.house_lable)
    TextView mHouseLable;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.image_project)
    ImageView mImageProject;
    @Bind(R.id.img_liveing)
    ImageView mImgLiveing;
    @Bind(R.id.tv_live)
    TextView mTvLive;
    @Bind(R.id.portrait)
    ImageView mPortrait;
    @Bind(R.id.tv_people)
    TextView mTvPeople;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_watch)
    TextView mTvWatch;
    @Bind(R.id.img_share)
    ImageView mImgShare;
    @Bind(R.id.imageView14)
    ImageView mImageView14;
    @Bind(R.id.fenxiangjiang)
    TextView mFenxiangjiang;
    @Bind(R.id.sharecommend)
    TextView mSharecommend;
    @Bind(R.id.left_money)
    TextView mLeftMoney;
    @Bind(R.id.dh_history)
    Button mDhHistory;
    @Bind(R.id.three)
    AutoRelativeLayout mThree;
    @Bind(R.id.clickLayout)
    AutoLinearLayout mClickLayout;
    @Bind(R.id.look_num)
    TextView mLookNum;
    @Bind(R.id.admire_num)
    TextView mAdmireNum;
    @Bind(R.id.order_num)
    TextView mOrderNum;
    @Bind(R.id.share_num)
    TextView mShareNum;
    @Bind(R.id.over)
    Button mOver;
    @Bind(R.id.del_video)
    TextView mDelVideo;
    @Bind(R.id.redpacket)
    ImageView mRedpacket;
    @Bind(R.id.sex)
    ImageView mSex;
    @Bind(R.id.house_img)
    ImageView mHouseImg;
    /**
     * Comes from the launching intent and defaults to 0 when the extra is absent. Every request
     * this screen sends carries it.
     */
    private int live_record_id;
    /**
     * These four intent extras are stored as read; the string ones are null when the intent lacks
     * them.
     */
    private String xiangmu;
    private String headurl;
    private int uid;
    private String broker_name;
    /**
     * Formatted start time, set once in onCreate and passed on as the record's created value.
     */
    private String mStart;
    /**
     * Text for the session length computed in onCreate, passed on as the record's duration.
     */
    private String mLength;
    /**
     * Holds the last reply that passed the checks in getData(boolean); it is null until such a
     * reply arrives.
     */
    LiveEndInfoEntity liveEndInfoEntity;

    /**
     * The layout is not supplied through this hook; onCreate calls setContentView directly.
     */
    @Override
    protected int getContentViewId() {

        return 0;
    }

    /**
     * Null until a reply that passes the checks arrives. It may also hold an empty string or the
     * literal "null", and isReplayReady treats both as not ready.
     */
    String replay_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required-view lookups find
        // nothing and throw.
        setContentView(R.layout.activity_zhi_bo_jie_shu);
        ButterKnife.bind(this);
        // LIVE_TIME must hold a decimal millisecond timestamp; otherwise parseLong throws
        // NumberFormatException and onCreate fails.
        long mStartTime = Long.parseLong(MyApplication.LIVE_TIME);
        long mEndtime = System.currentTimeMillis();
        // Elapsed milliseconds. For example, a start of 1,000,000 and a current time of 1,090,000
        // give 90,000, which is 90 seconds.
        long mTimeLength = mEndtime - mStartTime;
        mStart = TimeUtils.getStrTime(String.valueOf(mStartTime));
        mLength = TimeUtils.dateToStamps(String.valueOf(mTimeLength));
    }

    @Override
    protected void initEvents() {
        // Deletes the record this screen was opened for, using the id read in loadData.
        mDelVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delVideo(live_record_id);
            }
        });
    }

    @Override
    protected void initViews() {
        mOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If a replay URL is already known the replay opens at once. Otherwise a refresh
                // runs with openAfterRefresh set, which opens the replay when the reply carries a
                // usable URL.
                if (isReplayReady()) {
                    openReplayRecord();
                } else {
                    getData(true);
                }
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tip is shown when no replay URL has arrived yet, but the screen closes either
                // way.
                if (!isReplayReady()) {
                    showReplayMessage(getString(R.string.replay_generating_tip));
                }
                // The simple EventBus post(event, tag) form delivers the string "Refresh" to
                // subscribers registered under the tag "Refresh".
                EventBus.getDefault().post("Refresh", "Refresh");
                goHome();
            }
        });
    }


    private void goHome() {
        Intent intent = new Intent(this, ADoorActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing ADoorActivity to the front and removes the
        // activities above it, instead of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // This activity is finished explicitly as well, so it is gone even when no ADoorActivity
        // is in the back stack.
        finish();
    }


    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(ZhiBoJieShuActivity.this);
        if (getIntent() != null) {
            // Both integer extras fall back to 0 when they are missing.
            live_record_id = getIntent().getIntExtra("live_record_id", 0);
            xiangmu = getIntent().getStringExtra("share_xiangmu");
            headurl = getIntent().getStringExtra("share_head");
            uid = getIntent().getIntExtra("share_uid", 0);
            broker_name = getIntent().getStringExtra("broker_name");
        }
        // The request needs live_record_id, so it must run after the extras are read.
        getData();
    }

    private void delVideo(int live_record_id) {
        DeleteVideoParam deleteVideoParam = new DeleteVideoParam();
        deleteVideoParam.setLive_record_id(live_record_id);
        // The delete request sends the record id. On a "100000" status it returns home; any other
        // status shows the server's msg.
        getData("1086/android", deleteVideoParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1086/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1086/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // getString throws JSONException when "status" or "msg" is absent. The catch
                    // below only prints it, so the user sees nothing.
                    if (dataJson.getString("status").equals("100000")) {
                        ToastMessage.showToast(ZhiBoJieShuActivity.this, "删除成功");
                        goHome();
                    } else {
                        ToastMessage.showToast(ZhiBoJieShuActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so share flows started from this activity can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //分享返回值
    protected void sharereturn() {
        // Reports a share for this record. A "100000" status shows a toast and any other status
        // shows msg; transport errors are ignored.
        LiveRecordIdParam liveRecordIdParam = new LiveRecordIdParam();
        liveRecordIdParam.setLive_record_id(String.valueOf(live_record_id));
        getData("1064/android", liveRecordIdParam.toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                ToastMessage.showToast(ZhiBoJieShuActivity.this, "分享成功");
                            } else {
                                ToastMessage.showToast(ZhiBoJieShuActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    private void getData() {
        getData(false);
    }

    /**
     * With openAfterRefresh false the reply fills the views; with it true the reply opens the
     * replay instead.
     */
    private void getData(final boolean openAfterRefresh) {
        if (openAfterRefresh) {
            // The over button is disabled while the request is in flight so repeated taps do not
            // start parallel refreshes.
            mOver.setEnabled(false);
        }
        DeleteVideoParam deleteVideoParam = new DeleteVideoParam();
        deleteVideoParam.setLive_record_id(live_record_id);
        getData("1254/android", deleteVideoParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (openAfterRefresh) {
                    mOver.setEnabled(true);
                    showReplayMessage("加载失败，请稍后重试");
                }
                Log.d("1254/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // The button is re-enabled before parsing, so it recovers even when parsing throws
                // below.
                if (openAfterRefresh) {
                    mOver.setEnabled(true);
                }
                try {
                    Gson gson = new Gson();
                    // Gson returns null for an empty response body, which falls through to the
                    // failure message below.
                    LiveEndInfoEntity result = gson.fromJson(response, LiveEndInfoEntity.class);
                    // data and live_info are checked here; deeper objects such as house and
                    // broker_info are not.
                    if (result != null
                            && "100000".equals(result.getStatus())
                            && result.getData() != null
                            && result.getData().getLive_info() != null) {

                        liveEndInfoEntity = result;
                        replay_url = result.getData().getLive_info().getReplay_url();
                        if (openAfterRefresh) {
                            openReplayRecord();
                        } else {
                            showData(result);
                        }
                    } else {
                        // This message also appears on the silent initial load, whenever the
                        // status is not "100000" or a checked part is null.
                        showReplayMessage(result == null ? "加载失败，请稍后重试" : result.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions thrown inside showData also land here; on the initial load they
                    // are only printed.
                    if (openAfterRefresh) {
                        showReplayMessage("加载失败，请稍后重试");
                    }
                    e.printStackTrace();
                }

            }
        });
    }

    private boolean isReplayReady() {
        return replay_url != null && replay_url.length() > 0 && !"null".equals(replay_url);
    }

    private void openReplayRecord() {
        // A reply can still lack a URL after a refresh, so the tip is shown again instead of
        // opening an empty replay.
        if (!isReplayReady()) {
            showReplayMessage(getString(R.string.replay_generating_tip));
        } else {
            ZhiBoRecordBean.HistoryListBean historyListBean = new ZhiBoRecordBean.HistoryListBean();
            historyListBean.setId(live_record_id);
            // String concatenation turns a null mStart into the text "null" rather than throwing.
            historyListBean.setCreated("" + mStart+"");
            historyListBean.setLive_duration(""+mLength+"");
            historyListBean.setReplay_url(replay_url);
            Intent intent = new Intent(ZhiBoJieShuActivity.this, ZhiBoRecordSecodActivity.class);
            // The bean travels as an intent extra, so the receiving activity reads it back under
            // the key "zhibo_record".
            intent.putExtra("zhibo_record", historyListBean);
            startActivity(intent);
        }
    }

    /**
     * Every user-facing replay status message goes through this toast helper.
     */
    void showReplayMessage(String message) {
        ToastMessage.showToast(this, message);
    }

    private void showData(LiveEndInfoEntity liveEndInfoEntity) {
        // The reply must include house and broker_info; a null there throws here, and the catch in
        // getData handles it.
        mProjectName.setText(liveEndInfoEntity.getData().getLive_info().getHouse_name());
        mHouseNature.setText(liveEndInfoEntity.getData().getLive_info().getHouse().getProperty());
        mTvAddress.setText(liveEndInfoEntity.getData().getLive_info().getHouse().getCity_name() + " " +
                liveEndInfoEntity.getData().getLive_info().getHouse().getArea_name());
        // Values other than "new", "second" and "rent", including null, get the fourth label.
        // Rank.house_type receives the raw value in every branch.
        if ("new".equals(liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type())) {
            mHouseType.setText("新房");
            Rank.getInstance().house_type(liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type(), mHouseImg);
        } else if ("second".equals(liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type())) {
            mHouseType.setText("二手房");
            Rank.getInstance().house_type(liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type(), mHouseImg);
        } else if ("rent".equals(liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type())) {
            mHouseType.setText("租房");
            Rank.getInstance().house_type(liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type(), mHouseImg);
        } else {
            mHouseType.setText("话题");
            Rank.getInstance().house_type(liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type(), mHouseImg);
        }

        String house_type = liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type();
        // Only the three house types show the nature, address, label and price views; any other
        // type hides all four.
        if ("new".equals(house_type) || "second".equals(house_type) || "rent".equals(house_type)) {
            mHouseNature.setVisibility(View.VISIBLE);
            mTvAddress.setVisibility(View.VISIBLE);
            mHouseLable.setVisibility(View.VISIBLE);
            mTvPrice.setVisibility(View.VISIBLE);
        } else {
            mHouseNature.setVisibility(View.GONE);
            mTvAddress.setVisibility(View.GONE);
            mHouseLable.setVisibility(View.GONE);
            mTvPrice.setVisibility(View.GONE);
        }


        // The label list must not be null, because size() is called on it directly.
        List<LiveEndInfoEntity.DataBean.LiveInfoBean.HouseBean.LabelBean> sourceArr = liveEndInfoEntity.getData().getLive_info().getHouse().getLabel();
        StringBuilder sb = new StringBuilder();
        // At most the first three labels are shown. For example, five labels [a,b,c,d,e] give "·a
        // ·b  ·c  ", and one label gives "·a  ".
        if (sourceArr.size() < 3) {
            for (int i = 0; i < sourceArr.size(); i++) {
                sb.append("·" + sourceArr.get(i).getProperty_value() + "  ");
            }
        } else {
            for (int i = 0; i < 3; i++) {
                sb.append("·" + sourceArr.get(i).getProperty_value() + "  ");
            }
        }
        mHouseLable.setText(sb.toString());
        mTvPrice.setText(liveEndInfoEntity.getData().getLive_info().getHouse().getPrice());
        Glide.with(ZhiBoJieShuActivity.this).
                load(liveEndInfoEntity.getData().getLive_info().getHouse().getProject_format_img())
                .into(mImageProject);
        Glide.with(this).load(liveEndInfoEntity.getData().getBroker_info().getAvatar()).into(mPortrait);
        mTvPeople.setText(liveEndInfoEntity.getData().getBroker_info().getNickname());
        // Any sex value other than "female", including null, gets the male icon.
        if ("female".equals(liveEndInfoEntity.getData().getBroker_info().getSex())) {
            Glide.with(this).load(R.mipmap.bn_woman).into(mSex);
        } else {
            Glide.with(this).load(R.mipmap.bn_man).into(mSex);
        }


        // The watch count appears twice, once with the unit suffix and once as a bare number.
        mTvNum.setText(liveEndInfoEntity.getData().getLive_info().getWatch_num() + "人");
        mLookNum.setText(liveEndInfoEntity.getData().getLive_info().getWatch_num() + "");
        mAdmireNum.setText(liveEndInfoEntity.getData().getLive_info().getTotal_silver() + "");
        mOrderNum.setText(liveEndInfoEntity.getData().getTotal_count() + "");
        mShareNum.setText(liveEndInfoEntity.getData().getShare_count() + "");
        // The red packet icon appears only when red_packet_info exists and reports has_red_packet.
        if (liveEndInfoEntity.getData().getRed_packet_info() != null && liveEndInfoEntity.getData().getRed_packet_info().isHas_red_packet()) {
            mRedpacket.setVisibility(View.VISIBLE);
        } else {
            mRedpacket.setVisibility(View.GONE);
        }
    }

    //收藏
    private void collect() {
        // Sends the record id. On a "100000" status it opens ADoorActivity without the CLEAR_TOP
        // flags used in goHome and finishes this screen.
        LiveRecordIdParam liveRecordIdParam = new LiveRecordIdParam();
        liveRecordIdParam.setLive_record_id(String.valueOf(live_record_id));
        getData("1256/android", liveRecordIdParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1256/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1256/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        ToastMessage.showToast(ZhiBoJieShuActivity.this, "收藏成功");
                        Intent intent = new Intent(ZhiBoJieShuActivity.this, ADoorActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastMessage.showToast(ZhiBoJieShuActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
