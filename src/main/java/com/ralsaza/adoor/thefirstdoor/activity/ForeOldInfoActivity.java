/*
 * Shows the detail page of one live trailer: house images, a countdown to the premiere, house
 * text, a map link, and the first entry of its live records. The trailer id comes in as the Intent
 * extra "Live_trailer_id". onResume posts that id to endpoint 2048/android, and a successful reply
 * is parsed into foreInfoEntity and drawn by showView. foreInfoEntity is the state the click
 * handlers read. showView also starts a geocode of the house address, through either a Baidu
 * GeoCoder or AMapGeocode as MapProvider decides, and fills mLatLng for the map screen. Endpoint
 * 1106 enters a live room, and endpoint 1208 sets the start reminder, whose reply decides the
 * button text.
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
 * Every listener set in initViews and initEvents is this activity. onClick then branches on the
 * clicked view's id.
 */
public class ForeOldInfoActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.rec_banner)
    HouseImageCycleView mRecBanner;

    /**
     * Request holder for the detail call. onResume sets the trailer id on it every time and sends
     * its toString form as the body.
     */
    Live_trailer_idParam mLive_trailer_idParam = new Live_trailer_idParam();
    /**
     * The raw id string from the Intent. onResume and getRemind both parse it with
     * Integer.valueOf, which throws NumberFormatException for null or non-numeric text.
     */
    String Live_trailer_id;
    /**
     * The last successful detail reply. It is replaced on each onResume reply and stays null until
     * the first one arrives.
     */
    ForeInfoEntity foreInfoEntity;
    /**
     * Reassigned in showView to the reply's project image list; imageList is rebuilt from it.
     */
    private ArrayList<ForeInfoEntity.DataBean.HouseBean.ProjectImageArrBean> image_data = new ArrayList<>();
    /**
     * URLs passed to ImagePhotosActivity when a banner image is clicked. It is rebuilt from the
     * same project_image_arr as the banner, in the same order, so the clicked position indexes the
     * matching URL.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * URLs of all layout images, refilled only when the reply has at least one; otherwise the
     * previous contents stay.
     */
    public ArrayList<String> imageLayout = new ArrayList<>();

    /**
     * The views are bound right after the layout is set. initViews and initEvents dereference the
     * bound fields, so they need this bind to have happened first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fore_old_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Only the Baidu path creates a GeoCoder, so with AMap the field is null and there is
        // nothing to destroy.
        if (geoCoder != null) geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fore_old_info;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Fetches on every resume, not just the first, so coming back from the red packet, share or
     * map screens reloads counts and reminder state. Live_trailer_id must already have been read
     * by initViews.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mLive_trailer_idParam.setLive_trailer_id(Integer.valueOf(Live_trailer_id));
        getHttp(mLive_trailer_idParam.toString());
    }

    @Override
    protected void initViews() {
        // The only place Live_trailer_id is assigned. Every later request that carries the trailer
        // id depends on this extra being present and numeric.
        Live_trailer_id = getIntent().getStringExtra("Live_trailer_id");
        mImageBack.setOnClickListener(this);
        mImageShare.setOnClickListener(this);
        mLinearLive.setOnClickListener(this);
        mKaibotixingTv.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mRedpackerImg.setOnClickListener(this);

        // 初始化地理编码
        if (geoCoder != null) {
            geoCoder.setOnGetGeoCodeResultListener(mOnGeoListener);
        }
    }

    @Override
    protected void initEvents() {
        mTvDitu.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

    }

    // ---------- 地理编码：AMap / 百度 ----------
    private GeoCoder geoCoder = MapProvider.useAMap() ? null : GeoCoder.newInstance();
    /**
     * Copies a Baidu geocode location into the outer mLatLng and enables the map text. A null
     * result or a null location is only logged, so mLatLng keeps its earlier value.
     */
    private OnGetGeoCoderResultListener mOnGeoListener = new OnGetGeoCoderResultListenerAdapter() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult != null && geoCodeResult.getLocation() != null) {
                LatLng mLatLng = geoCodeResult.getLocation();
                if (mLatLng != null) {
                    L.e("location; " + mLatLng);
                    // 经纬度获取成功后设置可以点击
                    ForeOldInfoActivity.this.mLatLng = mLatLng;
                    mTvDitu.setEnabled(true);
                } else {
                    L.e("location; " + mLatLng);
                }
            } else {
                L.e("location; " + (geoCodeResult == null));
            }
        }
    };
    /**
     * Null until a geocode succeeds. The map click adds it as the lat_lng extra only when it is
     * set.
     */
    private LatLng mLatLng = null;

    /**
     * On the Baidu path the request is queued and the method returns at once; the result later
     * arrives in mOnGeoListener. On the AMap path, the callback copies the returned latitude and
     * longitude into a Baidu LatLng, so both paths leave mLatLng in the same type.
     */
    private void geocodeAddress(String city, String address) {
        if (!MapProvider.useAMap()) {
            geoCoder.geocode(new GeoCodeOption().city(city).address(address));
            return;
        }
        AMapGeocode.geocode(this, city, address, new AMapGeocode.CoordinateCallback() {
            @Override
            public void onSuccess(MapCoordTransform.Coordinate bd09) {
                // The callback can arrive after the activity has started finishing; it then
                // returns without touching mLatLng or the views.
                if (isFinishing()) return;
                mLatLng = new LatLng(bd09.latitude, bd09.longitude);
                if (mTvDitu != null) mTvDitu.setEnabled(true);
            }

            @Override
            public void onError(int errorCode) {
                // A failure is only logged, so mLatLng stays null and the map screen opens without
                // the lat_lng extra.
                L.e("AMap geocode failed: " + errorCode);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.redpacker_img:
                // The request shape depends on which red packet ids are non-zero. Both non-zero
                // sends GetRedPacketParam with broker and client, broker only sends
                // GetRedPacketBParam, client only sends GetRedPacketCParam. For example, broker 7
                // and client 0 builds a B param holding broker 7, and both ids 0 opens nothing.
                // Each branch opens BNRedpacket with the same trailer id, project name, avatar and
                // the "trailer" and "second" tags.
                if (foreInfoEntity.getData().getRed_packets_id().getBroker() != 0 && foreInfoEntity.getData().getRed_packets_id().getClient() != 0) {
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean red = new GetRedPacketParam.RedPacketIdBean();
                    red.setBroker(foreInfoEntity.getData().getRed_packets_id().getBroker());
                    red.setClient(foreInfoEntity.getData().getRed_packets_id().getClient());
                    getRedPacketParam.setRed_packet_id(red);
                    BNRedpacket.actionStart(this, foreInfoEntity.getData().getId() + "", foreInfoEntity.getData().getHouse().getProject_name(), foreInfoEntity.getData().getAppuser().getAvatar(), "trailer", getRedPacketParam.toString(), "second");
                } else if (foreInfoEntity.getData().getRed_packets_id().getBroker() != 0) {
                    GetRedPacketBParam getRedPacketParam = new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean red = new GetRedPacketBParam.RedPacketIdBean();
                    red.setBroker(foreInfoEntity.getData().getRed_packets_id().getBroker());
                    getRedPacketParam.setRed_packet_id(red);
                    BNRedpacket.actionStart(this, foreInfoEntity.getData().getId() + "", foreInfoEntity.getData().getHouse().getProject_name(), foreInfoEntity.getData().getAppuser().getAvatar(), "trailer", getRedPacketParam.toString(), "second");
                } else if (foreInfoEntity.getData().getRed_packets_id().getClient() != 0) {
                    GetRedPacketCParam getRedPacketParam = new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean red = new GetRedPacketCParam.RedPacketIdBean();
                    red.setClient(foreInfoEntity.getData().getRed_packets_id().getClient());
                    getRedPacketParam.setRed_packet_id(red);
                    BNRedpacket.actionStart(this, foreInfoEntity.getData().getId() + "", foreInfoEntity.getData().getHouse().getProject_name(), foreInfoEntity.getData().getAppuser().getAvatar(), "trailer", getRedPacketParam.toString(), "second");
                }
                break;
            case R.id.kaibotixing_tv:
                getRemind();
                break;
            case R.id.tv_ditu:
                // Both branches open MapShowActivity with the project extra; lat_lng is added only
                // once a geocode has produced a location.
                if (mLatLng == null || foreInfoEntity == null) {
                    Intent intent = new Intent(ForeOldInfoActivity.this, MapShowActivity.class);
                    intent.putExtra("project", foreInfoEntity);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ForeOldInfoActivity.this, MapShowActivity.class);
                    intent.putExtra("lat_lng", mLatLng);
                    intent.putExtra("project", foreInfoEntity);
                    startActivity(intent);
                }
                break;
            case R.id.linear_live:
                if (foreInfoEntity != null) {
                    // Only the first live record counts. If it is live, the room is joined through
                    // getComeLive; otherwise its replay_url is played through
                    // AppUtils.getHistoryPlayAct.
                    if (foreInfoEntity.getData().getLive_records().get(0).isIs_live()) {
                        getComeLive(String.valueOf(foreInfoEntity.getData().getLive_records().get(0).getId()));
                    } else {
                        AppUtils.getHistoryPlayAct(ForeOldInfoActivity.this, foreInfoEntity.getData().getLive_records().get(0).getId() + "", foreInfoEntity.getData().getAppuser().getAvatar(), foreInfoEntity.getData().getLive_records().get(0).getReplay_url());
                    }
                }
                break;
            case R.id.share:
                if (foreInfoEntity != null) {
                    // This share call and the image_share one below differ only in the eighth
                    // argument: "" here, "trailer" there.
                    ShareLiveAct.actionStart(ForeOldInfoActivity.this, foreInfoEntity.getData().getId() + "", foreInfoEntity.getData().getAppuser().getNickname(), foreInfoEntity.getData().getHouse().getProject_name(), foreInfoEntity.getData().getAppuser().getThumb_avatar(), "", "web", "", "second", false, foreInfoEntity.getData().getHouse_id() + "");
                }
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.image_share:
                if (foreInfoEntity != null) {
                    ShareLiveAct.actionStart(ForeOldInfoActivity.this, foreInfoEntity.getData().getId() + "", foreInfoEntity.getData().getAppuser().getNickname(), foreInfoEntity.getData().getHouse().getProject_name(), foreInfoEntity.getData().getAppuser().getThumb_avatar(), "", "web", "trailer", "second", false, foreInfoEntity.getData().getHouse_id() + "");
                }
                break;
        }
    }


    /**
     * Posts to 2048/android and keeps a progress dialog up until the reply. On a network error,
     * the dialog is closed and netError is called.
     */
    public void getHttp(String data) {
        Log.i("2048/android_data", data);
        initProgressDialog(true, getResources().getString(R.string.progress_show));
        getData("2048/android", data, new StringCallback() {
            @Override
            public void onError(Call call, final Exception e, int id) {
                dissmissProgress();
                Log.i("2048/android", e.toString());
                netError();
            }

            @Override
            public void onResponse(final String response, int id) {
                Log.i("2048/android", response);
                try {
                    final JSONObject dataJson = new JSONObject(response);
                    // "100000" is the success status in every handler here; any other status shows
                    // the reply's msg text.
                    if (dataJson.getString("status").equals("100000")) {
                        if (dataJson.optJSONObject("data") != null) {
                            // The whole reply is parsed again with Gson into the shared field
                            // before it is drawn. The JSONObject pass above only checks the status
                            // and whether data exists.
                            foreInfoEntity = new Gson().fromJson(response, ForeInfoEntity.class);
                            showView(foreInfoEntity);
                        } else {
                            ToastMessage.showToast(ForeOldInfoActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(ForeOldInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    // Parse or drawing errors are only printed. Because the catch does not
                    // rethrow, the dialog below is still dismissed.
                    e.printStackTrace();
                }
                dissmissProgress();
            }
        });
    }


    private void showView(ForeInfoEntity foreInfoEntity) {
        // The banner is filled only when project_image_arr is non-null and non-empty; otherwise it
        // keeps whatever images it had.
        if (null != foreInfoEntity.getData().getHouse().getProject_image_arr() && foreInfoEntity.getData().getHouse().getProject_image_arr().size() >= 1) {
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < foreInfoEntity.getData().getHouse().getProject_image_arr().size(); i++) {
                list.add(foreInfoEntity.getData().getHouse().getProject_image_arr().get(i).getProject_format_img());
            }
            mRecBanner.setImageResources(list, mAdCycleViewListener);
        }
        mHouseName.setText(foreInfoEntity.getData().getHouse().getProject_name());
        mHouseNature.setText(foreInfoEntity.getData().getHouse().getProperty());
        String city_name = foreInfoEntity.getData().getHouse().getCity_name();
        mTvAddress.setText(city_name + "  " + foreInfoEntity.getData().getHouse().getArea_name());
        mHouseOrient.setText(foreInfoEntity.getData().getHouse().getOrient());
        mHouseRenovation.setText(foreInfoEntity.getData().getHouse().getRenovation());

        mForeshowNum.setText("已有" + foreInfoEntity.getData().getAppointment_num() + "人预约");
        // The result of TimeUtils.getTime is parsed as epoch milliseconds, and the current time is
        // subtracted from it. For example, a premiere 90000 ms ahead starts the countdown at
        // 90000.
        mCountDownTimerView.start(Long.valueOf(TimeUtils.getTime(foreInfoEntity.getData().getPremiere_at())) - System.currentTimeMillis());

        if (foreInfoEntity.getData().isHas_red_packet()) {
            mRedpackerImg.setVisibility(View.VISIBLE);
        } else {
            mRedpackerImg.setVisibility(View.GONE);
        }
        StringBuilder sb = new StringBuilder();
        // All labels are joined here. The only difference between the two loops is the spacing
        // after the dot: two spaces when there are fewer than three labels, one space otherwise.
        if (foreInfoEntity.getData().getHouse().getHouse_label().size() < 3) {
            for (int i = 0; i < foreInfoEntity.getData().getHouse().getHouse_label().size(); i++) {
                sb.append("·  " + foreInfoEntity.getData().getHouse().getHouse_label().get(i) + "  ");
            }
        } else {
            for (int i = 0; i < foreInfoEntity.getData().getHouse().getHouse_label().size(); i++) {
                sb.append("· " + foreInfoEntity.getData().getHouse().getHouse_label().get(i) + "  ");
            }
        }
        mHouseLable.setText(sb.toString());
        mTvPrice.setText("总价 " + foreInfoEntity.getData().getHouse().getPrice());

        mHouseIntroduction.setText(foreInfoEntity.getData().getIntroduction());
        String address = foreInfoEntity.getData().getHouse().getAddress();
        // Each showView starts a new geocode, so every resume with a successful reply triggers
        // another lookup.
        geocodeAddress(city_name, address);
        mHouseZone.setText(address);
        mHouseType.setText(foreInfoEntity.getData().getHouse().getProperty());
        String build_area = foreInfoEntity.getData().getHouse().getBuild_area();
        L.e("build_area: " + build_area);
        mHouseArea.setText(build_area);
        mHouseNote.setText(foreInfoEntity.getData().getHouse().getRemark());

        image_data = (ArrayList<ForeInfoEntity.DataBean.HouseBean.ProjectImageArrBean>) foreInfoEntity.getData().getHouse().getProject_image_arr();
        // house_type 1 and 2 pick their own wording; every other value, including 0, falls to the
        // third wording.
        if (foreInfoEntity.getData().getHouse().getHouse_type() == 1) {
            mTvHouseType.setText("新房");
        } else if (foreInfoEntity.getData().getHouse().getHouse_type() == 2) {
            mTvHouseType.setText("二手房");
        } else {
            mTvHouseType.setText("租房");
        }
        // The reminder text follows trailer_joined, the same two strings getRemind sets from its
        // reply.
        if (foreInfoEntity.getData().isTrailer_joined()) {
            mKaibotixingTv.setText("取消提醒");
        } else {
            mKaibotixingTv.setText("开播提醒");
        }
        // The reminder block is hidden when is_me is true and shown otherwise.
        if (foreInfoEntity.getData().isIs_me()) {
            mKaibotixing.setVisibility(View.GONE);
        } else {
            mKaibotixing.setVisibility(View.VISIBLE);
        }
        imageList.clear();
        // A null image_data leaves imageList empty, which makes banner clicks do nothing.
        for (int i = 0; image_data != null && i < image_data.size(); i++) {
            imageList.add(image_data.get(i).getProject_format_img());
        }

        // The first layout image is shown in mImageHuxing, and imageLayout collects all of them in
        // order.
        if (foreInfoEntity.getData().getHouse().getLayout_image_arr().size() > 0) {
            mLinearLayoutImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(foreInfoEntity.getData().getHouse().getLayout_image_arr().get(0).getLayout_format_img()).centerCrop().crossFade().into(mImageHuxing);
            imageLayout.clear();
            for (int i = 0; i < foreInfoEntity.getData().getHouse().getLayout_image_arr().size(); i++) {
                imageLayout.add(foreInfoEntity.getData().getHouse().getLayout_image_arr().get(i).getLayout_format_img());
            }
        } else {
            mLinearLayoutImg.setVisibility(View.GONE);
        }

        // The live card is shown only when there is at least one record, which is what the
        // linear_live click relies on when it reads index 0.
        if (foreInfoEntity.getData().getLive_records().size() > 0) {
            mLinearLive.setVisibility(View.VISIBLE);
            mProjectName.setText(foreInfoEntity.getData().getHouse().getProject_name());
            mHouseLiveNature.setText(foreInfoEntity.getData().getHouse().getProperty());
            mTvLiveAddress.setText(foreInfoEntity.getData().getHouse().getCity_name() + "  " + foreInfoEntity.getData().getHouse().getArea_name());
            mTvPeople.setText(foreInfoEntity.getData().getAppuser().getNickname());
            if (foreInfoEntity.getData().getAppuser().getSex() != null) {
                Rank.getInstance().sexselect(foreInfoEntity.getData().getAppuser().getSex(), mImageLiveSex);
            }
            if (foreInfoEntity.getData().getHouse().getHouse_type() == 1) {
                mHouseLiveType.setText("新房");
            } else if (foreInfoEntity.getData().getHouse().getHouse_type() == 2) {
                mHouseLiveType.setText("二手房");
            } else {
                mHouseLiveType.setText("租房");
            }
            // Live and replay states both show the watcher row and hide mTvWatchNum. Only the red
            // point, the play icon and the wording switch between them.
            if (foreInfoEntity.getData().getLive_records().get(0).isIs_live()) {
                mIsLive.setText("直播中");
                mPoint.setVisibility(View.VISIBLE);
                mLinearWacthNum.setVisibility(View.VISIBLE);
                mImageLiverecordPlay.setVisibility(View.GONE);
                mTvWatchNum.setVisibility(View.GONE);
                mTvNum.setText(foreInfoEntity.getData().getLive_records().get(0).getWatch_num() + "人");
                mTvWatch.setText("正在观看");
            } else {
                mIsLive.setText("回放");
                mPoint.setVisibility(View.GONE);
                mLinearWacthNum.setVisibility(View.VISIBLE);
                mImageLiverecordPlay.setVisibility(View.VISIBLE);
                mTvWatchNum.setVisibility(View.GONE);
                mTvNum.setText(foreInfoEntity.getData().getLive_records().get(0).getWatch_num() + "人");
                mTvWatch.setText("已观看");
            }
            StringBuilder sb1 = new StringBuilder();
            // Unlike the label line above, the live card lists at most three labels. For example,
            // five labels give "· a  · b  · c  ", and two labels give "·  a  ·  b  ".
            if (foreInfoEntity.getData().getHouse().getHouse_label().size() < 3) {
                for (int i = 0; i < foreInfoEntity.getData().getHouse().getHouse_label().size(); i++) {
                    sb1.append("·  " + foreInfoEntity.getData().getHouse().getHouse_label().get(i) + "  ");
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    sb1.append("· " + foreInfoEntity.getData().getHouse().getHouse_label().get(i) + "  ");
                }
            }
            mHouseLiveLable.setText(sb1.toString());
            mTvLivePrice.setText("均价 " + foreInfoEntity.getData().getHouse().getPrice());
            // Glide loads the project image and the owner's thumbnail asynchronously into the
            // card's BitmapImageViews.
            Glide.with(this).load(foreInfoEntity.getData().getHouse().getProject_format_img()).into(mImageLiveProject);
            Glide.with(this).load(foreInfoEntity.getData().getAppuser().getThumb_avatar()).into(mPortrait);
        } else {
            mLinearLive.setVisibility(View.GONE);
        }
    }

    private HouseImageCycleView.ImageCycleViewListener mAdCycleViewListener = new HouseImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(String info, int postion, View imageView) {
            // With an empty imageList a click opens nothing. The position is sent as a string
            // extra, for example "2" for the third image.
            if (imageList.size() > 0) {
                Intent intent = new Intent(ForeOldInfoActivity.this, ImagePhotosActivity.class);
                intent.putStringArrayListExtra("imageshow", imageList);
                intent.putExtra("position", postion + "");
                startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, BitmapImageView imageView) {

            // The banner does not load images itself; each image is fetched through
            // ImageLoaderUtil.
            ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
        }
    };


    /**
     * Asks 1106/android for the room details of a live record, without a progress dialog, and
     * opens PlayActivity when the reply carries data.
     */
    private void getComeLive(String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, final Exception e, int id) {
                Log.i("1106/android", e.toString());
            }

            @Override
            public void onResponse(final String response, int id) {
                Log.i("1106/android", response);
                try {
                    final JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // The child stream id is passed when present; otherwise an empty list
                            // is passed, and every other argument is the same in both branches.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                PlayActivity.actionStart(ForeOldInfoActivity.this, comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(), comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id,
                                        comeLiveEntity.getData().getChild_stream_id(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            } else {
                                PlayActivity.actionStart(ForeOldInfoActivity.this, comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(), comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id,
                                        new ArrayList<String>(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            }

                        } else {
                            ToastMessage.showToast(ForeOldInfoActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(ForeOldInfoActivity.this, dataJson.getString("msg"));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends only the trailer id to 1208/android. The button text is then decided by the status in
     * the reply, not by its current text.
     */
    public void getRemind() {
        RemindParam remindParam = new RemindParam();
        remindParam.setLive_trailer_id(Integer.valueOf(Live_trailer_id));
        getData("1208/android", remindParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, final Exception e, int id) {
                Log.i("1208/android", e.toString());
                dissmissProgress();
            }

            @Override
            public void onResponse(final String response, int id) {
                Log.i("1208/android", response);
                try {
                    final JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        RemindEntity remindEntity = new Gson().fromJson(response, RemindEntity.class);
                        // A status of 1 gives the same text showView uses for trailer_joined true;
                        // any other value gives the text for false.
                        if (remindEntity.getData().getStatus() == 1) {
                            mKaibotixingTv.setText("取消提醒");
                            ToastMessage.showToast(ForeOldInfoActivity.this, "设置提醒成功");
                        } else {
                            mKaibotixingTv.setText("开播提醒");
                            ToastMessage.showToast(ForeOldInfoActivity.this, "取消开播提醒");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
