/*
 * Shows the detail screen for a second-hand house listing. On every onResume, the house_id from
 * the launching Intent is sent to the "1212/android" endpoint through getHttp. A successful reply
 * is parsed into liveHouseEntity and drawn by showview, which also fills imageList and imageLayout
 * for the photo viewer and starts geocoding the address. Geocoding runs through Baidu's GeoCoder
 * or through AMapGeocode, depending on MapProvider. Either path stores mLatLng and enables
 * mTvDitu. The follow, live-card and more-listings actions read liveHouseEntity, so they do
 * nothing until the first successful response arrives.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.HouseInfoLableAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BNAttentionHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.House_idParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.FollowHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveHouseInfoEntity;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.MapShowActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.OnGetGeoCoderResultListenerAdapter;
import com.ralsaza.adoor.thefirstdoor.utils.AMapGeocode;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.MapCoordTransform;
import com.ralsaza.adoor.thefirstdoor.utils.MapProvider;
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

public class HouseOldInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both values are null until initViews reads them from the launching Intent. onResume uses
     * house_id as the request key and house_type to choose a branch.
     */
    private String house_id, house_type;

    /**
     * A single param object is reused for every detail request. Its toString() output is the
     * request body passed to getData.
     */
    private House_idParam house_idParam = new House_idParam();

    /**
     * Replaced on each render with the response's project_image_arr. The cast in showview requires
     * that list to actually be an ArrayList.
     */
    private ArrayList<LiveHouseInfoEntity.DataBean.ProjectImageArrBean> image_data = new ArrayList<>();
    /**
     * Holds the banner image URLs in banner order, so the position the banner reports on a click
     * is the matching index into this list for ImagePhotosActivity.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * Holds the layout (floor-plan) image URLs in response order. Tapping the thumbnail opens the
     * viewer at index 0.
     */
    public ArrayList<String> imageLayout = new ArrayList<>();
    /**
     * Cleared and refilled from house_label_value on every render, so labels from an earlier
     * response are never appended twice.
     */
    private List<String> listLable = new ArrayList<>();
    /**
     * The bound views are package-private so the generated ViewBinder can assign them. Each one is
     * null until ButterKnife.bind runs.
     */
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
    @Bind(R.id.house_zone)
    TextView mHouseZone;
    @Bind(R.id.tv_ditu)
    TextView mTvDitu;
    @Bind(R.id.house_type)
    TextView mHouseType;
    @Bind(R.id.tv_more_house)
    TextView mTvMoreHouse;
    @Bind(R.id.house_price)
    TextView mHousePrice;
    @Bind(R.id.house_area)
    TextView mHouseArea;
    @Bind(R.id.house_orient)
    TextView mHouseOrient;
    @Bind(R.id.house_renovation)
    TextView mHouseRenovation;
    @Bind(R.id.image_huxing)
    ImageView mImageHuxing;
    @Bind(R.id.layout_more)
    ImageView mLayoutMore;
    @Bind(R.id.layout_num)
    TextView mLayoutNum;
    @Bind(R.id.linear_layout_img)
    LinearLayout mLinearLayoutImg;
    @Bind(R.id.house_note)
    TextView mHouseNote;
    @Bind(R.id.project_name)
    TextView mProjectName;
    @Bind(R.id.house_live_nature)
    TextView mHouseLiveNature;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.house_live_type)
    TextView mHouseLiveType;
    @Bind(R.id.house_live_lable)
    TextView mHouseLiveLable;
    @Bind(R.id.tv_live_price)
    TextView mTvLivePrice;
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
    @Bind(R.id.rec_banner)
    HouseImageCycleView mRecBanner;

    /**
     * Holds the "map" Intent extra. onResume compares it with the literal "map".
     */
    private String map;//判断是不是地图进来的

    private HouseInfoLableAdapter mNewHouseInfoLableAdapter;

    @Override
    protected int getContentViewId() {
        // The layout inflated for this screen. It must contain every id bound below.
        return R.layout.activity_houseold_info;
    }

    @Override
    protected void loadData() {
        // Registers this activity in MyApplication's activity list.
        MyApplication.addActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        if ("live".equals(house_type)) {
            house_idParam.setHouse_id(house_id);
            getHttp(house_idParam.toString());
        } else {
            if ("map".equals(map)) {
                house_idParam.setHouse_id(house_id);
                getHttp(house_idParam.toString());
            } else {
                house_idParam.setHouse_id(house_id);
                getHttp(house_idParam.toString());
            }
        }

    }

    /**
     * 实现地址解析 (百度坐标系)
     */
    private GeoCoder geoCoder = MapProvider.useAMap() ? null : GeoCoder.newInstance();

    /**
     * 百度地图坐标系
     */
    private LatLng mLatLng;

    /**
     * 实现地址解析 (百度坐标系)
     */
    private OnGetGeoCoderResultListener mOnGeoListener = new OnGetGeoCoderResultListenerAdapter() {
        // If the Baidu reply is null or has no location, the listener logs whether the result
        // itself was null and returns, leaving mLatLng unchanged and the map text untouched.
        // Otherwise it stores the location and enables mTvDitu.
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.getLocation() == null) {
                L.e("location; " + (result == null));
                return;
            }

            LatLng loc = result.getLocation();
            if (loc != null) {
                L.e("location; " + loc);
                mLatLng = loc;
                // 编码完成后再开启地图按钮
                if (mTvDitu != null) {
                    mTvDitu.setEnabled(true);
                }
            } else {
                L.e("location; " + loc);
            }
        }
    };

    /**
     * 地址解析（按地图提供方选择高德或百度）
     */
    private void geocodeAddress(String city, String address) {
        // The Baidu branch delivers its result asynchronously to mOnGeoListener, which initViews
        // registers. geoCoder was created only if useAMap() was false when the activity was
        // constructed, so this branch depends on that choice staying the same while the activity
        // lives.
        if (!MapProvider.useAMap()) {
            geoCoder.geocode(new GeoCodeOption()
                    .city(city)
                    .address(address));
        } else {
            // AMapGeocode hands back a coordinate already named bd09. Wrapping it in Baidu's
            // LatLng gives MapShowActivity the same extra type whichever provider is active.
            AMapGeocode.geocode(this, city, address,
                    new AMapGeocode.CoordinateCallback() {
                        @Override
                        public void onSuccess(MapCoordTransform.Coordinate bd09) {
                            // Skips storing the result and enabling the view once the activity is
                            // finishing, since the callback can arrive after the user has left.
                            if (!isFinishing()) {
                                mLatLng = new LatLng(bd09.latitude, bd09.longitude);
                                if (mTvDitu != null) {
                                    mTvDitu.setEnabled(true);
                                }
                            }
                        }
                        @Override
                        public void onError(int errorCode) {
                            // On failure mLatLng keeps its previous value, and the map click still
                            // opens MapShowActivity with only the house name.
                            L.e("AMap geocode failed: " + errorCode);
                        }
                    });
        }
    }

    @Override
    protected void initViews() {
        // Binding has to come before the listener calls below, because every @Bind field is null
        // until ButterKnife assigns it.
        ButterKnife.bind(this);

        // These four views share this activity as their listener, and onClick tells them apart by
        // view id.
        mTvMoreHouse.setOnClickListener(this);
        mLinearLive.setOnClickListener(this);
        mImageHuxing.setOnClickListener(this);
        mTvDitu.setOnClickListener(this);
        house_id = getIntent().getStringExtra("house_id");
        house_type = getIntent().getStringExtra("house_type");
        map = getIntent().getStringExtra("map");

        // The current followed flag is sent as is, and attention_house flips it locally on
        // success. The id is parsed again from the Intent with Integer.valueOf, so a non-numeric
        // or missing extra throws here. Nothing happens before the details have loaded.
        mAttentionCore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //关注
                if (liveHouseEntity != null) {
                    if (liveHouseEntity.getData().isFollowed()) {
                        attention_house(Integer.valueOf(getIntent().getStringExtra("house_id")), true);//取消
                    } else {
                        attention_house(Integer.valueOf(getIntent().getStringExtra("house_id")), false);//关注
                    }
                }
            }
        });

        /**
         * 初始化地址解析
         */
        if (geoCoder != null) {
            // Only the Baidu path needs a listener, because AMap results come back through the
            // callback inside geocodeAddress.
            geoCoder.setOnGetGeoCodeResultListener(mOnGeoListener);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

    /**
     * Null until the first successful getHttp response, and replaced on each later one.
     * attention_house changes its followed flag in place without refetching.
     */
    LiveHouseInfoEntity liveHouseEntity;

    @Override
    public void onClick(View view) {

        // Each case needs its view registered with this listener. Ids without a case fall through
        // and do nothing.
        switch (view.getId()) {
            case R.id.r_text://编辑

                // The edit screen receives flag 1 and the listing's house_id in a Bundle.
                Bundle b = new Bundle();
                b.putInt("flag", 1);
                b.putString("house_id", house_id);
                openActivity(EditOldHouseAct.class, b);

                break;
            case R.id.l_image://返回

                finish();

                break;
            case R.id.tv_ditu://地图定位（有坐标用坐标，没有则只传名称）

                // The "lat_lng" extra is added only after geocoding has succeeded. Otherwise
                // MapShowActivity gets only the trimmed house name.
                if (mLatLng != null) {
                    Intent intent = new Intent(this, MapShowActivity.class);
                    intent.putExtra("lat_lng", mLatLng);
                    intent.putExtra("house_name", mHouseName.getText().toString().trim());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MapShowActivity.class);
                    intent.putExtra("house_name", mHouseName.getText().toString().trim());
                    startActivity(intent);
                }

                break;
            case R.id.image_huxing://户型图

                // The viewer gets every layout image URL and a start position passed as the string
                // "0", not as an int.
                Intent intent2 = new Intent(this, ImagePhotosActivity.class);
                intent2.putStringArrayListExtra("imageshow", imageLayout);
                intent2.putExtra("position", "0");
                startActivity(intent2);

                break;
            case R.id.linear_live://直播或回放

                // showview hides this card when live_records is empty, and both branches read the
                // first live record. If the house is on air, getComeLive is called first.
                // Otherwise the replay opens with the first record's id, the publisher's avatar
                // and the replay URL.
                if (liveHouseEntity != null) {
                    if (liveHouseEntity.getData().getLive_on_air().isIs_live()) {
                        getComeLive("" + liveHouseEntity.getData().getLive_records().get(0).getId());
                    } else {
                        AppUtils.getHistoryPlayAct(this, "" + liveHouseEntity.getData().getLive_records().get(0).getId(), liveHouseEntity.getData().getAppuser().getAvatar(),
                                liveHouseEntity.getData().getLive_on_air().getReplay_url());
                    }
                }

                break;
            case R.id.tv_more_house://该户型更多在卖房源

                if (liveHouseEntity != null) {
                    // Opens similar listings using the property value and property taken from the
                    // loaded details.
                    SimilarityAct.actionStart(this, liveHouseEntity.getData().getProperty_value(), liveHouseEntity.getData().getProperty());
                }

                break;
        }
    }


    /**
     * 关注房源
     */
    protected void attention_house(int house_id, final boolean followed) {

        // The follow request always sends live_record_id 0, the house id and the current followed
        // flag.
        final BNAttentionHouseParam mAttentionHouseParam = new BNAttentionHouseParam();
        mAttentionHouseParam.setHouse_id(house_id);
        mAttentionHouseParam.setFollowed(followed);
        mAttentionHouseParam.setLive_record_id(0);

        getData("1213/android", mAttentionHouseParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1213/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1213/android", mAttentionHouseParam.toString() + "  " + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // On the success status, the follow count is replaced with the server's figure
                    // and the flag is inverted. For example, followed=true is sent, the flag
                    // becomes false and the icon switches to follow_bai. Any other status shows
                    // the server's msg text.
                    if (dataJson.getString("status").equals("100000")) {
                        FollowHouseEntity followHouseEntity = new Gson().fromJson(response, FollowHouseEntity.class);
                        mTvGuanzhu.setText(followHouseEntity.getData().getFollow_number() + "关注");
                        liveHouseEntity.getData().setFollowed(!followed);
                        if (liveHouseEntity.getData().isFollowed()) {
                            Glide.with(HouseOldInfoActivity.this).load(R.drawable.bu_attention_houes).into(mAttentionCore);
                        } else {
                            Glide.with(HouseOldInfoActivity.this).load(R.drawable.follow_bai).into(mAttentionCore);
                        }
                    } else {
                        ToastMessage.showToast(HouseOldInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 用户发布的二手房，请求二手房列表详情
     */
    public void getHttp(String data) {
        Log.i("1212/android_data", data);

        // The progress dialog is dismissed in onError and again after the try/catch in onResponse,
        // so a parse failure still closes it.
        initProgressDialog(true, "加载中...");
        getData("1212/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1212/android", e.toString());
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1212/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        // A reply whose data is missing shows a toast and leaves liveHouseEntity
                        // and the screen as they were.
                        if (dataJson.optJSONObject("data") != null) {
                            liveHouseEntity = new Gson().fromJson(response,
                                    LiveHouseInfoEntity.class);
                            showview(liveHouseEntity);

                        } else {
                            ToastMessage.showToast(HouseOldInfoActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(HouseOldInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dissmissProgress();
            }
        });
    }

    /**
     * Fills every section from a single response object. It is called only from getHttp's success
     * path, with the entity just stored in liveHouseEntity.
     */
    private void showview(LiveHouseInfoEntity liveHouseEntity) {
        ArrayList<String> imagesUrl = new ArrayList<>();
        int i;
        // Builds the banner URLs from project_image_arr, the same list that is later copied into
        // imageList, so the two stay index-aligned.
        for (i = 0; i < liveHouseEntity.getData().getProject_image_arr().size(); i++) {
            imagesUrl.add(liveHouseEntity.getData().getProject_image_arr().get(i).getProject_format_img());
        }
        mRecBanner.setImageResources(imagesUrl, mAdCycleViewListener);

        mHouseName.setText(liveHouseEntity.getData().getProject_name());

        // The address is shown as is and then geocoded together with the city name, to fill
        // mLatLng for the map button.
        String address = liveHouseEntity.getData().getAddress();
        String cityName = liveHouseEntity.getData().getCity_name();
        mHouseZone.setText(address);

        /**
         * 解析房源地址的坐标，供地图显示
         */
        geocodeAddress(cityName, address);

        // TextUtils.isEmpty covers both null and "", so a missing price is shown as "0".
        if (TextUtils.isEmpty(liveHouseEntity.getData().getPrice_str())) {
            mHousePrice.setText("0");
        } else {
            mHousePrice.setText(liveHouseEntity.getData().getPrice_str());
        }
        // This property text is overwritten with a fixed label further down whenever live records
        // exist.
        mHouseType.setText(liveHouseEntity.getData().getProperty_value());
        mHouseArea.setText(liveHouseEntity.getData().getBuild_area());

        image_data = (ArrayList<LiveHouseInfoEntity.DataBean.ProjectImageArrBean>) liveHouseEntity.getData().getProject_image_arr();

        mHouseOrient.setText(liveHouseEntity.getData().getOrient());
        mHouseRenovation.setText(liveHouseEntity.getData().getRenovation());
        // Rank is called with the renovation text only when it is non-null. The plain setText
        // above already covers the null case.
        if (liveHouseEntity.getData().getRenovation() != null) {
            Rank.getInstance().renovation(liveHouseEntity.getData().getRenovation(), mHouseRenovation);
        }
        // The label shows the number of layout images wrapped in fixed text, for example a count
        // of 3 for three images.
        mLayoutNum.setText("共" + liveHouseEntity.getData().getLayout_image_arr().size() + "张");
        mProjectName.setText(liveHouseEntity.getData().getProject_name());

        mTvGuanzhu.setText(String.valueOf(liveHouseEntity.getData().getFollow_number()) + "关注");

        if (liveHouseEntity.getData().isFollowed()) {
            Glide.with(this).load(R.drawable.bu_attention_houes).into(mAttentionCore);
        } else {
            Glide.with(this).load(R.drawable.follow_bai).into(mAttentionCore);
        }

        // If the province name equals the city name, the line shows the city and area. Otherwise
        // it shows the province and city. For example, a province and city both named X with area
        // Y show "X Y".
        if (liveHouseEntity.getData().getPro_name().equals(liveHouseEntity.getData().getCity_name())) {
            mTvAddress.setText(liveHouseEntity.getData().getCity_name() + " " + liveHouseEntity.getData().getArea_name());
        } else {
            mTvAddress.setText(liveHouseEntity.getData().getPro_name() + " " + liveHouseEntity.getData().getCity_name());
        }

        // Clearing before addAll stops repeated resumes from piling up duplicate labels.
        if (listLable.size() > 0) {
            listLable.clear();
        }
        listLable.addAll(liveHouseEntity.getData().getHouse_label_value());

        StringBuilder sbType = new StringBuilder();
        StringBuilder sbmore = new StringBuilder();

        // Fewer than five labels fit on one line. With five or more, the first five go on line one
        // and the rest on line two, so seven labels are split 5 and 2.
        if (listLable.size() < 5) {
            for (i = 0; i < listLable.size(); i++) {
                sbType.append("·  " + listLable.get(i).toString() + "  ");
            }
            mHouseNature.setText(sbType.toString());
        } else {
            for (i = 0; i < 5; i++) {
                sbType.append("· " + listLable.get(i).toString() + "  ");
            }
            for (i = 5; i < listLable.size(); i++) {
                sbmore.append("· " + listLable.get(i).toString() + "  ");
            }
            mHouseNature.setText(sbType.toString() + "\n" + sbmore.toString());
        }
        // Rebuilt from image_data, which holds the same project_image_arr, so index i here is
        // banner position i.
        imageList.clear();
        for (i = 0; i < image_data.size(); i++) {
            imageList.add(image_data.get(i).getProject_format_img());
        }

        imageLayout.clear();
        // With no layout images, the whole section is hidden and imageLayout stays empty.
        // Otherwise the first image becomes the thumbnail and every URL is collected for the
        // viewer.
        if (liveHouseEntity.getData().getLayout_image_arr().size() > 0) {
            mLinearLayoutImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(liveHouseEntity.getData().getLayout_image_arr().get(0).getLayout_format_img()).centerCrop().crossFade().into(mImageHuxing);
            for (int j = 0; j < liveHouseEntity.getData().getLayout_image_arr().size(); j++) {
                imageLayout.add(liveHouseEntity.getData().getLayout_image_arr().get(j).getLayout_format_img());
            }
        } else {
            mLinearLayoutImg.setVisibility(View.GONE);
        }

        //直播或回放记录
        if (liveHouseEntity.getData().getLive_records().size() > 0) {
            // The live card is shown only when at least one live record exists, which the click
            // handler depends on to read record 0.
            mLinearLive.setVisibility(View.VISIBLE);

            mHouseType.setText("二手房");
            mHouseLiveNature.setText(liveHouseEntity.getData().getProperty_value());
            if (liveHouseEntity.getData().getAppuser().getSex() != null) {
                Rank.getInstance().sexselect(liveHouseEntity.getData().getAppuser().getSex(), mImageLiveSex);
            }
            // The red-packet icon is visible only while the listing is on air.
            if (liveHouseEntity.getData().getLive_on_air().isIs_live()) {
                mRedpack.setVisibility(View.VISIBLE);
            } else {
                mRedpack.setVisibility(View.GONE);
            }
            mTvLivePrice.setText(liveHouseEntity.getData().getPrice_str());
            mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // On air, the card shows the live point and a live caption and hides the play icon.
            // Otherwise it shows the play icon and a replay caption.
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

            //房源标签
            StringBuilder sb = new StringBuilder();
            // The live card shows at most the first three labels, so four labels show the first
            // three.
            if (listLable.size() < 3) {
                for (i = 0; i < listLable.size(); i++) {
                    sb.append("·  " + listLable.get(i).toString() + "  ");
                }
            } else {
                for (i = 0; i < 3; i++) {
                    sb.append("· " + listLable.get(i).toString() + "  ");
                }
            }
            mHouseLiveLable.setText(sb.toString());

            Glide.with(this).load(liveHouseEntity.getData().getProject_format_img()).into(mImageLiveProject);
            Glide.with(this).load(liveHouseEntity.getData().getAppuser().getAvatar()).into(mPortrait);
            // The watcher count comes from live_on_air, with a fixed suffix appended.
            mTvNum.setText(liveHouseEntity.getData().getLive_on_air().getWatch_num() + "人");
        } else {
            // With no live records, the card is hidden and cannot be tapped.
            mLinearLive.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views once the content view has been set by the superclass. initViews binds
        // again before using them.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Releases the Baidu geocoder only if one was created, since the AMap configuration leaves
        // it null.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    /**
     * 轮播图点击事件
     */
    private HouseImageCycleView.ImageCycleViewListener mAdCycleViewListener = new HouseImageCycleView.ImageCycleViewListener() {

        // The banner's position indexes imageList, and it is passed to the viewer as a string.
        @Override
        public void onImageClick(String imgUrl, int position, View imageView) {

            // Until the details load, imageList is empty and taps on the banner do nothing.
            if (imageList.size() > 0) {
                Intent intent = new Intent(HouseOldInfoActivity.this, ImagePhotosActivity.class);
                intent.putStringArrayListExtra("imageshow", imageList);
                intent.putExtra("position", "" + position);
                startActivity(intent);
            }

        }

        @Override
        public void displayImage(String imageURL, BitmapImageView imageView) {

            // Banner images are loaded through ImageLoaderUtil, not Glide.
            ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);

        }
    };

    /**
     * Asks "1106/android" for the live room details of the given record and then opens
     * PlayActivity. Network errors are only logged.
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
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {

                            // When the reply has no child stream ids, an empty list is passed
                            // instead, so PlayActivity always receives a non-null list. Both calls
                            // also pass two empty strings in the same argument positions.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {

                                PlayActivity.actionStart(HouseOldInfoActivity.this, comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, comeLiveEntity.getData().getChild_stream_id()
                                        , "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id());

                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");

                            } else {

                                PlayActivity.actionStart(HouseOldInfoActivity.this, comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, new ArrayList<String>()
                                        , "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id());

                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");

                            }
                        } else {

                            ToastMessage.showToast(HouseOldInfoActivity.this, "数据为空");
                        }
                    } else {

                        // Any non-success status shows the server's msg text, and no screen is
                        // opened.
                        ToastMessage.showToast(HouseOldInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });
    }

}
