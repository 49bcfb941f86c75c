/*
 * Shows one rental trailer: house details, a countdown to the premiere, the latest live or replay,
 * and actions for reminders, red packets, the map, sharing and entering the live room. initViews
 * reads the Live_trailer_id extra and wires the tap handlers. Each onResume posts that id. On a
 * success status getHttp parses the whole response into foreInfoEntity, and showView fills the
 * views from it. Most tap handlers read foreInfoEntity. The house address is geocoded by either
 * the Baidu GeoCoder or AMapGeocode, as MapProvider decides, and the resulting mLatLng feeds the
 * map entry.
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
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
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
 * Implements OnClickListener so one onClick switch can handle the back, share, live, map and red
 * packet taps registered in initViews and initEvents.
 */
public class ForeRentInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.image_back)
    ImageView mImageBack;
    @Bind(R.id.image_share)
    ImageView mImageShare;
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
    @Bind(R.id.rent_payment)
    TextView mRentPayment;
    @Bind(R.id.rent_type)
    TextView mRentType;
    @Bind(R.id.house_type)
    TextView mHouseType;
    @Bind(R.id.rent_housetype)
    TextView mRentHousetype;
    @Bind(R.id.house_area)
    TextView mHouseArea;
    @Bind(R.id.house_orient)
    TextView mHouseOrient;
    @Bind(R.id.house_renovation)
    TextView mHouseRenovation;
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

    @Bind(R.id.rl_img_panInfo)      //等待开盘的layout
            RelativeLayout mRlImgPanInfo;
    @Bind(R.id.tv_trailer)
    TextView mTvTrailer;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    //通知开盘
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

    /**
     * A request body holder reused across resumes. onResume overwrites its id each time and sends
     * its toString() as the 2048/android payload.
     */
    Live_trailer_idParam mLive_trailer_idParam = new Live_trailer_idParam();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fore_rent_info);
        // Must follow setContentView so the views exist. ForeRentInfoActivity$$ViewBinder then
        // fills every bound field and fails if an id is missing from this layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // geoCoder is null when AMap is the provider, hence the guard. The Baidu coder is
        // destroyed before the activity is torn down.
        if (geoCoder != null) geoCoder.destroy();
        super.onDestroy();
    }

    /**
     * showView replaces image_data with the response's project image list. imageList holds the
     * matching URLs passed to ImagePhotosActivity when a banner image is tapped.
     */
    private ArrayList<ForeInfoEntity.DataBean.HouseBean.ProjectImageArrBean> image_data = new ArrayList<>();
    public ArrayList<String> imageList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fore_rent_info;
    }

    /**
     * foreInfoEntity stays null until the first successful 2048/android response. Live_trailer_id
     * is the raw string taken from the launching intent.
     */
    ForeInfoEntity foreInfoEntity;
    String Live_trailer_id;

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the trailer on every resume, so the views reflect the server again after
        // returning from another screen. Live_trailer_id must already hold a decimal integer
        // string, e.g. "42" parsed to 42, which initViews has to read first.
        mLive_trailer_idParam.setLive_trailer_id(Integer.valueOf(Live_trailer_id));
        getHttp(mLive_trailer_idParam.toString());
    }

    /**
     * The Baidu coder is created at construction only when AMap is not the provider; otherwise it
     * stays null and geocodeAddress uses AMapGeocode. mLatLng is written by either path and read
     * by the map tap.
     */
    private GeoCoder geoCoder = MapProvider.useAMap() ? null : GeoCoder.newInstance();
    private LatLng mLatLng;
    /**
     * Baidu geocode callback. A null result or null location leaves mLatLng and mTvDitu unchanged;
     * otherwise it stores the point and enables the map text.
     */
    private OnGetGeoCoderResultListener mOnGeoListener = new OnGetGeoCoderResultListenerAdapter() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
                L.e("location; " + (geoCodeResult ==null ));
                return;
            }
            LatLng location = geoCodeResult.getLocation();
            if(location != null) {
                L.e("location; " + (location.toString()));
                mLatLng = location;
                mTvDitu.setEnabled(true);
            }else{
                L.e("location; " + location);
            }
        }
    };

    /**
     * Both branches finish asynchronously: the Baidu result arrives in mOnGeoListener, the AMap
     * result in the callback below. Either one sets mLatLng and enables mTvDitu. showView calls
     * this on every response, so each reload geocodes the address again.
     */
    private void geocodeAddress(String city, String address) {
        if (!MapProvider.useAMap()) {
            geoCoder.geocode(new GeoCodeOption().city(city).address(address));
        } else {
            AMapGeocode.geocode(this, city, address, new AMapGeocode.CoordinateCallback() {
                @Override public void onSuccess(MapCoordTransform.Coordinate bd09) {
                    // The AMap result can arrive after the screen is closing. The isFinishing
                    // check and the null check on mTvDitu keep it from touching the views then.
                    if (!isFinishing()) {
                        mLatLng = new LatLng(bd09.latitude, bd09.longitude);
                        if (mTvDitu != null) mTvDitu.setEnabled(true);
                    }
                }
                // A failure only logs the code. mLatLng keeps its previous value, and the map tap
                // then opens MapShowActivity without coordinates if none were ever found.
                @Override public void onError(int errorCode) {
                    com.ralsaza.adoor.thefirstdoor.utils.L.e("AMap geocode failed: " + errorCode);
                }
            });
        }
    }

    @Override
    protected void initViews() {
        // Read here before any request; onResume, getRemind and the reminder listener all parse
        // this string with Integer.valueOf.
        Live_trailer_id = getIntent().getStringExtra("Live_trailer_id");
        mImageBack.setOnClickListener(this);
        mImageShare.setOnClickListener(this);
        mLinearLive.setOnClickListener(this);
        mKaibotixing.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mRedpackerImg.setOnClickListener(this);
        // Registered only when the Baidu coder exists; its results are delivered to
        // mOnGeoListener.
        if (geoCoder != null) geoCoder.setOnGetGeoCodeResultListener(mOnGeoListener);
        // A View keeps a single click listener, so this one replaces the activity set on
        // mKaibotixing above and runs on its taps. It toggles the reminder through
        // getMoccaApi().getremind and updates the label from the returned status.
        mKaibotixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMoccaApi().getremind(Integer.valueOf(Live_trailer_id), new GenericsCallback<RemindEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(RemindEntity response, int id) {
                        Log.i("1208/android",String.valueOf(response));
                        // Only a success status changes anything. data.status 1 means the reminder
                        // is now on and any other value means off, and the label and toast follow.
                        // Network errors are ignored, so the label stays as it was.
                        if (response.getStatus().equals("100000")) {
                            if (response.getData().getStatus()==1){
                                mKaibotixingTv.setText("取消提醒");
                                ToastMessage.showToast(ForeRentInfoActivity.this, "设置提醒成功");
                            }else {
                                mKaibotixingTv.setText("开播提醒");
                                ToastMessage.showToast(ForeRentInfoActivity.this, "取消开播提醒");
                            }

                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initEvents() {
        // mTvDitu is routed through onClick. Whether mLatLng has been set by then decides which
        // extras MapShowActivity receives.
        mTvDitu.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; ids without a case do nothing.
        switch (view.getId()) {
            case R.id.redpacker_img:       //红包
                // Chooses the red packet parameter type from the broker and client ids, where 0
                // means none. Both nonzero uses GetRedPacketParam with both ids, only broker uses
                // GetRedPacketBParam, only client uses GetRedPacketCParam, and both 0 opens
                // nothing. E.g. broker 5 with client 0 takes the second branch. The chosen param's
                // toString() is passed to BNRedpacket along with the trailer and rent tags.
                if (foreInfoEntity.getData().getRed_packets_id().getBroker()!=0&&foreInfoEntity.getData().getRed_packets_id().getClient()!=0) {
                    GetRedPacketParam getRedPacketParam = new GetRedPacketParam();
                    GetRedPacketParam.RedPacketIdBean redPacketIdBean = new GetRedPacketParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(foreInfoEntity.getData().getRed_packets_id().getBroker());
                    redPacketIdBean.setClient(foreInfoEntity.getData().getRed_packets_id().getClient());
                    getRedPacketParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart(ForeRentInfoActivity.this, foreInfoEntity.getData().getId()+"", foreInfoEntity.getData().getHouse().getProject_name(),
                            foreInfoEntity.getData().getAppuser().getAvatar(), "trailer", getRedPacketParam.toString(), "rent");
                }else if (foreInfoEntity.getData().getRed_packets_id().getBroker()!=0){
                    GetRedPacketBParam getRedPacketBParam=new GetRedPacketBParam();
                    GetRedPacketBParam.RedPacketIdBean redPacketIdBean=new GetRedPacketBParam.RedPacketIdBean();
                    redPacketIdBean.setBroker(foreInfoEntity.getData().getRed_packets_id().getBroker());
                    getRedPacketBParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart(ForeRentInfoActivity.this, foreInfoEntity.getData().getId()+"", foreInfoEntity.getData().getHouse().getProject_name(),
                            foreInfoEntity.getData().getAppuser().getAvatar(), "trailer", getRedPacketBParam.toString(), "rent");
                }else if (foreInfoEntity.getData().getRed_packets_id().getClient()!=0){
                    GetRedPacketCParam getRedPacketCParam=new GetRedPacketCParam();
                    GetRedPacketCParam.RedPacketIdBean redPacketIdBean=new GetRedPacketCParam.RedPacketIdBean();
                    redPacketIdBean.setClient(foreInfoEntity.getData().getRed_packets_id().getClient());
                    getRedPacketCParam.setRed_packet_id(redPacketIdBean);
                    BNRedpacket.actionStart(ForeRentInfoActivity.this, foreInfoEntity.getData().getId()+"", foreInfoEntity.getData().getHouse().getProject_name(),
                            foreInfoEntity.getData().getAppuser().getAvatar(), "trailer", getRedPacketCParam.toString(), "rent");
                }
                break;
            case R.id.kaibotixing:
                getRemind();
                break;
            case R.id.tv_ditu://地图
                // With coordinates, MapShowActivity gets lat_lng plus the project entity. Without
                // them, because the geocode has not returned or failed, only the project is sent.
                if (mLatLng != null && foreInfoEntity != null) {
                    Intent intent = new Intent(this, MapShowActivity.class);
                    intent.putExtra("lat_lng", mLatLng);
                    intent.putExtra("project", foreInfoEntity);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MapShowActivity.class);
                    intent.putExtra("project",foreInfoEntity);
                    startActivity(intent);
                }
                break;
            case R.id.linear_live:
                if (foreInfoEntity != null) {
                    // Only live record 0 is used; showView shows mLinearLive only when
                    // live_records has an entry. A live record enters the room through
                    // getComeLive; otherwise the replay opens with its replay URL and the host's
                    // avatar.
                    if (foreInfoEntity.getData().getLive_records().get(0).isIs_live()) {
                        getComeLive(String.valueOf(foreInfoEntity.getData().getLive_records().get(0).getId()));
                    }else{
                        AppUtils.getHistoryPlayAct(this, foreInfoEntity.getData().getLive_records().get(0).getId() + "", foreInfoEntity.getData().getAppuser().getAvatar(), foreInfoEntity.getData().getLive_records().get(0).getReplay_url());
                    }
                }
                break;
            case R.id.share:
                if (foreInfoEntity != null) {
                    // Passes an empty eighth argument, where the title-bar share below passes
                    // trailer. Both pass rent and the house id as a string.
                    ShareLiveAct.actionStart(this, foreInfoEntity.getData().getId() + "", foreInfoEntity.getData().getAppuser().getNickname(), foreInfoEntity.getData().getHouse().getProject_name()
                            , foreInfoEntity.getData().getAppuser().getThumb_avatar(), "", "web", "", "rent", false,""+foreInfoEntity.getData().getHouse_id());
                }
                break;
            case R.id.image_back:
                // Closes the screen; onDestroy then releases the Baidu coder if one exists.
                finish();
                break;
            case R.id.image_share:
                if (foreInfoEntity != null) {
                    ShareLiveAct.actionStart(this, foreInfoEntity.getData().getId() + "", foreInfoEntity.getData().getAppuser().getNickname(), foreInfoEntity.getData().getHouse().getProject_name()
                            , foreInfoEntity.getData().getAppuser().getThumb_avatar(), "", "web", "trailer", "rent", false, ""+foreInfoEntity.getData().getHouse_id());
                }
                break;
        }
    }

    /**
     * Shows a progress dialog and posts data under 2048/android; the dialog is dismissed on both
     * outcomes. A network failure also calls netError. A success status with a data object is
     * parsed and shown. A success without data toasts the empty-data message, and any other status
     * toasts the server's msg.
     */
    public void getHttp(String data) {
        Log.i("2048/android_data", data);
        initProgressDialog(true, getResources().getString(R.string.progress_show));
        getData("2048/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmissProgress();
                Log.i("2048/android", e.toString());
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2048/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (dataJson.optJSONObject("data") != null) {
                            // The whole response body is parsed, not just the data object, and
                            // stored in the field before showView runs. Later taps therefore read
                            // the same entity that filled the views.
                            foreInfoEntity = new Gson().fromJson(response, ForeInfoEntity.class);
                            showView(foreInfoEntity);
                        } else {
                            ToastMessage.showToast(ForeRentInfoActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(ForeRentInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try block, so the dialog closes even when parsing or showView
                // throws; such an exception is only printed.
                dissmissProgress();
            }
        });
    }

    /**
     * Fills every section from the parsed entity, starts the geocode of the address, and sets the
     * visibility of the red packet, reminder row and live card. It runs once per successful
     * response, so it overwrites earlier values rather than adding to them.
     */
    private void showView(ForeInfoEntity foreInfoEntity) {
        ArrayList<String> list = new ArrayList<String>();
        // Collects the formatted project image URLs in response order for the banner;
        // mAdCycleViewListener supplies loading and click handling.
        for (int i = 0; i < foreInfoEntity.getData().getHouse().getProject_image_arr().size(); i++) {
            list.add(foreInfoEntity.getData().getHouse().getProject_image_arr().get(i).getProject_format_img());
        }
        mRecBanner.setImageResources(list, mAdCycleViewListener);

        //开盘时间
        mCountDownTimerView.start(Long.valueOf(TimeUtils.getTime(foreInfoEntity.getData().getPremiere_at())) - System.currentTimeMillis());

        mHouseName.setText(foreInfoEntity.getData().getHouse().getProject_name());
        mHouseNature.setText(foreInfoEntity.getData().getHouse().getProperty());
        String city_name = foreInfoEntity.getData().getHouse().getCity_name();
        // City and area are joined with two spaces, e.g. a city and an area name show as "city
        // area"; the live card uses the same format.
        mTvAddress.setText(city_name + "  " + foreInfoEntity.getData().getHouse().getArea_name());
        mHouseOrient.setText(foreInfoEntity.getData().getHouse().getOrient());
        mHouseRenovation.setText(foreInfoEntity.getData().getHouse().getRenovation());
        mRentPayment.setText(foreInfoEntity.getData().getHouse().getPayment());
        mRentType.setText(foreInfoEntity.getData().getHouse().getRent_type());
        mHouseArea.setText(foreInfoEntity.getData().getHouse().getBuild_area());
        mForeshowNum.setText("已有" + foreInfoEntity.getData().getAppointment_num() + "人预约");
        final String address = foreInfoEntity.getData().getHouse().getAddress();
        // Geocodes with the city to narrow the search. The result arrives later and only then
        // enables the map entry.
        geocodeAddress(city_name, address);
        mHouseZone.setText(address);
        mHouseType.setText(foreInfoEntity.getData().getHouse().getProperty());
        mHouseIntroduction.setText(foreInfoEntity.getData().getIntroduction());
        mHouseNote.setText(foreInfoEntity.getData().getHouse().getRemark());
        mRentHousetype.setText(foreInfoEntity.getData().getHouse().getLayout());
        // The header prefixes the price with the rent label; the live card below shows the same
        // price with the average-price label.
        mTvPrice.setText("租金 " + foreInfoEntity.getData().getHouse().getPrice());
        if (foreInfoEntity.getData().isHas_red_packet()) {   //是否有红包
            mRedpackerImg.setVisibility(View.VISIBLE);
        } else {
            mRedpackerImg.setVisibility(View.GONE);
        }


        StringBuilder sb = new StringBuilder();
        // Joins all labels. With fewer than 3, each bullet is followed by two spaces; otherwise by
        // one. E.g. labels A, B give "·  A  ·  B  ", while A, B, C, D give "· A  · B  · C  · D  ".
        // An empty list gives an empty string.
        if (foreInfoEntity.getData().getHouse().getHouse_label().size() < 3) {
            for (int i = 0; i < foreInfoEntity.getData().getHouse().getHouse_label().size(); i++) {
                sb.append("· " + " " + foreInfoEntity.getData().getHouse().getHouse_label().get(i)+"  " );
            }
        } else {
            for (int i = 0; i < foreInfoEntity.getData().getHouse().getHouse_label().size(); i++) {
                sb.append("·" +" " + foreInfoEntity.getData().getHouse().getHouse_label().get(i)+"  " );
            }
        }




        mHouseLable.setText(sb.toString());
        // Takes the same project image list the banner was built from; imageList below is derived
        // from it.
        image_data = (ArrayList<ForeInfoEntity.DataBean.HouseBean.ProjectImageArrBean>) foreInfoEntity.getData().getHouse().getProject_image_arr();


        // The reminder label follows trailer_joined: joined shows the cancel text, otherwise the
        // start-reminder text. The trailer's own user (is_me) does not see the row at all.
        if (foreInfoEntity.getData().isTrailer_joined()) {
            mKaibotixingTv.setText("取消提醒");
        } else {
            mKaibotixingTv.setText("开播提醒");
        }
        if (foreInfoEntity.getData().isIs_me()) {
            mKaibotixing.setVisibility(View.GONE);
        } else {
            mKaibotixing.setVisibility(View.VISIBLE);
        }
        // showView runs on every resume, so rebuild the list instead of appending to it
        imageList.clear();
        for (int i = 0; i < image_data.size(); i++) {
            imageList.add(image_data.get(i).getProject_format_img());
        }
            // The live card appears only with at least one live record, and then describes record
            // 0.
            if (foreInfoEntity.getData().getLive_records().size() > 0) {
                mLinearLive.setVisibility(View.VISIBLE);
                // house_type 1 gets the new-home label and 2 the second-hand label; any other
                // value, including 0, falls to the rental label. The same mapping is repeated for
                // mHouseLiveType below.
                if (foreInfoEntity.getData().getHouse().getHouse_type() == 1) {
                    mTvHouseType.setText("新房");
                } else if (foreInfoEntity.getData().getHouse().getHouse_type() == 2) {
                    mTvHouseType.setText("二手房");
                } else {
                    mTvHouseType.setText("租房");
                }
                mProjectName.setText(foreInfoEntity.getData().getHouse().getProject_name());
                mHouseLiveNature.setText(foreInfoEntity.getData().getHouse().getProperty());
                mTvLiveAddress.setText(foreInfoEntity.getData().getHouse().getCity_name() + "  " + foreInfoEntity.getData().getHouse().getArea_name());
                mTvPeople.setText(foreInfoEntity.getData().getAppuser().getNickname());
                // The sex icon is set only when the field is present; otherwise mImageLiveSex
                // keeps what it showed before.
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
                // Live and replay differ in the status text, the red dot, the play icon and the
                // watch verb. Both show watch_num followed by the people unit, e.g. 12 gives
                // "12人", and both hide mTvWatchNum.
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
                // Same bullet rules as the header, but at most the first 3 labels are kept; with 5
                // labels only indices 0 to 2 appear.
                if (foreInfoEntity.getData().getHouse().getHouse_label().size() < 3) {
                    for (int i = 0; i < foreInfoEntity.getData().getHouse().getHouse_label().size(); i++) {
                        sb1.append("· " + " " + foreInfoEntity.getData().getHouse().getHouse_label().get(i)+"  " );
                    }
                } else {
                    for (int i = 0; i < 3; i++) {
                        sb1.append("·" +" " + foreInfoEntity.getData().getHouse().getHouse_label().get(i)+"  "   );
                    }
                }

                mHouseLiveLable.setText(sb1.toString());
                mTvLivePrice.setText("均价 " + foreInfoEntity.getData().getHouse().getPrice());
                // Glide loads the project image and the host's thumbnail avatar asynchronously
                // into the live card.
                Glide.with(this).load(foreInfoEntity.getData().getHouse().getProject_format_img()).into(mImageLiveProject);
                Glide.with(this).load(foreInfoEntity.getData().getAppuser().getThumb_avatar()).into(mPortrait);
            } else {
                // With no live records the card is hidden, so the linear_live tap cannot reach
                // record 0.
                mLinearLive.setVisibility(View.GONE);
            }
        }

    /**
     * Asks 1106/android for the room details of record_id and opens PlayActivity with the channel,
     * mixed stream, chatroom and user. No progress dialog is shown, and a network failure is only
     * logged.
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
                            // A null child stream list is replaced by an empty ArrayList, so
                            // PlayActivity receives a list in both calls; every other argument is
                            // the same.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                PlayActivity.actionStart(ForeRentInfoActivity.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id, comeLiveEntity.getData().getChild_stream_id(), "", "", comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            } else {
                                PlayActivity.actionStart(ForeRentInfoActivity.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id, new ArrayList<String>(), "", "", comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            }
                        } else {
                            // A success status whose data is null shows the empty-data toast
                            // instead of opening the player.
                            ToastMessage.showToast(ForeRentInfoActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(ForeRentInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Tapping a banner image opens ImagePhotosActivity over imageList with the tapped position as
     * a string, e.g. "2". Nothing opens while imageList is empty. displayImage loads each banner
     * URL through ImageLoaderUtil.
     */
    private HouseImageCycleView.ImageCycleViewListener mAdCycleViewListener = new HouseImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(String info, int postion, View imageView) {
            if (imageList.size() > 0) {
                Intent intent=new Intent(ForeRentInfoActivity.this,ImagePhotosActivity.class);
                intent.putStringArrayListExtra("imageshow",imageList);
                intent.putExtra("position",""+postion);
                startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, BitmapImageView imageView) {
            ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
        }
    };


     /**
      * Toggles the start reminder through 1208/android with the trailer id; onClick's kaibotixing
      * case calls it. The label is set from data.status, where 1 means on. dissmissProgress is
      * called on both outcomes.
      */
     public  void getRemind(){
         RemindParam remindParam=new RemindParam();
         remindParam.setLive_trailer_id(Integer.valueOf(Live_trailer_id));
         getData("1208/android", remindParam.toString(), new StringCallback(){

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
                     // Only a success status parses the body; any other status leaves the label
                     // unchanged without a toast.
                     if (dataJson.getString("status").equals("100000")) {
                         RemindEntity remindEntity = new Gson().fromJson(response, RemindEntity.class);
                         if (remindEntity.getData().getStatus()==1){
                             mKaibotixingTv.setText("取消提醒");
                             ToastMessage.showToast(ForeRentInfoActivity.this, "设置提醒成功");
                         }else {
                             mKaibotixingTv.setText("开播提醒");
                             ToastMessage.showToast(ForeRentInfoActivity.this, "取消开播提醒");
                         }
                     }
                 } catch (Exception e) {
                     e.printStackTrace();
                 }

             }
         });

     }

}
