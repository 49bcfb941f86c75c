/*
 * Shows a property's details, fetched from the server each time the screen resumes, and lets the
 * user follow it, share it, and open its live or recorded broadcast. initViews reads house_id,
 * house_type and map from the launching intent. onResume then puts house_id into the request
 * parameter and calls getHttp, whose callback parses the reply into liveHouseEntity and hands it
 * to showview to fill the banner, labels, follow icon and live card. liveHouseEntity is the state
 * the click handlers share; the follow and live-card handlers check it for null first.
 * attention_house toggles its followed flag once the server accepts a change, and getComeLive
 * fetches room data before starting PlayActivity for an on-air broadcast.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BNAttentionHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.House_idParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.FollowHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveHouseInfoEntity;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.ralsaza.adoor.thefirstdoor.view.imageCycleView.HouseImageCycleView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 楼盘详情
 */

public class TopicDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.attention_core)
    ImageView mAttentionCore;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.house_name)
    TextView mHouseName;
    @Bind(R.id.tv_guanzhu)
    TextView mTvGuanzhu;
    @Bind(R.id.house_nature)
    TextView mHouseNature;
    @Bind(R.id.project_name)
    TextView mProjectName;
    @Bind(R.id.house_live_type)
    TextView mHouseLiveType;
    @Bind(R.id.image_live_project)
    ImageView mImageLiveProject;
    @Bind(R.id.point)
    ImageView mPoint;
    @Bind(R.id.is_live)
    TextView mIsLive;
    @Bind(R.id.redpack)
    ImageView mRedpack;
    @Bind(R.id.portrait)
    ImageView mPortrait;
    @Bind(R.id.tv_people)
    TextView mTvPeople;
    @Bind(R.id.image_live_sex)
    ImageView mImageLiveSex;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_watch)
    TextView mTvWatch;
    @Bind(R.id.share)
    ImageView mShare;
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
    RelativeLayout mThree;
    @Bind(R.id.linear_live)
    LinearLayout mLinearLive;
    @Bind(R.id.image_liverecord_play)
    ImageView mImageLiverecordPlay;
    /**
     * Despite its name, showview fills this field with the project's remark text.
     */
    @Bind(R.id.house_types)
    TextView houseTypes;
    /**
     * Image carousel at the top of the screen. showview gives it the project image URLs, and
     * mAdCycleViewListener loads each image and handles taps.
     */
    @Bind(R.id.rec_banner)
    HouseImageCycleView mRecBanner;
    @Bind(R.id.linearLayout4)
    LinearLayout mLinearLayout4;

    /**
     * Only map starts as an empty string, but initViews overwrites all three with intent extras.
     * getStringExtra returns null for a missing extra, so map can also end up null; the null-safe
     * equals in onResume tolerates that.
     */
    private String house_id, house_type, map = "";
    /**
     * Reused for every details request; onResume writes the current house_id into it before each
     * call.
     */
    private House_idParam house_idParam = new House_idParam();
    private ArrayList<LiveHouseInfoEntity.DataBean.ProjectImageArrBean> image_data = new ArrayList<>();
    /**
     * Banner URLs in display order. The carousel's click handler passes this list and the tapped
     * position to ImagePhotosActivity, so its order must match the list given to mRecBanner; both
     * come from project_image_arr.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * Layout image URLs, cleared and refilled by each showview call.
     */
    public ArrayList<String> imageLayout = new ArrayList<>();
    /**
     * Property labels from the latest reply, used to build the bullet text in mHouseNature.
     */
    private List<String> listLable = new ArrayList<>();
    private List<LiveHouseInfoEntity.DataBean.ImageFromDeveloperBean> mImageFromDeveloperBeanList = new ArrayList<>();
    private ArrayList<String> mProjectphoto = new ArrayList<>();
    private boolean flage = true;

    /**
     * Last successful details reply. It is null until the first one arrives and is replaced whole
     * on each reload.
     */
    LiveHouseInfoEntity liveHouseEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_house_infos;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        // Fetches on every resume, not only on first creation, so coming back to this screen
        // redraws it from fresh data. Whichever branch matches, the same details request is sent.
        super.onResume();
        house_idParam.setHouse_id(house_id);
        if ("live".equals(house_type)) {
            getHttp(house_idParam.toString());
        } else if ("map".equals(map)) {
            getHttp(house_idParam.toString());
        } else {
            getHttp(house_idParam.toString());
        }
        Log.e("onResume", "onResume");
        MyApplication.addActivity(this);
    }

    @Override
    protected void initViews() {
        // Must run before the listener calls below, because they dereference the bound fields.
        ButterKnife.bind(this);

        // These three views route to this class's onClick, keyed by view id.
        mRImage.setOnClickListener(this);
        mLinearLive.setOnClickListener(this);
        mShare.setOnClickListener(this);
        house_id = getIntent().getStringExtra("house_id");
        house_type = getIntent().getStringExtra("house_type");
        map = getIntent().getStringExtra("map");

        // Sends the current followed state, not the desired one. attention_house receives true
        // when the user already follows, and flips the stored flag on success. house_id is parsed
        // from the intent again here, so a missing or non-numeric extra throws
        // NumberFormatException on tap.
        mAttentionCore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first successful load are ignored.
                if (liveHouseEntity != null) {
                    if (liveHouseEntity.getData().isFollowed()) {
                        attention_house(Integer.valueOf(getIntent().getStringExtra("house_id")), true);
                    } else {
                        attention_house(Integer.valueOf(getIntent().getStringExtra("house_id")), false);
                    }

                }
            }
        });
    }

    @Override
    protected void initEvents() {
        // The null check makes sharing before data loads a no-op. It passes the project id, the
        // host's nickname and avatar, the project name and house_id.
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveHouseEntity != null) {
                    ShareLiveAct.actionStart(TopicDetailsActivity.this, liveHouseEntity.getData().getId() + "", liveHouseEntity.getData().getAppuser().getNickname(), liveHouseEntity.getData().getProject_name(), liveHouseEntity.getData().getAppuser().getThumb_avatar(), "", "web", "", "new", false, house_id);
                }
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View view) {
        // r_image closes the screen, and r_text opens EditNewHouseAct with flag 1 and house_id.
        switch (view.getId()) {
            case R.id.r_image:
            case R.id.l_image:
                finish();
                break;
            case R.id.r_text:
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                bundle.putString("house_id", house_id);
                openActivity(EditNewHouseAct.class, bundle);
                break;
            case R.id.linear_live:
                if (liveHouseEntity != null) {
                    // An on-air broadcast needs room data from getComeLive before playback.
                    // Otherwise the first live record's replay URL is opened through
                    // AppUtils.getHistoryPlayAct. That relies on live_records being non-empty, and
                    // showview makes this card visible only when it is.
                    if (liveHouseEntity.getData().getLive_on_air().isIs_live()) {
                        getComeLive(String.valueOf(liveHouseEntity.getData().getLive_on_air().getId()));
                    } else {
                        AppUtils.getHistoryPlayAct(this, liveHouseEntity.getData().getLive_on_air().getId() + "", liveHouseEntity.getData().getAppuser().getAvatar(), liveHouseEntity.getData().getLive_records().get(0).getReplay_url());
                    }
                }
                break;
            case R.id.share:
                ShareLiveAct.actionStart(this, liveHouseEntity.getData().getId() + "", liveHouseEntity.getData().getAppuser().getNickname(), liveHouseEntity.getData().getProject_name(), liveHouseEntity.getData().getAppuser().getThumb_avatar(), "", "web", "", "new", false, house_id);
                break;

        }
    }

    /**
     * @param house_id 楼盘详情ID
     * @param followed 当前是否已关注
     */
    protected void attention_house(int house_id, final boolean followed) {
        // Always sends live_record_id 0 together with the house id and the current followed flag.
        BNAttentionHouseParam mAttentionHouseParam = new BNAttentionHouseParam();
        mAttentionHouseParam.setHouse_id(house_id);
        mAttentionHouseParam.setFollowed(followed);
        mAttentionHouseParam.setLive_record_id(0);
        // On success, the displayed follow count comes from the server's reply, while the followed
        // flag is toggled locally to !followed and the icon is redrawn from it. Any other status
        // shows the server's msg in a toast. Network errors and parse failures are only logged and
        // leave the UI unchanged.
        getData("1213/android", mAttentionHouseParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1213/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1213/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        FollowHouseEntity followHouseEntity = new Gson().fromJson(response, FollowHouseEntity.class);
                        mTvGuanzhu.setText(followHouseEntity.getData().getFollow_number() + "关注");
                        // Example: tapping while following passes followed=true, so the flag
                        // becomes false and the follow_bai icon is loaded.
                        liveHouseEntity.getData().setFollowed(!followed);
                        if (liveHouseEntity.getData().isFollowed()) {
                            Glide.with(TopicDetailsActivity.this).load(R.drawable.bu_attention_houes).into(mAttentionCore);
                        } else {
                            Glide.with(TopicDetailsActivity.this).load(R.drawable.follow_bai).into(mAttentionCore);

                        }
                    } else {
                        ToastMessage.showToast(TopicDetailsActivity.this,
                                dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Shows a progress dialog and posts the request to 1212/android. The dialog is dismissed on
     * both paths: in onError, and after the try/catch in onResponse, so a parse exception still
     * closes it.
     */
    public void getHttp(String data) {
        Log.i("1212/android" + "_data", data);
        initProgressDialog(true, getResources().getString(R.string.progress_show));
        getData("1212/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                Log.i("1212/android", e.toString());
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1212/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        // A success status whose data is missing or not an object only shows a
                        // toast, and the previous liveHouseEntity stays in place.
                        if (dataJson.optJSONObject("data") != null) {
                            // Gson parses the whole response, not just data; later code reaches
                            // the fields through getData().
                            liveHouseEntity = new Gson()
                                    .fromJson(response, LiveHouseInfoEntity.class);
                            showview(liveHouseEntity);
                        } else {
                            ToastMessage.showToast(TopicDetailsActivity.this,
                                    "数据为空");
                        }

                    } else {
                        ToastMessage.showToast(TopicDetailsActivity.this,
                                dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dissmissProgress();

            }
        });
    }

    /**
     * Redraws every view from one parsed reply and runs after each successful load. imageList,
     * listLable and imageLayout are cleared before refilling so a reload does not duplicate their
     * entries.
     */
    private void showview(LiveHouseInfoEntity liveHouseEntity) {
        ArrayList<String> list = new ArrayList<>();
        // Banner URLs are collected in order from project_image_arr, the same source imageList is
        // built from below.
        for (int i = 0; i < liveHouseEntity.getData().getProject_image_arr().size(); i++) {
            list.add(liveHouseEntity.getData().getProject_image_arr().get(i).getProject_format_img());
        }
        mRecBanner.setImageResources(list, mAdCycleViewListener);
        mHouseName.setText(liveHouseEntity.getData().getProject_name());
        houseTypes.setText(liveHouseEntity.getData().getRemark() + "");
        String Address = liveHouseEntity.getData().getAddress();
        String city_name = liveHouseEntity.getData().getCity_name();
        mTvGuanzhu.setText(liveHouseEntity.getData().getFollow_number() + "关注");
        image_data = (ArrayList<LiveHouseInfoEntity.DataBean.ProjectImageArrBean>) liveHouseEntity.getData().getProject_image_arr();

        imageList.clear();
        for (int i = 0; i < image_data.size(); i++) {
            String imageUrl = image_data.get(i).getProject_format_img();
            imageList.add(imageUrl);
        }
        //添加楼盘属性
        if (listLable.size() > 0) {
            listLable.clear();
        }
        listLable.addAll(liveHouseEntity.getData().getHouse_label_value());
        StringBuilder sbType = new StringBuilder();
        StringBuilder sbmore = new StringBuilder();
        // Fewer than five labels get two spaces after each bullet; five or more get one. The
        // longer case builds the first five and the rest separately but joins both into the same
        // text. Example: labels A and B give "·  A  ·  B  ".
        if (listLable.size() < 5) {
            for (int i = 0; i < listLable.size(); i++) {
                sbType.append("·  " + listLable.get(i).toString() + "  ");
            }
            mHouseNature.setText(sbType.toString());
        } else {
            for (int i = 0; i < 5; i++) {
                sbType.append("· " + listLable.get(i).toString() + "  ");
            }
            for (int i = 5; i < listLable.size(); i++) {
                sbmore.append("· " + listLable.get(i).toString() + "  ");
            }
            mHouseNature.setText(sbType.toString() + sbmore.toString());

        }
        imageLayout.clear();
        if (liveHouseEntity.getData().getLayout_image_arr().size() > 0) {
            for (int i = 0; i < liveHouseEntity.getData().getLayout_image_arr().size(); i++) {
                imageLayout.add(liveHouseEntity.getData().getLayout_image_arr().get(i).getLayout_format_img());
            }
        }

        // The icon reflects the reply's followed flag, matching what attention_house draws after a
        // toggle.
        if (liveHouseEntity.getData().isFollowed()) {
            Glide.with(this).load(R.drawable.bu_attention_houes).into(mAttentionCore);
        } else {
            Glide.with(this).load(R.drawable.follow_bai).into(mAttentionCore);

        }
        // The live card is shown only when at least one live record exists, which is what makes
        // the later get(0) in onClick reachable.
        if (liveHouseEntity.getData().getLive_records().size() > 0) {
            mLinearLive.setVisibility(View.VISIBLE);
            mProjectName.setText(liveHouseEntity.getData().getProject_name());
            String showCity_name = liveHouseEntity.getData().getCity_name();
            // Within the card, on-air state comes from live_on_air, while the host details come
            // from appuser.
            if (liveHouseEntity.getData().getLive_on_air().isHas_red_packet()) {
                mRedpack.setVisibility(View.VISIBLE);
            } else {
                mRedpack.setVisibility(View.GONE);
            }
            mTvPeople.setText(liveHouseEntity.getData().getAppuser().getNickname());
            // Skips the sex icon when the value is null, leaving whatever the image view already
            // shows.
            if (liveHouseEntity.getData().getAppuser().getSex() != null) {
                Rank.getInstance().sexselect(liveHouseEntity.getData().getAppuser().getSex(), mImageLiveSex);
            }
            mHouseLiveType.setText("话题");


            // On air: pulsing point shown, play overlay hidden. Otherwise the card is labelled as
            // a replay, and the play overlay appears in place of the point.
            if (liveHouseEntity.getData().getLive_on_air().isIs_live()) {
                mIsLive.setText("直播中");
                mPoint.setVisibility(View.VISIBLE);
                mImageLiverecordPlay.setVisibility(View.GONE);
                mTvWatch.setText("正在观看");
            } else {
                mIsLive.setText("回放");
                mPoint.setVisibility(View.GONE);
                mImageLiverecordPlay.setVisibility(View.VISIBLE);
                mTvWatch.setText("已观看");
            }
            StringBuilder sb = new StringBuilder();

            if (listLable.size() < 3) {
                for (int i = 0; i < listLable.size(); i++) {
                    sb.append("·  " + listLable.get(i).toString() + "  ");
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    sb.append("· " + listLable.get(i).toString() + "  ");
                }
            }
            Glide.with(this).load(liveHouseEntity.getData().getProject_format_img()).into(mImageLiveProject);
            Glide.with(this).load(liveHouseEntity.getData().getAppuser().getAvatar()).into(mPortrait);
            // Example: a watch_num of 12 is shown as "12人".
            mTvNum.setText(liveHouseEntity.getData().getLive_on_air().getWatch_num() + "人");
        } else {
            mLinearLive.setVisibility(View.GONE);
        }
        // Appends the developer images to the existing list on every call.
        mImageFromDeveloperBeanList.addAll(liveHouseEntity.getData().getImageFromDeveloper());

    }

    /**
     * initViews also calls ButterKnife.bind; a repeated bind simply reassigns the same fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //直播间顶部图片
    int flag = 0;
    /**
     * displayImage loads each carousel URL through ImageLoaderUtil. onImageClick opens
     * ImagePhotosActivity with imageList and the tapped position, and does nothing while imageList
     * is empty.
     */
    private HouseImageCycleView.ImageCycleViewListener mAdCycleViewListener = new HouseImageCycleView.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, BitmapImageView imageView) {

            //加载图片
            ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
        }

        @Override
        public void onImageClick(String info, int postion, View imageView) {
            if (imageList.size() > 0) {
                //点击图片
                Intent intent1 = new Intent(TopicDetailsActivity.this, ImagePhotosActivity.class);
                intent1.putStringArrayListExtra("imageshow", imageList);
                // The position travels as a String extra, so the receiver has to read it with
                // getStringExtra. Example: tapping the third image sends "2".
                intent1.putExtra("position", postion + "");
                startActivity(intent1);
            }

        }
    };

    /**
     * Requests room details for record_id and, when the reply has data, starts PlayActivity with
     * the channel, stream, chatroom and user details. Errors are only logged, and a non-success
     * status shows the server's msg in a toast.
     */
    private void getComeLive(final String record_id) {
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
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response,
                                ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // The two PlayActivity calls differ only in the child stream argument.
                            // A null child_stream_id is replaced by an empty list, so PlayActivity
                            // always receives a list.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                PlayActivity.actionStart(TopicDetailsActivity.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        comeLiveEntity.getData().getChild_stream_id(), "", "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(),comeLiveEntity.getData().getExtern_stream_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            } else {
                                PlayActivity.actionStart(TopicDetailsActivity.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        new ArrayList<String>(), "", "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(),comeLiveEntity.getData().getExtern_stream_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            }
                        } else {
                            ToastMessage.showToast(TopicDetailsActivity.this,
                                    "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(TopicDetailsActivity.this,
                                dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
