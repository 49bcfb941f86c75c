/*
 * Shows the detail page of one new-build housing project. On every resume it posts the house id
 * from the launching intent to "1212/android", turns a successful JSON reply into a
 * LiveHouseInfoEntity with Gson, and fills the bound views through showview. That entity stays in
 * liveHouseEntity and is the shared state the click handlers read. Following toggles it through
 * "1213/android", and the live block either enters a room through "1106/android" or opens a
 * replay. Share, similar-houses and the image viewers all take their data from it. The project
 * address is geocoded through Baidu's GeoCoder or an AMap helper, depending on MapProvider, to
 * give the map link a coordinate.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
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
import com.ralsaza.adoor.thefirstdoor.adpter.HouseInfoDeveloperAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.HouseInfoLableAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BNAttentionHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.House_idParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.FollowHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveHouseInfoEntity;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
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

/**
 * Click handling is split: most views route to the shared onClick switch, while the follow icon
 * and, in initEvents, the share icon get their own listeners. The view fields are only valid after
 * ButterKnife has bound them.
 */
public class HouseNewInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the last successful detail response. It is null until the first load completes, which
     * is why the follow, share and live handlers check it before use, and each resume replaces it.
     */
    LiveHouseInfoEntity liveHouseEntity;

    @Bind(R.id.rec_banner)
    HouseImageCycleView mRecBanner;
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
    @Bind(R.id.house_develpter)
    TextView mHouseDevelpter;
    @Bind(R.id.image_develpter_up)
    ImageView mImageDevelpterUp;
    @Bind(R.id.linear_develpter)
    LinearLayout mLinearDevelpter;
    @Bind(R.id.grid_image_developer)
    GridView mGridImageDeveloper;

    @Bind(R.id.house_price)
    TextView mHousePrice;
    @Bind(R.id.house_area)
    TextView mHouseArea;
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

    /**
     * Extra from the launching intent, compared with "map" in onResume. As with house_type, the
     * comparison does not change which request is sent.
     */
    private String map = "";
    /**
     * Reused request parameter; onResume refreshes its house id before every load.
     */
    private House_idParam house_idParam = new House_idParam();
    private String house_id, house_type;
    private ArrayList<LiveHouseInfoEntity.DataBean.ProjectImageArrBean> image_data =
            new ArrayList<LiveHouseInfoEntity.DataBean.ProjectImageArrBean>();

    /**
     * imageList backs the banner's full-screen viewer and imageLayout the floor-plan viewer. Both
     * are cleared and refilled in showview, so a reload never appends duplicates.
     */
    public ArrayList<String> imageList = new ArrayList<String>();
    public ArrayList<String> imageLayout = new ArrayList<String>();
    private HouseInfoLableAdapter mNewHouseInfoLableAdapter;
    /**
     * Feature labels of the current house, shared by the summary line and the shorter live-block
     * label line in showview.
     */
    private List<String> listLable = new ArrayList<String>();
    HouseInfoDeveloperAdapter mHouseInfoDeveloperAdapter;


    @Bind(R.id.linearLayout4)
    LinearLayout mLinearLayout4;
    @Bind(R.id.relave_image_developer)
    RelativeLayout mRelaveImageDeveloper;
    private List<LiveHouseInfoEntity.DataBean.ImageFromDeveloperBean> mImageFromDeveloperBeanList =
            new ArrayList<LiveHouseInfoEntity.DataBean.ImageFromDeveloperBean>();
    /**
     * Developer image URLs handed to the viewer; they are rebuilt on every grid tap from
     * mImageFromDeveloperBeanList.
     */
    private ArrayList<String> mProjectphoto = new ArrayList<>();
    /**
     * Toggle state of the developer image panel, true while it is hidden. The linear_develpter
     * click flips it together with the arrow icon and the panel visibility.
     */
    private boolean developerImagesCollapsed = true;
    /**
     * Geocoded project position. It stays null until one of the two geocode paths succeeds, and
     * the map link passes it on when present.
     */
    private LatLng mLatLng;
    /**
     * Baidu's GeoCoder is only created when AMap is not the configured provider. The null checks
     * in initViews and onDestroy depend on this, and geocodeAddress only dereferences it on the
     * non-AMap branch.
     */
    private GeoCoder geoCoder = MapProvider.useAMap() ? null : GeoCoder.newInstance();

    /**
     * Result listener for the Baidu path. A null result or missing location is logged and ignored,
     * which keeps any earlier mLatLng. Otherwise the location is stored and the map link is
     * enabled, with the mTvDitu check tolerating an unbound view field.
     */
    private OnGetGeoCoderResultListener mOnGeoListener = new OnGetGeoCoderResultListenerAdapter() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
                L.e("location; " + (geoCodeResult == null));
                return;
            }
            LatLng location = geoCodeResult.getLocation();
            if (location != null) {
                L.e("location; " + location);
                mLatLng = location;
                if (mTvDitu != null) mTvDitu.setEnabled(true);
            } else {
                L.e("location; " + location);
            }
        }
    };
    int flag = 0;

    /**
     * Starts an asynchronous lookup of the address within the city. The Baidu branch returns at
     * once and delivers its result to mOnGeoListener. The AMap branch receives a coordinate that
     * the callback wraps into a Baidu LatLng, so both paths leave mLatLng in the same type.
     * showview calls this, so each reload geocodes again.
     */
    private void geocodeAddress(String city, String address) {
        if (!MapProvider.useAMap()) {
            geoCoder.geocode(new GeoCodeOption().city(city).address(address));
            return;
        }
        AMapGeocode.geocode(this, city, address, new AMapGeocode.CoordinateCallback() {
            @Override
            public void onSuccess(MapCoordTransform.Coordinate bd09) {
                // The callback can arrive after the user has left the page, so a finishing
                // activity skips the update.
                if (isFinishing()) return;
                mLatLng = new LatLng(bd09.latitude, bd09.longitude);
                if (mTvDitu != null) mTvDitu.setEnabled(true);
            }

            @Override
            public void onError(int errorCode) {
                // Failures only log the error code and leave mLatLng unchanged, which is null on a
                // first load. The map link then opens without coordinates.
                L.e("AMap geocode failed: " + errorCode);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_house_info;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        // Binds the @Bind fields before any of them is used below. After this, the shared onClick
        // switch receives taps from the listed views.
        ButterKnife.bind(this);
        mTvMoreHouse.setOnClickListener(this);
        mImageHuxing.setOnClickListener(this);
        mRImage.setOnClickListener(this);
        mLinearLive.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mTvMoreHouse.setOnClickListener(this);
        mTvDitu.setOnClickListener(this);
        mLinearDevelpter.setOnClickListener(this);

        //初始化
        house_id = getIntent().getStringExtra("house_id");
        // house_type and map only choose between request branches in onResume. house_id is the
        // value sent to the server and, parsed as an int, to the follow endpoint.
        house_type = getIntent().getStringExtra("house_type");
        map = getIntent().getStringExtra("map");
        // Registers the Baidu result listener only when that geocoder exists, that is, when AMap
        // is not in use.
        if (geoCoder != null) geoCoder.setOnGetGeoCodeResultListener(mOnGeoListener);
        //点击关注触发事件
        mAttentionCore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps until the detail has loaded, then sends the current followed flag
                // as is. The house id is parsed again from the intent, so a missing or non-numeric
                // extra throws NumberFormatException here.
                if (liveHouseEntity != null) {
                    if (liveHouseEntity.getData().isFollowed()) {
                        //已关注提示取消关注
                        attention_house(Integer.valueOf(getIntent().getStringExtra("house_id")), true);
                    } else {
                        //未关注，进行关注
                        attention_house(Integer.valueOf(getIntent().getStringExtra("house_id")), false);
                    }
                }
            }
        });
    }

    /**
     * Sends the house id, with followed describing the current state and a zero live record id. On
     * status "100000" the reply's follow count replaces the counter text, the stored flag becomes
     * !followed, and the icon is swapped to match; other statuses toast the server msg. Transport
     * errors are only logged, leaving flag and icon unchanged. Example: followed=true with a
     * success reply leaves isFollowed() false and shows follow_bai.
     */
    protected void attention_house(int house_id, final boolean followed) {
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
                Log.i("1213/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        FollowHouseEntity followHouseEntity = new Gson().fromJson(response, FollowHouseEntity.class);
                        mTvGuanzhu.setText(followHouseEntity.getData().getFollow_number() + "关注");
                        // Flipping the cached flag keeps the next tap consistent: it sends the new
                        // state without reloading the page.
                        liveHouseEntity.getData().setFollowed(!followed);
                        if (liveHouseEntity.getData().isFollowed()) {
                            Glide.with(HouseNewInfoActivity.this).load(R.drawable.bu_attention_houes).into(mAttentionCore);
                        } else {
                            Glide.with(HouseNewInfoActivity.this).load(R.drawable.follow_bai).into(mAttentionCore);
                        }
                    } else {
                        ToastMessage.showToast(HouseNewInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void initEvents() {

        // A view keeps one click listener, so this replaces the one set on mShare in initViews if
        // it runs later. Whichever of initViews and initEvents runs last decides which handler
        // shares. This handler returns quietly when nothing has loaded yet.
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveHouseEntity == null) return;
                // Passes the record id, the app user's nickname, the project name and the
                // thumbnail avatar, followed by fixed string arguments and the page's house_id.
                ShareLiveAct.actionStart(HouseNewInfoActivity.this, liveHouseEntity.getData().getId()
                        + "",
                        liveHouseEntity.getData().getAppuser().getNickname(),
                        liveHouseEntity.getData().getProject_name(),
                        liveHouseEntity.getData().getAppuser().getThumb_avatar(),
                        "", "web", "", "new", false, house_id);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for each view that registered this activity as its listener; both
        // l_image and r_image finish the page.
        switch (view.getId()) {
            case R.id.l_image:
                finish();
                break;
            // The map screen always opens. It receives lat_lng only when geocoding has produced
            // one, otherwise just the house name.
            case R.id.tv_ditu:
                if (mLatLng != null) {
                    Intent intent2 = new Intent(this, MapShowActivity.class);
                    intent2.putExtra("lat_lng", mLatLng);
                    intent2.putExtra("house_name", mHouseName.getText().toString().trim());
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(this, MapShowActivity.class);
                    intent2.putExtra("house_name", mHouseName.getText().toString().trim());
                    startActivity(intent2);
                }
                break;
            case R.id.image_huxing:
                // Opens the floor-plan viewer at the first image, using the URL list collected in
                // showview. Position is passed as a String, as in the other viewer launches.
                Intent intent1 = new Intent(this, ImagePhotosActivity.class);
                intent1.putStringArrayListExtra("imageshow", imageLayout);
                intent1.putExtra("position", "0");
                startActivity(intent1);
                break;
            case R.id.linear_live:
                // A record that is on air is entered through getComeLive, which resolves the
                // streams first. Otherwise the replay starts with the record id, the app user
                // avatar and the replay URL. Taps before loading are ignored.
                if (liveHouseEntity != null) {
                    if (liveHouseEntity.getData().getLive_on_air().isIs_live()) {
                        getComeLive(String.valueOf(liveHouseEntity.getData().getLive_on_air().getId()));
                    } else {
                        //回放
                        AppUtils.getHistoryPlayAct(HouseNewInfoActivity.this,
                                liveHouseEntity.getData().getLive_on_air().getId() + "",
                                liveHouseEntity.getData().getAppuser().getAvatar(),
                                liveHouseEntity.getData().getLive_on_air().getReplay_url());
                    }
                }

                break;
            case R.id.share:
                // Uses the same share arguments as the initEvents listener.
                ShareLiveAct.actionStart(HouseNewInfoActivity.this, liveHouseEntity.getData().getId()
                                + "",
                        liveHouseEntity.getData().getAppuser().getNickname(),
                        liveHouseEntity.getData().getProject_name(),
                        liveHouseEntity.getData().getAppuser().getThumb_avatar(),
                        "", "web", "", "new", false, house_id);
                break;
            case R.id.tv_more_house:
                // Opens the similar-houses list, keyed by property value and property.
                if (liveHouseEntity == null) break;
                SimilarityAct.actionStart(this, liveHouseEntity.getData().getProperty_value(),
                        liveHouseEntity.getData().getProperty());
                break;
            case R.id.linear_develpter:
                // The first tap (collapsed is true) shows the developer panel with the up arrow.
                // The next tap hides it with GONE and restores the down arrow.
                if (developerImagesCollapsed) {
                    //展开显示布局
                    Glide.with(this).load(R.mipmap.bn_live_up).into(mImageDevelpterUp);
                    mRelaveImageDeveloper.setVisibility(View.VISIBLE);
                    developerImagesCollapsed = false;
                } else {
                    //收起改变布局
                    Glide.with(this).load(R.mipmap.bn_live_down).into(mImageDevelpterUp);
                    mRelaveImageDeveloper.setVisibility(View.GONE);
                    developerImagesCollapsed = true;
                }
                break;
            case R.id.r_text:
                // Opens the edit screen with flag 1 and the current house id.
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                bundle.putString("house_id", house_id);
                openActivity(EditNewHouseAct.class, bundle);
                break;
            case R.id.r_image:
                finish();
                break;
        }
    }

    //网络请求
    public void getHttp(String data) {
        // Loads the detail for the given serialized parameter under a progress dialog. A transport
        // error dismisses the dialog and calls netError. A reply with status "100000" and a data
        // object becomes liveHouseEntity and is rendered; one without data toasts, and any other
        // status toasts msg.
        Log.i("1212/android_data", data);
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
                        if (dataJson.optJSONObject("data") != null) {
                            // The field is assigned before showview, so click handlers see the new
                            // entity even if rendering throws part way.
                            liveHouseEntity = new Gson().fromJson(response, LiveHouseInfoEntity.class);
                            //展示界面
                            showview(liveHouseEntity);
                        } else {
                            ToastMessage.showToast(HouseNewInfoActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(HouseNewInfoActivity.this, dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    // Parse and render failures are only printed; the dismissal below still runs
                    // because it sits outside the try.
                    e.printStackTrace();
                }
                dissmissProgress();
            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the viewers, the map and the edit
        // screen, so the page shows the server's current state. All three branches send the same
        // parameter, so house_type and map do not change the request.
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


    /**
     * Renders one loaded entity in this order: banner with its viewer list, basic fields, address
     * geocoding, labels, floor plans, follow icon, live block, and finally the developer image
     * grid sized to a single row. Lists kept in fields are cleared before refilling, so repeated
     * calls on resume replace rather than append.
     */
    private void showview(final LiveHouseInfoEntity liveHouseEntity) {
        //        设置轮播
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < liveHouseEntity.getData().getProject_image_arr().size(); i++) {
            list.add(liveHouseEntity.getData().getProject_image_arr().get(i).getProject_format_img());
        }
        // The banner gets its own fresh list; imageList below is rebuilt separately for the
        // full-screen viewer opened by banner clicks.
        mRecBanner.setImageResources(list, mAdCycleViewListener);
        //设置基本参数
        mHouseName.setText(liveHouseEntity.getData().getProject_name());
        mHouseDevelpter.setText(liveHouseEntity.getData().getDeveloper());
        final String address = liveHouseEntity.getData().getAddress();
        final String cityName = liveHouseEntity.getData().getCity_name();
        mHouseZone.setText(address);
        // Starts geocoding with the address as displayed; the result arrives later and only
        // affects the map link.
        geocodeAddress(cityName, address);
        // TextUtils.isEmpty treats null and "" alike, so both show "0".
        if (TextUtils.isEmpty(liveHouseEntity.getData().getPrice_str())) {
            mHousePrice.setText("0");
        } else {
            mHousePrice.setText(liveHouseEntity.getData().getPrice_str());
        }
        mHouseType.setText(liveHouseEntity.getData().getProperty_value());
        mHouseArea.setText(liveHouseEntity.getData().getBuild_area());
        mTvGuanzhu.setText(liveHouseEntity.getData().getFollow_number() + "关注");
        mHouseNote.setText(liveHouseEntity.getData().getRemark());

        // The cast relies on Gson filling List fields with ArrayList, its default. image_data then
        // only serves to rebuild imageList.
        image_data = (ArrayList<LiveHouseInfoEntity.DataBean.ProjectImageArrBean>) liveHouseEntity.getData().getProject_image_arr();
        imageList.clear();
        for (int i = 0; i < image_data.size(); i++) {
            imageList.add(image_data.get(i).getProject_format_img());
        }
        //房子特色标签赋值并判断样式是否全显示
        if (listLable.size() > 0) {
            listLable.clear();
        }
        listLable.addAll(liveHouseEntity.getData().getHouse_label_value());
        StringBuilder sbType = new StringBuilder();
        StringBuilder sbmore = new StringBuilder();
        // All labels end up in mHouseNature either way. Under five, they are joined with a
        // two-space bullet. Otherwise the first five and the rest are built separately with a
        // one-space bullet and concatenated. Example: seven labels put labels 0–4 in sbType and
        // 5–6 in sbmore, and all seven are shown.
        if (listLable.size() < 5) {
            for (int i = 0; i < listLable.size(); i++) {
                sbType.append(("·  " + listLable.get(i).toString() + "  "));
            }
            mHouseNature.setText(sbType.toString());
        } else {
            for (int i = 0; i < 5; i++) {
                sbType.append(("· " + listLable.get(i).toString() + "  "));
            }
            for (int i = 5; i < listLable.size(); i++) {
                sbmore.append(("· " + listLable.get(i).toString() + "  "));
            }
            mHouseNature.setText(sbType.toString() + sbmore.toString());
        }


        //户型图赋值
        imageLayout.clear();
        // With at least one floor plan, the first is shown cropped and all URLs go to imageLayout
        // for the viewer. With none, the section is GONE, though the count text is still set, e.g.
        // "共0张".
        if (liveHouseEntity.getData().getLayout_image_arr().size() > 0) {
            mLinearLayoutImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(liveHouseEntity.getData().getLayout_image_arr().
                    get(0).getLayout_format_img()).centerCrop().crossFade().into(mImageHuxing);
            for (int i = 0; i < liveHouseEntity.getData().getLayout_image_arr().size(); i++) {
                imageLayout.add(liveHouseEntity.getData().getLayout_image_arr().get(i).getLayout_format_img());
            }
        } else {
            mLinearLayoutImg.setVisibility(View.GONE);
        }
        mLayoutNum.setText("共" + liveHouseEntity.getData().getLayout_image_arr().size() + "张");
        //房子关注状态
        if (liveHouseEntity.getData().isFollowed()) {
            Glide.with(this).load(R.drawable.bu_attention_houes).into(mAttentionCore);
        } else {
            Glide.with(this).load(R.drawable.follow_bai).into(mAttentionCore);
        }
        //房子直播赋值
        if (liveHouseEntity.getData().getLive_records().size() > 0) {
            // The live block appears only when the house has live records; its content comes from
            // live_on_air and the app user.
            mLinearLive.setVisibility(View.VISIBLE);
            mProjectName.setText(liveHouseEntity.getData().getProject_name());
            final String city_name = liveHouseEntity.getData().getCity_name();
            // When the province name equals the city name, the line shows city and area instead of
            // repeating the name. Example: pro and city both "X" with area "Y" gives "X Y";
            // otherwise it reads "province city".
            if (liveHouseEntity.getData().getPro_name().equals(city_name)) {
                mTvAddress.setText(city_name + " " + liveHouseEntity.getData().getArea_name());
            } else {
                mTvAddress.setText(liveHouseEntity.getData().getPro_name() + " " + city_name);
            }
            if (liveHouseEntity.getData().getLive_on_air().isHas_red_packet()) {
                mRedpack.setVisibility(View.VISIBLE);
            } else {
                mRedpack.setVisibility(View.GONE);
            }
            mTvPeople.setText(liveHouseEntity.getData().getAppuser().getNickname());
            mHouseLiveNature.setText(liveHouseEntity.getData().getProperty_value());
            mTvLivePrice.setText(liveHouseEntity.getData().getPrice_str());
            // Rank only picks the sex icon when a sex value is present; otherwise the image keeps
            // its current drawable.
            if (liveHouseEntity.getData().getAppuser().getSex() != null) {
                Rank.getInstance().sexselect(liveHouseEntity.getData().getAppuser().getSex(),
                        mImageLiveSex);
            }
            mHouseLiveType.setText("新房");
            //直播进行中状态显示
            if (liveHouseEntity.getData().getLive_on_air().isIs_live()) {
                // On air shows the dot and "直播中" and hides the play icon; a replay shows the play
                // icon and "回放" instead.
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
            // The live block shows at most the first three labels, using the same bullet spacing
            // rule as the summary line.
            if (listLable.size() < 3) {
                for (int i = 0; i < listLable.size(); i++) {
                    sb.append(("·  " + listLable.get(i).toString() + "  "));
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    sb.append(("· " + listLable.get(i).toString() + "  "));
                }
            }
            mHouseLiveLable.setText(sb.toString());
            Glide.with(this).load(liveHouseEntity.getData().getProject_format_img()).into(mImageLiveProject);
            Glide.with(this).load(liveHouseEntity.getData().getAppuser().getAvatar()).into(mPortrait);
            mTvNum.setText(liveHouseEntity.getData().getLive_on_air().getWatch_num() + "人");
        } else {
            //无直播记录
            mLinearLive.setVisibility(View.GONE);
        }
        //展示开发商图片
        mImageFromDeveloperBeanList.clear();
        mImageFromDeveloperBeanList.addAll(liveHouseEntity.getData().getImageFromDeveloper());
        // Lays out a single-row horizontal grid with one column per image. The width is size × (80
        // + 4) dp, converted with the screen density. Example: 3 images at density 2.0 give 3 × 84
        // × 2 = 504 px in total and 160 px per column. With no images the width is 0 and the arrow
        // is hidden.
        int size = mImageFromDeveloperBeanList.size();
        if (mImageFromDeveloperBeanList.size() > 0) {
            mImageDevelpterUp.setVisibility(View.VISIBLE);
        } else {
            mImageDevelpterUp.setVisibility(View.GONE);
        }
        int columnWidth = 80;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final float density = dm.density;
        int gridviewWidth = (int) (size * (columnWidth + 4) * density);
        int itemWidth = (int) (columnWidth * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mGridImageDeveloper.setLayoutParams(params); // 设置GridView的布局参数
        mGridImageDeveloper.setColumnWidth(itemWidth); // 设置列表项宽
        mGridImageDeveloper.setHorizontalSpacing(4); // 设置列表项水平间距
        mGridImageDeveloper.setNumColumns(size); // 设置列数量=列表集合数
        // A new adapter is created on every render, over the same list instance that was just
        // refilled.
        mHouseInfoDeveloperAdapter = new HouseInfoDeveloperAdapter(this, mImageFromDeveloperBeanList);
        mGridImageDeveloper.setAdapter(mHouseInfoDeveloperAdapter);
        mHouseInfoDeveloperAdapter.notifyDataSetChanged();
        //开发商图片点击跳转大图事件
        mGridImageDeveloper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the URL list from the current beans on each tap and opens the viewer at
                // the tapped position. Nothing opens when the list is empty.
                if (mProjectphoto.size() > 0) {
                    mProjectphoto.clear();
                }
                for (int i = 0; i < mImageFromDeveloperBeanList.size(); i++) {
                    mProjectphoto.add(mImageFromDeveloperBeanList.get(i).getProject_format_img());
                }
                if (mProjectphoto.size() > 0) {
                    Intent intent1 = new Intent(HouseNewInfoActivity.this, ImagePhotosActivity.class);
                    intent1.putStringArrayListExtra("imageshow", mProjectphoto);
                    intent1.putExtra("position", position + "");
                    startActivity(intent1);
                }

            }
        });

    }

    //图片轮播点击跳转触发事件
    private HouseImageCycleView.ImageCycleViewListener mAdCycleViewListener = new
            HouseImageCycleView.ImageCycleViewListener() {


                // The listener field is initialized when the activity is constructed, so it exists
                // before showview passes it to the banner. displayImage hands each banner URL to
                // ImageLoaderUtil.
                @Override
                public void displayImage(String imageURL, BitmapImageView imageView) {
                    ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
                }

                // Opens the full-screen viewer over imageList at the tapped index, but only when
                // the list has entries.
                @Override
                public void onImageClick(String info, int postion, View imageView) {
                    if (imageList.size() > 0) {
                        Intent intent1 = new Intent(HouseNewInfoActivity.this, ImagePhotosActivity.class);
                        intent1.putStringArrayListExtra("imageshow", imageList);
                        intent1.putExtra("position", postion + "");
                        startActivity(intent1);
                    }

                }
            };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds views right after the base onCreate. initViews binds again, which reassigns the
        // same fields.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Only the Baidu geocoder needs releasing, and only when it was created.
        if (geoCoder != null) geoCoder.destroy();
        super.onDestroy();
    }

    /**
     * Asks "1106/android" for the room details of a live record and, on status "100000" with data,
     * starts PlayActivity. The two calls differ only in the child stream list: when the reply has
     * none, an empty ArrayList is passed, so PlayActivity never receives null there. Empty data
     * and other statuses toast, and transport errors are only logged.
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

                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                PlayActivity.actionStart(HouseNewInfoActivity.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        comeLiveEntity.getData().getChild_stream_id(),
                                        "", "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            } else {
                                PlayActivity.actionStart(HouseNewInfoActivity.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        new ArrayList<String>(),
                                        "", "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            }
                        } else {
                            ToastMessage.showToast(HouseNewInfoActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(HouseNewInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
