/*
 * Shows the detail screen for one live-stream trailer of a housing project. It reads a trailer id
 * from the launching intent, requests the trailer each time the screen resumes, and fills the
 * countdown, the project details, the layout images and the first live record from the parsed
 * ForeInfoEntity. The parsed entity is kept in foreInfoEntity and shared with onClick, which uses
 * it to share, enter a live room or replay, open the map, or open a red-packet screen. The address
 * is geocoded either through Baidu's GeoCoder or through AMapGeocode, depending on MapProvider,
 * and the coordinate stored in mLatLng decides what the map screen receives. Live_trailer_id must
 * be set before onResume sends its request, because the request parses it as an integer.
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

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketBParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketCParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetRedPacketParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.Live_trailer_idParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindEntity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ForeInfoEntity;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.redpacket.BNRedpacket;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.MapShowActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.OnGetGeoCoderResultListenerAdapter;
import com.ralsaza.adoor.thefirstdoor.utils.AMapGeocode;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.MapCoordTransform;
import com.ralsaza.adoor.thefirstdoor.utils.MapProvider;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TimeUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BNCountdownView;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.ralsaza.adoor.thefirstdoor.view.imageCycleView.HouseImageCycleView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 预告详情
 */
public class ForeNewInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each bound field is filled from the layout id in its annotation, so none of them can be read
     * before binding. The type declared here must match the widget in the layout.
     */
    @Bind(R.id.rl_img_panInfo)
    RelativeLayout mRlImgPanInfo;

    @Bind(R.id.tv_trailer)
    TextView mTvTrailer;
    @Bind(R.id.image_back)
    ImageView mImageBack;
    @Bind(R.id.image_share)
    ImageView mImageShare;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.start_remind)
    TextView mStartRemind;
    /**
     * The countdown is started in showView with the number of milliseconds left until the
     * premiere.
     */
    @Bind(R.id.count_down_timer_view)
    BNCountdownView mCountDownTimerView;
    @Bind(R.id.foreshow_num)
    TextView mForeshowNum;
    @Bind(R.id.clock)
    ImageView mClock;
    @Bind(R.id.kaibotixing_tv)
    TextView mKaibotixingTv;
    @Bind(R.id.kaibotixing)
    LinearLayout mKaibotixing;
    @Bind(R.id.house_name)
    TextView mHouseName;
    @Bind(R.id.house_nature)
    TextView mHouseNature;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_house_type)
    TextView mTvHouseType;
    @Bind(R.id.house_lable)
    TextView mHouseLable;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.house_introduction)
    TextView mHouseIntroduction;
    @Bind(R.id.house_zone)
    TextView mHouseZone;
    @Bind(R.id.tv_ditu)
    TextView mTvDitu;
    @Bind(R.id.house_type)
    TextView mHouseType;
    @Bind(R.id.house_develpter)
    TextView mHouseDevelpter;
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
    @Bind(R.id.img_type)
    ImageView mImgType;
    @Bind(R.id.project_name)
    TextView mProjectName;
    @Bind(R.id.house_live_nature)
    TextView mHouseLiveNature;
    @Bind(R.id.tv_live_address)
    TextView mTvLiveAddress;
    @Bind(R.id.house_live_type)
    TextView mHouseLiveType;
    @Bind(R.id.house_live_lable)
    TextView mHouseLiveLable;
    @Bind(R.id.tv_live_price)
    TextView mTvLivePrice;
    @Bind(R.id.house_info)
    LinearLayout mHouseInfo;
    @Bind(R.id.image_live_project)
    BitmapImageView mImageLiveProject;
    @Bind(R.id.image_liverecord_play)
    ImageView mImageLiverecordPlay;
    @Bind(R.id.point)
    ImageView mPoint;
    @Bind(R.id.is_live)
    TextView mIsLive;
    @Bind(R.id.linear_point)
    LinearLayout mLinearPoint;
    @Bind(R.id.tv_watch_num)
    TextView mTvWatchNum;
    @Bind(R.id.portrait)
    BitmapImageView mPortrait;
    @Bind(R.id.tv_people)
    TextView mTvPeople;
    @Bind(R.id.image_live_sex)
    ImageView mImageLiveSex;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_watch)
    TextView mTvWatch;
    @Bind(R.id.linear_wacth_num)
    LinearLayout mLinearWacthNum;
    @Bind(R.id.share)
    ImageView mShare;
    @Bind(R.id.relave_share)
    RelativeLayout mRelaveShare;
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
    @Bind(R.id.redpacker_img)
    ImageView mRedpackerImg;
    /**
     * The banner is fed a fresh list of project image URLs on every showView call, together with
     * mAdCycleViewListener.
     */
    @Bind(R.id.rec_banner)
    HouseImageCycleView mRecBanner;


    /**
     * Request parameter reused on every resume. Its trailer id is overwritten before each request,
     * and its toString output is passed to getHttp as the data string.
     */
    Live_trailer_idParam mLive_trailer_idParam = new Live_trailer_idParam();
    //房产项目预览
    private ArrayList<ForeInfoEntity.DataBean.HouseBean.ProjectImageArrBean> image_data = new ArrayList<>();
    /**
     * Project image URLs, rebuilt on each showView and handed to the photo viewer when a banner
     * image is tapped. The list is empty until the first response arrives, and banner taps do
     * nothing while it is empty.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * URLs from the house's layout image array, cleared and refilled by showView. The whole list
     * is passed to the photo viewer when image_huxing is tapped.
     */
    public ArrayList<String> imageLayout = new ArrayList<>();
    /**
     * Last successfully parsed response. It is null until the first success, and each later
     * success replaces it.
     */
    ForeInfoEntity foreInfoEntity;

    /**
     * 百度地址解析，使用高德时为空
     */
    private GeoCoder geoCoder = MapProvider.useAMap() ? null : GeoCoder.newInstance();

    /**
     * Trailer id as a string from the intent extra. Both onResume and getRemind parse it with
     * Integer.valueOf, so the launching intent must carry it as a decimal integer string.
     */
    String Live_trailer_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fore_info_new);
        // The layout is set and the views are bound here, so the bound fields are filled before
        // any listener wiring reads them.
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fore_info_new;
    }

    /**
     * Left empty. The request is sent from onResume instead, so the trailer is fetched again every
     * time the screen comes back to the foreground.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求接口
        mLive_trailer_idParam.setLive_trailer_id(Integer.valueOf(Live_trailer_id));
        // Because this runs on every resume, coming back from the share, map or photo screens
        // reloads the trailer and redraws the whole screen. showView clears its lists before
        // refilling them so that repeated loads do not pile up duplicates.
        getHttp(mLive_trailer_idParam.toString());
    }

    @Override
    protected void initViews() {
        // The id is read before any listener is set, so it is available to both the first onResume
        // request and the reminder request.
        Live_trailer_id = getIntent().getStringExtra("Live_trailer_id");
        //返回按钮
        mImageBack.setOnClickListener(this);
        //分享
        mImageShare.setOnClickListener(this);
        //跳入直播
        mLinearLive.setOnClickListener(this);
        //开播提醒
        mKaibotixing.setOnClickListener(this);
        // All of these clicks go to onClick, which dispatches on the view id.
        mImageHuxing.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mRedpackerImg.setOnClickListener(this);

        // 百度，设置地址解析结果监听器
        if (geoCoder != null) {
            // Only the Baidu path needs a listener. When AMap is used, geoCoder is null and
            // geocodeAddress passes its own callback instead.
            geoCoder.setOnGetGeoCodeResultListener(mOnGeoListener);
        }
    }

    @Override
    protected void initEvents() {
        // The map link is handled in onClick too. If it is tapped before a coordinate is known,
        // the map screen opens without one.
        mTvDitu.setOnClickListener(this);

    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void onClick(View v) {
        // Most cases check foreInfoEntity first, because a tap can arrive before the first
        // response has been parsed.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            //分享
            case R.id.image_share:
                //分享的接口
                if (foreInfoEntity != null) {
                    // Passes the trailer id, the host's nickname, the project name and the host's
                    // thumbnail, plus fixed literal arguments and the house id turned into a
                    // string.
                    ShareLiveAct.actionStart(this, foreInfoEntity.getData().getId() + "",
                            foreInfoEntity.getData().getAppuser().getNickname(),
                            foreInfoEntity.getData().getHouse().getProject_name(),
                            foreInfoEntity.getData().getAppuser().getThumb_avatar(), "",
                            "web", "trailer", "new", false, foreInfoEntity.getData().getHouse_id() + "");
                }
                break;
            //刚进入直播的的跳入直播
            case R.id.linear_live:
                if (foreInfoEntity != null) {
                    // Only the first live record is used. If it is live, a room-entry request runs
                    // and the player opens from its response; otherwise the replay opens directly
                    // with the record's replay URL. The live card is hidden when the list is
                    // empty, so get(0) is reached only when at least one record exists.
                    if (foreInfoEntity.getData().getLive_records().get(0).isIs_live()) {
                        //进入直播间的接口
                        getComeLive(String.valueOf(foreInfoEntity.getData().getLive_records().get(0).getId()));
                    } else {
                        //直播记录的接口
                        AppUtils.getHistoryPlayAct(this, foreInfoEntity.getData().getLive_records().get(0).getId() + "",
                                foreInfoEntity.getData().getAppuser().getAvatar(),
                                foreInfoEntity.getData().getLive_records().get(0).getReplay_url());
                    }
                }
                break;
            //分享
            case R.id.share:
                if (foreInfoEntity != null) {
                    // Makes the same call as the image_share case, so both share entry points open
                    // the same screen with the same arguments.
                    ShareLiveAct.actionStart(this, foreInfoEntity.getData().getId() + "",
                            foreInfoEntity.getData().getAppuser().getNickname(),
                            foreInfoEntity.getData().getHouse().getProject_name(),
                            foreInfoEntity.getData().getAppuser().getThumb_avatar(), "",
                            "web", "trailer", "new", false, foreInfoEntity.getData().getHouse_id() + "");
                }
                break;
            //开播提醒
            case R.id.kaibotixing:
                //开播提醒的接口
                getRemind();

                break;
            case R.id.image_huxing:
                //查看户型的图片
                Intent intent = new Intent(this, ImagePhotosActivity.class);
                // imageLayout is filled only when the layout image array is non-empty. The
                // starting position is sent as the string "0", not as an int.
                intent.putExtra("imageshow", imageLayout);
                intent.putExtra("position", "0");
                startActivity(intent);

                break;
            //地址显示地图
            case R.id.tv_ditu:
                //显示地图
                if (mLatLng != null && foreInfoEntity != null) {
                    // A coordinate is attached only when geocoding has produced one and data has
                    // loaded. Otherwise the map screen gets only the project, which may still be
                    // null before the first response.
                    Intent intentMaps = new Intent(this, MapShowActivity.class);
                    intentMaps.putExtra("lat_lng", mLatLng);
                    intentMaps.putExtra("project", foreInfoEntity);
                    startActivity(intentMaps);
                } else {
                    Intent intentMaps = new Intent(this, MapShowActivity.class);
                    intentMaps.putExtra("project", foreInfoEntity);
                    startActivity(intentMaps);
                }
                break;
            //红包的布局
            case R.id.redpacker_img:

                // Picks the request shape from the two red-packet ids, treating 0 as absent. If
                // either id is 0, each non-zero id gets its own single-id parameter and its own
                // screen; if both are non-zero, one parameter carries both. Example: broker 5 and
                // client 0 open one screen with broker 5; broker 5 and client 7 open one screen
                // with both ids; 0 and 0 open nothing.
                if (foreInfoEntity.getData().getRed_packets_id().getBroker() == 0 || foreInfoEntity.getData().getRed_packets_id().getClient() == 0) {
                    if (foreInfoEntity.getData().getRed_packets_id().getBroker() != 0) {
                        GetRedPacketBParam getRedPacketBParam = new GetRedPacketBParam();
                        GetRedPacketBParam.RedPacketIdBean red_packet_id = new GetRedPacketBParam.RedPacketIdBean();
                        red_packet_id.setBroker(foreInfoEntity.getData().getRed_packets_id().getBroker());
                        getRedPacketBParam.setRed_packet_id(red_packet_id);
                        BNRedpacket.actionStart(this, foreInfoEntity.getData().getId() + "",
                                foreInfoEntity.getData().getHouse().getProject_name(),
                                foreInfoEntity.getData().getAppuser().getAvatar(),
                                "trailer",
                                getRedPacketBParam.toString(),
                                "new");
                    }
                    if (foreInfoEntity.getData().getRed_packets_id().getClient() != 0) {
                        GetRedPacketCParam getRedPacketCParam = new GetRedPacketCParam();
                        GetRedPacketCParam.RedPacketIdBean red_packet_id2 = new GetRedPacketCParam.RedPacketIdBean();
                        red_packet_id2.setClient(foreInfoEntity.getData().getRed_packets_id().getClient());
                        getRedPacketCParam.setRed_packet_id(red_packet_id2);
                        BNRedpacket.actionStart(this, foreInfoEntity.getData().getId() + "",
                                foreInfoEntity.getData().getHouse().getProject_name(),
                                foreInfoEntity.getData().getAppuser().getAvatar(),
                                "trailer",
                                getRedPacketCParam.toString(),
                                "new");
                    }
                } else {

                    // Both ids are non-zero here, so a single combined parameter opens one
                    // red-packet screen.
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean red_packet_id3 = new GetRedPacketParam.RedPacketIdBean();
                    red_packet_id3.setBroker(foreInfoEntity.getData().getRed_packets_id().getBroker());
                    red_packet_id3.setClient(foreInfoEntity.getData().getRed_packets_id().getClient());
                    getRedPacketParam.setRed_packet_id(red_packet_id3);
                    BNRedpacket.actionStart(this, foreInfoEntity.getData().getId() + "",
                            foreInfoEntity.getData().getHouse().getProject_name(),
                            foreInfoEntity.getData().getAppuser().getAvatar(),
                            "trailer",
                            getRedPacketParam.toString(),
                            "new");
                }
                break;
        }
    }

    /**
     * onImageClick opens the photo viewer at the tapped index. The index comes from the banner,
     * while the URLs come from imageList, which showView builds from the same project image array
     * as the banner, so the indexes line up.
     */
    private HouseImageCycleView.ImageCycleViewListener mAdCycleViewListener = new HouseImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(String resinfo, int postion, View imageView) {
            if (imageList.size() > 0) {
                Intent intent = new Intent(ForeNewInfoActivity.this, ImagePhotosActivity.class);
                intent.putStringArrayListExtra("imageshow", imageList);
                intent.putExtra("position", "" + postion);
                startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, BitmapImageView imageView) {
            // Image loading is handed to the shared loader rather than done in the banner itself.
            ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
        }
    };


    //    通过接口请求数据
    public void getHttp(String data) {
        // Shows a progress dialog that stays until dissmissProgress runs. That happens on a
        // network error and after every response, including one that fails to parse, because the
        // dismiss call comes after the catch block.
        Log.i("2048/android_data", data);
        initProgressDialog(true, getResources().getString(R.string.progress_show));//显示dialog ，默认不消失
        getData("2048/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                Log.i("2048/android", e.toString());
                // On a network error foreInfoEntity keeps its previous value, so a reload that
                // fails leaves the screen showing earlier data.
                netError();
            }

            @Override
            public void onResponse(String response, int id) {

                Log.i("2048/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);

                    // "100000" is the only status treated as success. Any other status shows the
                    // server's msg text as a toast.
                    if (dataJson.getString("status").equals("100000")) {

                        // optJSONObject gives null when "data" is missing or not an object, which
                        // shows the "数据为空" toast.
                        if (dataJson.optJSONObject("data") != null) {
                            // The whole response is parsed, not just data. The result replaces
                            // foreInfoEntity before the view is filled. An exception thrown inside
                            // showView is caught below and only printed, leaving the screen partly
                            // filled.
                            foreInfoEntity = new Gson().fromJson(response, ForeInfoEntity.class);
                            showView(foreInfoEntity);

                        } else {
                            ToastMessage.showToast(ForeNewInfoActivity.this, "数据为空");
                        }

                    } else {
                        ToastMessage.showToast(ForeNewInfoActivity.this, dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dissmissProgress();
            }
        });
    }

    /**
     * Fills every section from one response. Nested objects are read without null checks, so the
     * response must include house, appuser and every array looped over here.
     */
    private void showView(ForeInfoEntity foreInfoEntity) {

        //banner图
        ArrayList<String> listImages = new ArrayList<>();
        for (int i = 0; i < foreInfoEntity.getData().getHouse().getProject_image_arr().size(); i++) {
            listImages.add(foreInfoEntity.getData().getHouse().getProject_image_arr().get(i).getProject_format_img());
        }
        // The banner gets its own fresh list. imageList, built further down from the same array,
        // serves the click listener.
        mRecBanner.setImageResources(listImages, mAdCycleViewListener);

        //预告时间
        String startTime = foreInfoEntity.getData().getPremiere_at();
        TimeUtils.getTime(startTime);
        //当前时间
        long curreTime = System.currentTimeMillis();
        // Milliseconds from now until the premiere; TimeUtils.getTime must return the start time
        // as epoch milliseconds in a string. Example: a start of 1,000,000 with a current time of
        // 400,000 gives 600,000 ms, which is ten minutes. A premiere already in the past gives a
        // negative value.
        long millisUntilPremiere = Long.valueOf(TimeUtils.getTime(startTime)) - curreTime;
        mCountDownTimerView.start(millisUntilPremiere);

        // The label reflects whether the user has already joined the reminder. getRemind later
        // flips it according to the server's reply.
        if (foreInfoEntity.getData().isTrailer_joined()) {
            mKaibotixingTv.setText("取消提醒");
        } else {
            mKaibotixingTv.setText("开播提醒");
        }

        if (foreInfoEntity.getData().isIs_me()) {
            // The reminder control is hidden whenever the data's is_me flag is set.
            mKaibotixing.setVisibility(View.GONE);
        } else {
            mKaibotixing.setVisibility(View.VISIBLE);
        }


        //小区名称
        mHouseName.setText(foreInfoEntity.getData().getHouse().getProject_name());
        //性质
        mHouseNature.setText(foreInfoEntity.getData().getHouse().getProperty());
        //城市和区域

        String cityName = foreInfoEntity.getData().getHouse().getCity_name();
        // City and area are joined with two spaces between them.
        mTvAddress.setText(cityName + "  " + foreInfoEntity.getData().getHouse().getArea_name());
        //预约人数
        mForeshowNum.setText("已有" + foreInfoEntity.getData().getAppointment_num() + "人预约");
        //红包
        if (foreInfoEntity.getData().isHas_red_packet()) {
            mRedpackerImg.setVisibility(View.VISIBLE);
        } else {
            mRedpackerImg.setVisibility(View.GONE);
        }

        //直播列表 类型
        if (foreInfoEntity.getData().getHouse().getHouse_type() == 1) {
            // house_type values 1 and 2 have their own labels. Any other value, including 0, falls
            // through to the third label.
            mTvHouseType.setText("新房");
        } else if (foreInfoEntity.getData().getHouse().getHouse_type() == 2) {
            mTvHouseType.setText("二手房");
        } else {
            mTvHouseType.setText("租房");
        }
        //标签
        StringBuilder sb = new StringBuilder();
        String label = "";
        // Fewer than three labels get two spaces after each dot; three or more get one space. Both
        // branches append every label. Example: ["A","B"] becomes "·  A  ·  B  ".
        if (foreInfoEntity.getData().getHouse().getHouse_label().size() < 3) {
            for (int i = 0; i < foreInfoEntity.getData().getHouse().getHouse_label().size(); i++) {
                label = foreInfoEntity.getData().getHouse().getHouse_label().get(i);
                sb.append("·" + "  " + label + "  ");
            }

        } else {
            for (int i = 0; i < foreInfoEntity.getData().getHouse().getHouse_label().size(); i++) {
                label = foreInfoEntity.getData().getHouse().getHouse_label().get(i);
                sb.append("·" + " " + label + "  ");
            }

        }
        mHouseLable.setText(sb.toString());
        mTvPrice.setText("均价 " + foreInfoEntity.getData().getHouse().getPrice());
        mHouseIntroduction.setText(foreInfoEntity.getData().getIntroduction());
        //地址
        String address = foreInfoEntity.getData().getHouse().getAddress();
        // Geocoding starts here and finishes asynchronously. mLatLng is set only later, so the map
        // link can be tapped before a coordinate exists.
        geocodeAddress(cityName, address);
        mHouseZone.setText(address);

        //房屋性质
        mHouseType.setText(foreInfoEntity.getData().getHouse().getProperty());
        //开发商
        mHouseDevelpter.setText(foreInfoEntity.getData().getHouse().getDeveloper());
        //总面积

        String build_area = foreInfoEntity.getData().getHouse().getBuild_area();
        L.e("build_area: " + build_area);
        mHouseArea.setText(build_area);
        // 每次刷新都会重新填充，先清空避免重复
        imageLayout.clear();
        // The layout section is shown only when there is at least one layout image. Glide displays
        // the first image, and imageLayout keeps all of them for the viewer.
        if (foreInfoEntity.getData().getHouse().getLayout_image_arr().size() > 0) {
            mLinearLayoutImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(foreInfoEntity.getData().getHouse().getLayout_image_arr().get(0).getLayout_format_img())
                    .centerCrop().crossFade().into(mImageHuxing);

            for (int i = 0; i < foreInfoEntity.getData().getHouse().getLayout_image_arr().size(); i++) {
                imageLayout.add(foreInfoEntity.getData().getHouse().getLayout_image_arr().get(i).getLayout_format_img());
            }
        } else {
            mLinearLayoutImg.setVisibility(View.GONE);
        }
        mHouseNote.setText(foreInfoEntity.getData().getHouse().getRemark());
        image_data = (ArrayList<ForeInfoEntity.DataBean.HouseBean.ProjectImageArrBean>)
                foreInfoEntity.getData().getHouse().getProject_image_arr();
        // Cleared before refilling so that repeated resumes do not append duplicates. The cast
        // above relies on Gson building List fields as ArrayList.
        imageList.clear();
        for (int i = 0; i < image_data.size(); i++) {
            imageList.add(image_data.get(i).getProject_format_img());
        }


        //用户的性别
        if (foreInfoEntity.getData().getAppuser().getSex() != null) {
            // The sex value is passed only when present, and Rank sets the icon on mImageLiveSex.
            Rank.getInstance().sexselect(foreInfoEntity.getData().getAppuser().getSex(),
                    mImageLiveSex);
        }
        // The live card appears only when there is at least one live record, and it describes only
        // the first record.
        if (foreInfoEntity.getData().getLive_records().size() > 0) {
            mLinearLive.setVisibility(View.VISIBLE);
            //项目名称
            mProjectName.setText(foreInfoEntity.getData().getHouse().getProject_name());
            //直播列表 性质
            mHouseLiveNature.setText(foreInfoEntity.getData().getHouse().getProperty());
            //城市和区域
            String city_name = foreInfoEntity.getData().getHouse().getCity_name();
            mTvLiveAddress.setText(city_name + "  " + foreInfoEntity.getData().getHouse().getArea_name());
            //直播列表 名字
            mTvPeople.setText(foreInfoEntity.getData().getAppuser().getNickname());
            //直播列表 类型
            if (foreInfoEntity.getData().getHouse().getHouse_type() == 1) {
                mHouseLiveType.setText("新房");
            } else if (foreInfoEntity.getData().getHouse().getHouse_type() == 2) {
                mHouseLiveType.setText("二手房");
            } else {
                mHouseLiveType.setText("租房");
            }
            //直播列表 是否直播中
            if (foreInfoEntity.getData().getLive_records().get(0).isIs_live()) {

                // The live and replay states differ in status text, red dot, play icon and watch
                // caption. Both show the watch count followed by 人 and hide mTvWatchNum.
                mIsLive.setText("直播中");
                mPoint.setVisibility(View.VISIBLE);//小红点
                mLinearWacthNum.setVisibility(View.VISIBLE);
                mImageLiverecordPlay.setVisibility(View.GONE);

                mTvWatchNum.setVisibility(View.GONE);
                mTvNum.setText(foreInfoEntity.getData().getLive_records().get(0).getWatch_num() + "人");
                mTvWatch.setText("正在观看");

            } else {
                // Replay state: the red dot is hidden and the play icon is shown over the project
                // image.
                mIsLive.setText("回放");
                mPoint.setVisibility(View.GONE);
                mLinearWacthNum.setVisibility(View.VISIBLE);
                mImageLiverecordPlay.setVisibility(View.VISIBLE);

                mTvWatchNum.setVisibility(View.GONE);
                mTvNum.setText(foreInfoEntity.getData().getLive_records().get(0).getWatch_num() + "人");
                mTvWatch.setText("已观看");
            }
            //直播列表 标签
            StringBuilder sb2 = new StringBuilder();
            String liveLabel = "";
            // Unlike the header labels, three or more labels here are cut down to the first three.
            // Example: five labels show only the first three, each with one space after the dot.
            if (foreInfoEntity.getData().getHouse().getHouse_label().size() < 3) {
                for (int i = 0; i < foreInfoEntity.getData().getHouse().getHouse_label().size(); i++) {
                    liveLabel = foreInfoEntity.getData().getHouse().getHouse_label().get(i);
                    sb2.append("·" + "  " + liveLabel + "  ");
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    liveLabel = foreInfoEntity.getData().getHouse().getHouse_label().get(i);
                    sb2.append("·" + " " + liveLabel + "  ");
                }

            }
            mHouseLiveLable.setText(sb2.toString());

            //直播列表 均价
            mTvLivePrice.setText("均价 " + foreInfoEntity.getData().getHouse().getPrice());
            // Glide loads the project image and the host's thumbnail, tied to this activity.
            Glide.with(ForeNewInfoActivity.this).load(foreInfoEntity.getData().getHouse().getProject_format_img()).into(mImageLiveProject);
            Glide.with(ForeNewInfoActivity.this).load(foreInfoEntity.getData().getAppuser().getThumb_avatar()).into(mPortrait);
        } else {
            // With no live records the whole card is hidden, which also keeps onClick from
            // reaching get(0) on an empty list.
            mLinearLive.setVisibility(View.GONE);
        }
    }

    //进入直播房间的接口
    private void getComeLive(final String record_id) {
        // Asks for the live room of the given record and opens the player with the returned stream
        // and chat-room details. Failures are only logged, and this call shows no progress dialog.
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        //直播记录ID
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

                    // Uses the same success code as getHttp. Other statuses show the server's msg
                    // text.
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {


                            // The child stream id can be absent. In that case the player receives
                            // an empty list instead of null, and every other argument is the same
                            // in both branches.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                PlayActivity.actionStart(ForeNewInfoActivity.this,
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
                                        comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            } else {
                                PlayActivity.actionStart(ForeNewInfoActivity.this,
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
                                        comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            }


                        } else {
                            // A success status without data shows the same empty-data toast that
                            // getHttp uses.
                            ToastMessage.showToast(ForeNewInfoActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(ForeNewInfoActivity.this, dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //开播提醒
    public void getRemind() {


        // Toggles the premiere reminder for this trailer. The status inside data decides the new
        // state: 1 means set and any other value means cancelled. The label is updated directly
        // without reloading the screen, and a non-success status is ignored without any message.
        RemindParam remindParam = new RemindParam();
        remindParam.setLive_trailer_id(Integer.valueOf(Live_trailer_id));
        getData("1208/android", remindParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1208/android", e.toString());
                dissmissProgress();

            }

            @Override
            public void onResponse(String response, int id) {

                Log.i("1208/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        RemindEntity remindEntity = new Gson().fromJson(response, RemindEntity.class);

                        if (remindEntity.getData().getStatus() == 1) {
                            //通过label替换数据
                            mKaibotixingTv.setText("取消提醒");
                            ToastMessage.showToast(ForeNewInfoActivity.this, "设置提醒成功");
                        } else {
                            mKaibotixingTv.setText("开播提醒");
                            ToastMessage.showToast(ForeNewInfoActivity.this, "取消开播提醒");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Coordinate of the project's address, written by either geocoding callback. It is null until
     * one succeeds and stays unchanged when geocoding fails.
     */
    private LatLng mLatLng = null;

    /**
     * The Baidu path starts an asynchronous query whose result arrives in mOnGeoListener. The AMap
     * path gets its callback's coordinate wrapped in Baidu's LatLng, so both sources fill mLatLng
     * in the same type. The branch reads MapProvider.useAMap, the same check that decided whether
     * geoCoder was created.
     */
    private void geocodeAddress(String city, String address) {
        if (!MapProvider.useAMap()) {
            geoCoder.geocode(new GeoCodeOption()
                    .city(city)
                    .address(address));
        } else {
            AMapGeocode.geocode(this, city, address, new AMapGeocode.CoordinateCallback() {
                @Override
                public void onSuccess(MapCoordTransform.Coordinate bd09) {
                    // The callback can arrive while the activity is finishing; in that case the
                    // result is dropped.
                    if (isFinishing()) {
                        return;
                    }
                    mLatLng = new LatLng(bd09.latitude, bd09.longitude);
                    // The map link is enabled once a coordinate exists, and the null check covers
                    // a callback that arrives after the views were cleared.
                    if (mTvDitu != null) {
                        mTvDitu.setEnabled(true);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    // A failed AMap geocode is only logged, leaving mLatLng as it was.
                    L.e("AMap geocode failed: " + errorCode);
                }
            });
        }
    }

    /**
     * 接收地址编码结果(百度)
     */
    private OnGetGeoCoderResultListener mOnGeoListener = new OnGetGeoCoderResultListenerAdapter() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // mLatLng is replaced only when both the result and its location are non-null.
            // Otherwise the failure is logged and any earlier coordinate is kept.
            if (result != null && result.getLocation() != null) {
                LatLng location = result.getLocation();

                if (location != null) {
                    L.e("location; " + location);
                    ForeNewInfoActivity.this.mLatLng = location;
                    if (mTvDitu != null) {
                        mTvDitu.setEnabled(true);
                    }
                } else {
                    L.e("location; " + location);
                }
            } else {
                L.e("location; " + (result == null));
            }
        }
    };


    @Override
    protected void onDestroy() {
        // The geocoder exists only on the Baidu path, so it is released only when it was created.
        // The progress dialog is dismissed afterwards in case a request was still running.
        if (geoCoder != null) geoCoder.destroy();
        super.onDestroy();
        dissmissProgress();

    }


}
