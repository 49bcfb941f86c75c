/*
 * Shows the summary of a live stream record: the house or topic that was streamed, the broker's
 * name, avatar and sex, and the watch count. It also offers controls to follow that broker,
 * favourite the record and rate the broker with labels. Each request posts a parameter object's
 * string form to a numbered server path, and treats status "100000" as success; any other status
 * shows the server's msg as a toast. Labels are fetched first, then selection fills label_list and
 * is_choose, and confirming sends them. The live_record_id intent extra, defaulting to 0, keys the
 * follow, favourite, summary, rating and share requests.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AddBrokerLabelParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DeleteVideoParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveRecordIdParam;
import com.ralsaza.adoor.thefirstdoor.entity.Addbrokerlabel_orderEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GetBrokerLabelEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveEndInfoEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The overridden hooks loadData, initViews, initEvents and initVariables, and the getData(path,
 * ...) helpers, come from BaseActivity. Each network callback reports failure only through a log
 * line or a toast, so a failed request leaves the screen as it was.
 */
public class ZhiBoJieShu_CustomerActivity extends BaseActivity {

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
    @Bind(R.id.redpacket)
    ImageView mRedpacket;
    @Bind(R.id.portrait)
    ImageView mPortrait;
    @Bind(R.id.tv_people)
    TextView mTvPeople;
    @Bind(R.id.sex)
    ImageView mSex;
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
    @Bind(R.id.showlabel_title)
    TextView mShowlabelTitle;
    @Bind(R.id.showlabel_title_s)
    TextView mShowlabelTitleS;
    @Bind(R.id.sure)
    TextView mSure;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mIdFlowlayout;
    @Bind(R.id.show_lable)
    AutoLinearLayout mShowLable;
    @Bind(R.id.info_label)
    AutoLinearLayout mInfoLabel;
    @Bind(R.id.attention_btn)
    Button mAttentionBtn;
    @Bind(R.id.collection)
    Button mCollection;
    @Bind(R.id.houseimg)
    ImageView mHouseimg;

    /**
     * Holds the follow state passed in through the intent. It is read once, to choose the button
     * text in loadData.
     */
    private boolean isAttention = false;
    /**
     * This Handler is created during field initialisation, so it posts to the looper of the thread
     * that builds the activity. The selection listener uses it to recolour mSure.
     */
    private Handler handler = new Handler();
    /**
     * True while at least one tag is selected. The mSure click handler sends a rating only when
     * this is set.
     */
    private boolean is_choose = false;
    private int house_id;
    private int broker_uid;
    /**
     * Stays null until the label request succeeds. Selection positions index into its data list,
     * which is safe because the adapter they come from is built from that same list.
     */
    private GetBrokerLabelEntity getBrokerLabel;
    private AddBrokerLabelParam mAddBrokerLabelParam = new AddBrokerLabelParam();
    /**
     * Holds the remark values of the currently selected tags. It is rebuilt on every selection
     * change and handed to the rating request.
     */
    private List<String> label_list = new ArrayList<>();
    private String house_name;
    private String brokerhead;
    private String broker_name;

    /**
     * Sets the layout before binding because ButterKnife finds views in the inflated content.
     * Binding first would fail on the first required id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_bo_jie_shu_customer);
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void loadData() {
        // The label request uses none of the intent extras, so it is started before they are read.
        getlabel();

        // Missing extras fall back to 0, false or null. A missing broker_uid therefore sends 0 in
        // the follow and rating requests.
        if (getIntent() != null) {
            house_id = getIntent().getIntExtra("house_id", 0);
            broker_uid = getIntent().getIntExtra("broker_uid", 0);
            isAttention = getIntent().getBooleanExtra("isAttention", false);
            house_name = getIntent().getStringExtra("share_housename");
            brokerhead = getIntent().getStringExtra("share_brokerhead");
            broker_name = getIntent().getStringExtra("broker_name");
        }

        // The button text also acts as state: the follow click handler in initEvents checks this
        // text to decide whether to send a request.
        if (isAttention) {
            mAttentionBtn.setText("已关注");
        } else {
            mAttentionBtn.setText("关注");
        }

        // TagFlowLayout reports the whole set of selected positions on every change, not just the
        // tag that changed. For example, selecting positions {0, 2} rebuilds label_list as the
        // remarks of items 0 and 2, sets is_choose and turns mSure orange. Clearing every tag
        // empties the list, turns mSure gray and makes mSure clicks do nothing.
        mIdFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                label_list.clear();
                for (int position : selectPosSet) {
                    // The list stores getRemark, while the tags display getRemark_value. The
                    // server receives the remark, not the shown text.
                    label_list.add(getBrokerLabel.getData().get(position).getRemark());
                }
                if (selectPosSet.size() > 0) {
                    is_choose = true;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mSure.setTextColor(getResources().getColor(R.color.orange));
                        }
                    });
                } else {
                    is_choose = false;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mSure.setTextColor(getResources().getColor(R.color.gray));
                        }
                    });
                }
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_choose) {
                    chooseLabel();
                }
            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
    }

    @Override
    protected void initViews() {
        getData();
    }

    @Override
    protected void initEvents() {
        // Only the unfollowed text triggers a request, so taps on the followed state do nothing.
        // The live_record_id extra is read again here, with a default of 0.
        mAttentionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("关注".equals(mAttentionBtn.getText().toString())) {
                    attention(broker_uid, "add", getIntent().getIntExtra("live_record_id", 0));
                } else if ("已关注".equals(mAttentionBtn.getText().toString())) {

                }
            }
        });
    }

    @Override
    protected void initVariables() {

    }
    /**
     * 关注经纪人
     */
    private void attention(int id, String follow_sta, int live_record_id) {
        // The broker id and record id are sent as strings, and the follow type is fixed as
        // "living". follow_sta comes from the caller, which passes "add".
        final AttentionParam attentionParam = new AttentionParam();
        attentionParam.setBroker_uid(String.valueOf(id));
        attentionParam.setFollow_sta(follow_sta);
        attentionParam.setFollow_type("living");
        attentionParam.setLive_record_id(String.valueOf(live_record_id));
        Log.i("AttentionParam", attentionParam.toString());
        // The request carries the app version code and a Bearer token read from preferences under
        // "app_token". The parameter object's toString is sent as the data field to path 1085.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(this)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1085/android")
                .addParams("data", attentionParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1085/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1085/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // On success, only the button text changes. isAttention is not
                            // updated, but the click handler reads the text, so later taps are
                            // ignored.
                            if (dataJson.getString("status").equals("100000")) {
                                mAttentionBtn.setText("已关注");
                            } else {
                                ToastMessage.showToast(ZhiBoJieShu_CustomerActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Sends the live_record_id as a string to path 1064 and toasts a share confirmation on
     * success. Its onError is empty, so a network failure shows nothing.
     */
    protected void sharereturn() {
        LiveRecordIdParam liveRecordIdParam = new LiveRecordIdParam();
        liveRecordIdParam.setLive_record_id(String.valueOf(getIntent().getIntExtra("live_record_id", 0)));
        getData("1064/android", liveRecordIdParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        ToastMessage.showToast(ZhiBoJieShu_CustomerActivity.this, "分享成功");
                    } else {
                        ToastMessage.showToast(ZhiBoJieShu_CustomerActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求标签列表
     */
    private void getlabel() {
        // Uses the two-argument getData, which sends no data parameter. On success it stores the
        // parsed entity in getBrokerLabel before building the adapter from it, so the selection
        // listener can resolve positions.
        getData("2053/android",
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("2053/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("2053/android", response.toString());
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                getBrokerLabel = new Gson().fromJson(response, GetBrokerLabelEntity.class);
                                // One keyword per label entry, holding the display value. An empty
                                // data list yields an empty tag view.
                                String[] keywords = new String[getBrokerLabel.getData().size()];
                                for (int i = 0; i < getBrokerLabel.getData().size(); i++) {
                                    keywords[i] = getBrokerLabel.getData().get(i).getRemark_value();
                                }
                                mIdFlowlayout.setAdapter(new TagAdapter<String>(keywords) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        // The view is inflated against mIdFlowlayout for its
                                        // layout params but not attached (false), because the tag
                                        // layout adds each returned view itself.
                                        TextView tv = (TextView) LayoutInflater.from(ZhiBoJieShu_CustomerActivity.this).inflate(R.layout.tv_attention,
                                                mIdFlowlayout, false);
                                        tv.setText(s);
                                        return tv;
                                    }
                                });

                            } else {
                                ToastMessage.showToast(ZhiBoJieShu_CustomerActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 评价经纪人
     */
    private void chooseLabel() {
        // Builds a fresh parameter object from broker_uid, the current label_list and the
        // live_record_id extra as the relation id. The mSure handler calls this only while
        // is_choose is true.
        AddBrokerLabelParam addBrokerLabel = new AddBrokerLabelParam();
        addBrokerLabel.setBroker_uid(broker_uid);
        addBrokerLabel.setRemark(label_list);
        addBrokerLabel.setRelation_id(getIntent().getIntExtra("live_record_id", 0));
        getData("1251/android",
                addBrokerLabel.toString(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("1251/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("1251/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                // This local is not the getBrokerLabel field, so the field keeps the
                                // selectable label list.
                                Addbrokerlabel_orderEntity addedLabels = new Gson().fromJson(response, Addbrokerlabel_orderEntity.class);
                                String[] keywords = new String[addedLabels.getData().size()];
                                for (int i = 0; i < addedLabels.getData().size(); i++) {
                                    keywords[i] = addedLabels.getData().get(i);
                                }
                                // On success, the tags are replaced by the labels the server
                                // returns, using the tv_show_attention layout. Then the title
                                // changes, and both the subtitle and mSure are hidden, which ends
                                // the rating step on this screen.
                                mIdFlowlayout.setAdapter(new TagAdapter<String>(keywords) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        TextView tv = (TextView) LayoutInflater.from(ZhiBoJieShu_CustomerActivity.this).inflate(R.layout.tv_show_attention,
                                                mIdFlowlayout, false);
                                        tv.setText(s);
                                        return tv;
                                    }
                                });
                                mShowlabelTitle.setText("已评价完毕");
                                mShowlabelTitleS.setVisibility(View.GONE);
                                mSure.setVisibility(View.GONE);

                            } else {
                                ToastMessage.showToast(ZhiBoJieShu_CustomerActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Favourites the record by posting its live_record_id as a string to path 1256, and toasts a
     * confirmation on success.
     */
    private void collect() {
        LiveRecordIdParam liveRecordIdParam = new LiveRecordIdParam();
        liveRecordIdParam.setLive_record_id(String.valueOf(getIntent().getIntExtra("live_record_id", 0)));
        getData("1256/android",
                liveRecordIdParam.toString(),
                new StringCallback() {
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
                                ToastMessage.showToast(ZhiBoJieShu_CustomerActivity.this, "收藏成功");
                            } else {
                                ToastMessage.showToast(ZhiBoJieShu_CustomerActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Fetches the record summary from path 1254. Unlike the other requests, this one sets
     * live_record_id as an int on its parameter object.
     */
    private void getData() {
        DeleteVideoParam deleteVideoParam = new DeleteVideoParam();
        deleteVideoParam.setLive_record_id(getIntent().getIntExtra("live_record_id", 0));
        getData("1254/android",
                deleteVideoParam.toString(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("1254/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("1254/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // showData runs inside this try, so a null or missing part of the
                            // parsed entity throws, and the exception is caught and printed here.
                            // That leaves the views filled only up to the failing line.
                            if (dataJson.getString("status").equals("100000")) {
                                LiveEndInfoEntity liveEndInfoEntity = new Gson().fromJson(response, LiveEndInfoEntity.class);
                                showData(liveEndInfoEntity);
                            } else {
                                ToastMessage.showToast(ZhiBoJieShu_CustomerActivity.this, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fills the house and broker views from the parsed summary. Every getter chain starts at
     * getData(), so each line depends on the data, live_info, house or broker_info objects being
     * present.
     */
    private void showData(LiveEndInfoEntity liveEndInfoEntity) {


        mProjectName.setText(liveEndInfoEntity.getData().getLive_info().getHouse_name());
        mHouseNature.setText(liveEndInfoEntity.getData().getLive_info().getHouse().getProperty());
        mTvAddress.setText(liveEndInfoEntity.getData().getLive_info().getHouse().getCity_name() + " " + liveEndInfoEntity.getData().getLive_info().getHouse().getArea_name());
        // Maps the raw house type to a display label: "new", "second" and "rent" get their own
        // labels. Any other value, including null, is treated as a topic.
        if ("new".equals(liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type())) {
            mHouseType.setText("新房");
        } else if ("second".equals(liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type())) {
            mHouseType.setText("二手房");
        } else if ("rent".equals(liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type())) {
            mHouseType.setText("租房");
        } else {
            mHouseType.setText("话题");
        }

        Rank.getInstance().house_type(liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type(), mHouseimg);
        String house_type = liveEndInfoEntity.getData().getLive_info().getHouse().getHouse_type();
        // Uses the same three types as the mapping above: a house shows nature, address, label and
        // price, while a topic hides all four. The text is still set on the hidden views below.
        if ("new".equals(house_type) || "second".equals(house_type) || "rent".equals(house_type)) {
            //房源显示物业、地址、标签和价格
            mHouseNature.setVisibility(View.VISIBLE);
            mTvAddress.setVisibility(View.VISIBLE);
            mHouseLable.setVisibility(View.VISIBLE);
            mTvPrice.setVisibility(View.VISIBLE);
        } else {
            //话题不显示
            mHouseNature.setVisibility(View.GONE);
            mTvAddress.setVisibility(View.GONE);
            mHouseLable.setVisibility(View.GONE);
            mTvPrice.setVisibility(View.GONE);
        }

        List<LiveEndInfoEntity.DataBean.LiveInfoBean.HouseBean.LabelBean> sourceArr = liveEndInfoEntity.getData().getLive_info().getHouse().getLabel();
        StringBuilder sb = new StringBuilder();
        // Shows at most the first three labels, each as "·" + value + two spaces. For example,
        // ["A","B"] gives "·A  ·B  ", and five labels show only the first three. A null label list
        // throws here.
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
        Glide.with(this).load(liveEndInfoEntity.getData().getLive_info().getHouse().getProject_format_img()).into(mImageProject);
        Glide.with(this).load(liveEndInfoEntity.getData().getBroker_info().getAvatar()).into(mPortrait);

        mTvPeople.setText(liveEndInfoEntity.getData().getBroker_info().getNickname());
        // Only the exact value "female" selects the woman icon. Any other value, including null,
        // shows the man icon.
        if ("female".equals(liveEndInfoEntity.getData().getBroker_info().getSex())) {
            Glide.with(this).load(R.mipmap.bn_woman).into(mSex);
        } else {
            Glide.with(this).load(R.mipmap.bn_man).into(mSex);
        }
        // The watch count is shown as a number followed by the "人" suffix; for example, 12 becomes
        // "12人".
        mTvNum.setText(liveEndInfoEntity.getData().getLive_info().getWatch_num() + "人");


    }


}
