/*
 * Shows the detail page of one rental house. It reads the house id and two mode flags from the
 * launching Intent, requests the house record from the server on each resume, and fills the bound
 * views from the parsed LiveHouseInfoEntity. The entity is kept in liveRentHouseEntity and shared
 * with the click handlers, which use it to toggle following, open similar houses and enter a live
 * stream or replay; those handlers do nothing until the first successful response. The address is
 * geocoded through either the Baidu GeoCoder or the AMap helper, chosen by MapProvider, and the
 * resulting coordinate goes to the map screen. Each response is acted on only when its status
 * field equals "100000"; otherwise the server's msg is shown as a toast.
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

public class HouseRentInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A single request parameter reused for every detail request. onResume writes the current
     * house_id into it just before sending.
     */
    private House_idParam house_idParam = new House_idParam();
    /**
     * house_type and map are Intent extras read in initViews and may be null. Comparing them as
     * "live".equals(...) and "map".equals(...) keeps a null from throwing.
     */
    private String house_type;
    private String map;

    /**
     * The last successful detail response. It is null until getHttp first succeeds and is replaced
     * on later resumes, so each handler that reads it checks for null first.
     */
    LiveHouseInfoEntity liveRentHouseEntity;
    @Bind(R.id.rent_zone)
    TextView mRentZone;
    @Bind(R.id.rent_property)
    TextView mRentProperty;
    @Bind(R.id.tv_more_house)
    TextView mTvMoreHouse;
    @Bind(R.id.rent_price)
    TextView mRentPrice;
    @Bind(R.id.rent_payment)
    TextView mRentPayment;
    @Bind(R.id.rent_type)
    TextView mRentType;
    @Bind(R.id.rent_area)
    TextView mRentArea;
    @Bind(R.id.rent_direction)
    TextView mRentDirection;
    @Bind(R.id.rent_renovation)
    TextView mRentRenovation;
    @Bind(R.id.rent_housetype)
    TextView mRentHousetype;
    @Bind(R.id.rent_note)
    TextView mRentNote;
    @Bind(R.id.rec_banner)
    HouseImageCycleView mRecBanner;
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
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.house_nature)
    TextView mHouseNature;
    @Bind(R.id.tv_guanzhu)
    TextView mTvGuanzhu;
    @Bind(R.id.house_name)
    TextView mHouseName;
    @Bind(R.id.tv_ditu)
    TextView mTvDitu;
    @Bind(R.id.image_liverecord_play)
    ImageView mImageLiverecordPlay;
    @Bind(R.id.imageView14)
    ImageView mImageView14;
    @Bind(R.id.attention_core)
    ImageView mAttentionCore;
    /**
     * The raw id string from the Intent. It may be null if the launcher did not pass it.
     */
    private String house_id;
    /**
     * Created when the activity is constructed, and only when Baidu maps are in use; with AMap it
     * stays null. geocodeAddress uses it only in its Baidu branch, and onDestroy releases it only
     * when non-null.
     */
    private GeoCoder geoCoder = MapProvider.useAMap() ? null : GeoCoder.newInstance();
    /**
     * The house position from the last successful geocode. While it is null, the map screen is
     * still opened but without a lat_lng extra.
     */
    private LatLng mLatLng;
    /**
     * Stores the geocoded location and enables the map link. A null result or null location is
     * only logged and leaves any earlier mLatLng in place. The null check on mTvDitu avoids
     * touching the field when it is not bound.
     */
    private OnGetGeoCoderResultListener mOnGeoListener = new OnGetGeoCoderResultListenerAdapter() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null && result.getLocation() != null) {
                LatLng latLng = result.getLocation();
                if (latLng != null) {
                    L.e("location; " + latLng);
                    mLatLng = latLng;
                    if (mTvDitu != null) {
                        mTvDitu.setEnabled(true);
                    }
                } else {
                    L.e("location; " + latLng);
                }
            } else {
                L.e("location; " + (result == null));
            }
        }
    };

    /**
     * The layout this screen uses. It must contain every id the ViewBinder requires, or binding
     * throws.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_houserent_info;
    }

    /**
     * Registers this activity with MyApplication's activity list.
     */
    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }


    /**
     * Sends the detail request on every resume, so the page reloads whenever the activity returns
     * to the foreground. house_id is copied in here because it is only read from the Intent in
     * initViews, after the param object was created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        house_idParam.setHouse_id(house_id);
        if ("live".equals(house_type)) {
            getHttp(house_idParam.toString());
        } else if ("map".equals(map)) {
            getHttp(house_idParam.toString());
        } else {
            getHttp(house_idParam.toString());
        }
    }

    /**
     * Views are bound before anything else because the listener registrations below dereference
     * the bound fields.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvMoreHouse.setOnClickListener(this);
        mLinearLive.setOnClickListener(this);
        mTvDitu.setOnClickListener(this);

        house_id = getIntent().getStringExtra("house_id");
        house_type = getIntent().getStringExtra("house_type");
        map = getIntent().getStringExtra("map");

        // Passes the current followed flag unchanged; attention_house stores its negation once the
        // server confirms. The id is parsed again from the Intent, so a missing or non-numeric
        // house_id extra throws NumberFormatException here.
        mAttentionCore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(liveRentHouseEntity!=null) {
                    if (liveRentHouseEntity.getData().isFollowed()) {
                        attention_house(Integer.valueOf(getIntent().getStringExtra("house_id")), true);
                    } else {
                        attention_house(Integer.valueOf(getIntent().getStringExtra("house_id")), false);
                    }
                }
            }
        });
        mRImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initEvents() {


    }

    @Override
    protected void initVariables() {

    }
    /**
     * Full-size image URLs handed to the photo viewer. showdata clears and rebuilds the list on
     * every response, so it never holds images from an older response.
     */
    public ArrayList<String> imageList = new ArrayList<String>();
    /**
     * Opens ImagePhotosActivity with the whole list and the tapped index as a string; tapping the
     * third image sends "2". Taps are ignored while the list is empty.
     */
    private HouseImageCycleView.ImageCycleViewListener mAdCycleViewListener = new HouseImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(String info, int postion, View imageView) {
            if(imageList.size()>0) {
                Intent intent = new Intent(HouseRentInfoActivity.this, ImagePhotosActivity.class);
                intent.putStringArrayListExtra("imageshow", imageList);
                intent.putExtra("position", postion + "");
                startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, BitmapImageView imageView) {
            ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
        }
    };
    /**
     * Resolves city and address to a coordinate asynchronously through one of two providers. Both
     * success paths store mLatLng and enable the map link. The AMap callback checks isFinishing so
     * a late result does not touch a closing activity, and AMap errors are only logged.
     */
    private void geocodeAddress(String city, String address) {
        if (!MapProvider.useAMap()) {
            // The same listener is set again on each call. showdata calls this method on every
            // response, and setting the same listener object repeatedly changes nothing.
            geoCoder.setOnGetGeoCodeResultListener(mOnGeoListener);
            geoCoder.geocode(new GeoCodeOption().city(city).address(address));
        } else {
            AMapGeocode.geocode(this, city, address, new AMapGeocode.CoordinateCallback() {
                @Override
                public void onSuccess(MapCoordTransform.Coordinate bd09) {
                    if (!isFinishing()) {
                        // The callback's latitude and longitude are copied into a Baidu LatLng,
                        // the type the map screen receives through the lat_lng extra.
                        mLatLng = new LatLng(bd09.latitude, bd09.longitude);
                        if (mTvDitu != null) {
                            mTvDitu.setEnabled(true);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    L.e("AMap geocode failed: " + errorCode);
                }
            });
        }
    }
    /**
     * Dispatches clicks for the views this activity registered itself on, switching on the view
     * id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_live:
                // Always uses live record index 0. While it is on air, getComeLive fetches the
                // room data first; otherwise the replay opens directly with that record's id, the
                // host's avatar and the replay URL.
                if(liveRentHouseEntity!=null) {
                    if (liveRentHouseEntity.getData().getLive_on_air().isIs_live()) {
                        getComeLive(String.valueOf(liveRentHouseEntity.getData().getLive_records().get(0).getId()));
                    } else {
                        AppUtils.getHistoryPlayAct(this,
                                liveRentHouseEntity.getData().getLive_records().get(0).getId() + "", liveRentHouseEntity.getData().getAppuser().getAvatar(),
                                liveRentHouseEntity.getData().getLive_on_air().getReplay_url());
                    }
                }
                break;
            case R.id.l_image:
                finish();
                break;
            case R.id.tv_ditu:
                // Both branches open the map screen with the displayed house name. lat_lng is
                // added only after geocoding has succeeded.
                if (mLatLng != null) {
                    Intent intent = new Intent(this, MapShowActivity.class);
                    intent.putExtra("lat_lng", mLatLng);
                    intent.putExtra("house_name",mHouseName.getText().toString().trim());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, MapShowActivity.class);
                    intent.putExtra("house_name",mHouseName.getText().toString().trim());
                    startActivity(intent);
                }
                break;
            case R.id.tv_more_house:
                // Opens SimilarityAct with the loaded record's property value and property, so
                // nothing happens before the first response.
                if(liveRentHouseEntity!=null) {
                    SimilarityAct.actionStart(this,liveRentHouseEntity.getData().getProperty_value(),liveRentHouseEntity.getData().getProperty());
                }
                break;
            case R.id.r_text:
                Bundle bundle4 = new Bundle();
                bundle4.putInt("flag",1);
                bundle4.putString("house_id",house_id);
                openActivity(EditRentHouseAct.class,bundle4);
                break;
            default:
                break;
        }
    }
    /**
     * 关注接口
     * @param houses_id
     * @param followed
     */
    protected void attention_house(int houses_id, final boolean followed){
        // followed is the state before the tap. On a success status the follower count is shown
        // from the server, the local flag becomes !followed and the icon switches. Example: with
        // isFollowed() true the request carries followed=true, and on success the flag becomes
        // false and follow_bai is loaded. live_record_id is always sent as 0.
        BNAttentionHouseParam mAttentionHouseParam=new BNAttentionHouseParam();
        mAttentionHouseParam.setHouse_id(houses_id);
        mAttentionHouseParam.setFollowed(followed);
        mAttentionHouseParam.setLive_record_id(0);
        getData("1213/android", mAttentionHouseParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1213/android",e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1213/android",response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Any status other than "100000" shows the server's msg and leaves the flag
                    // and icon unchanged.
                    if(dataJson.getString("status").equals("100000")){
                        FollowHouseEntity followHouseEntity =new Gson().fromJson(response,FollowHouseEntity.class);
                        mTvGuanzhu.setText(followHouseEntity.getData().getFollow_number()+"关注");
                        // The flag is flipped only after the server confirms, and the icon below
                        // is chosen from the new value.
                        liveRentHouseEntity.getData().setFollowed(!followed);
                        if (liveRentHouseEntity.getData().isFollowed()) {
                            Glide.with(HouseRentInfoActivity.this)
                                    .load(R.drawable.bu_attention_houes)
                                    .into(mAttentionCore);
                        } else {
                            Glide.with(HouseRentInfoActivity.this)
                                    .load(R.drawable.follow_bai)
                                    .into(mAttentionCore);
                        }

                    }else{
                        ToastMessage.showToast(HouseRentInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * 请求数据
     */
    public void getHttp(String data) {
        // Shows a progress dialog, posts data to 1212/android, and dismisses the dialog on both
        // error and response. In onResponse the dismiss follows the try block, so it still runs
        // when parsing throws, because the exception is caught.
        initProgressDialog(true,"加载中...");
       Log.i("1212/android_data",data);
        getData("1212/android",  data, new StringCallback() {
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
                        // A success status without a data object only shows a toast. The
                        // previously shown entity and views stay as they were.
                        if (dataJson.optJSONObject("data")!=null) {
                            // Gson parses the whole response, not just the data object, so
                            // LiveHouseInfoEntity mirrors the response envelope.
                            liveRentHouseEntity = new Gson().fromJson(response, LiveHouseInfoEntity.class);
                            showdata(liveRentHouseEntity);

                        } else {
                            ToastMessage.showToast(HouseRentInfoActivity.this, "数据为空");
                        }


                    } else {
                        ToastMessage.showToast(HouseRentInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dissmissProgress();
            }
        });
    }
    private ArrayList<LiveHouseInfoEntity.DataBean.ProjectImageArrBean> image_data = new ArrayList<LiveHouseInfoEntity.DataBean.ProjectImageArrBean>();
    /**
     * 展示数据
     */
    private void showdata(LiveHouseInfoEntity liveRentHouseEntity) {

        // Fills every view from the record and starts geocoding its address. The banner list,
        // imageList and listLable are rebuilt from scratch on each call, so repeated resumes do
        // not pile up entries.
        ArrayList<String> list = new ArrayList<>();

        for (int x = 0; x <liveRentHouseEntity.getData().getProject_image_arr().size(); x++) {
            list.add(liveRentHouseEntity.getData().getProject_image_arr().get(x).getProject_format_img());
        }

        mRecBanner.setImageResources(list, mAdCycleViewListener);
         String  address = liveRentHouseEntity.getData().getAddress();
         String   city_name = liveRentHouseEntity.getData().getCity_name();
        mRentZone.setText(address);
        mHouseName.setText(""+liveRentHouseEntity.getData().getProject_name());
        geocodeAddress(city_name,address);
        image_data= (ArrayList<LiveHouseInfoEntity.DataBean.ProjectImageArrBean>) liveRentHouseEntity.getData().getProject_image_arr();
        mRentArea.setText(liveRentHouseEntity.getData().getBuild_area());//面积
        mRentHousetype.setText(liveRentHouseEntity.getData().getLayout());
        mRentDirection.setText(liveRentHouseEntity.getData().getOrient());
        mRentProperty.setText(liveRentHouseEntity.getData().getProperty_value());
        // An empty or null price string shows "0" instead of blank text.
        if(TextUtils.isEmpty(liveRentHouseEntity.getData().getPrice_str())){
            mRentPrice.setText("0");
        }else{
            mRentPrice.setText(liveRentHouseEntity.getData().getPrice_str());}
        // Payment, rent type and renovation values go through Rank, which writes them into the
        // given TextView. Each is skipped when null, leaving that view's previous text.
        if(liveRentHouseEntity.getData().getPayment()!=null){
            Rank.getInstance().payment(liveRentHouseEntity.getData().getPayment(),mRentPayment);
        }
        if(liveRentHouseEntity.getData().getRent_type()!=null){
            Rank.getInstance().renttype(liveRentHouseEntity.getData().getRent_type(),mRentType); }
        if(liveRentHouseEntity.getData().getRenovation()!=null){
            Rank.getInstance().renovation(liveRentHouseEntity.getData().getRenovation(),mRentRenovation);}
        mTvGuanzhu.setText(String.valueOf(liveRentHouseEntity.getData().getFollow_number())+"关注");
        mRentNote.setText(liveRentHouseEntity.getData().getRemark());
        if (liveRentHouseEntity.getData().isFollowed()) {
            Glide.with( this )
                    .load(R.drawable.bu_attention_houes)
                    .into( mAttentionCore );
        }else {
            Glide.with( this )
                    .load(R.drawable.follow_bai)
                    .into( mAttentionCore );
        }
        imageList.clear();
        for (int y = 0; y < image_data.size(); y++) {
            imageList.add(image_data.get(y).getProject_format_img());
        }
        // The label list is emptied before refilling because it is a field that keeps its contents
        // across calls.
        if(listLable.size()>0){
            listLable.clear();
        }
        listLable.addAll(liveRentHouseEntity.getData().getHouse_label_value());
        StringBuilder sbType = new StringBuilder();
        StringBuilder sbmore = new StringBuilder();
        // Under five labels, all of them go on one line. With five or more, the first five form
        // the first line and the rest the second; for example, seven labels give five entries, a
        // newline, then two. The first branch puts two spaces after each dot, the other branch
        // one.
        if(listLable.size()<5){
            for (int i = 0; i< listLable.size();i++){

                sbType.append("·  "+listLable.get(i).toString()+"  ");
            }
            mHouseNature.setText(sbType.toString());
        }else{
            for (int i = 0; i<5;i++){
                sbType.append("· "+listLable.get(i).toString()+"  ");
            }
            for (int i = 5; i< listLable.size();i++){
                sbmore.append("· "+listLable.get(i).toString()+"  ");
            }
            mHouseNature.setText(sbType.toString()+"\n"+sbmore.toString());
        }
        // The live card is shown only when there is at least one live record; otherwise it is
        // hidden and none of its views are filled.
        if(liveRentHouseEntity.getData().getLive_records().size()>0){
            mLinearLive.setVisibility(View.VISIBLE);
            mProjectName.setText(liveRentHouseEntity.getData().getProject_name());
            // When the province name equals the city name, the card shows city plus district so
            // the name is not repeated; otherwise it shows province plus city.
            if(liveRentHouseEntity.getData().getPro_name().equals(liveRentHouseEntity.getData().getCity_name())){
                mTvAddress.setText(liveRentHouseEntity.getData().getCity_name()+" "+ liveRentHouseEntity.getData().getArea_name());
            }else{mTvAddress.setText(liveRentHouseEntity.getData().getPro_name()+" "+ liveRentHouseEntity.getData().getCity_name());}
            if(liveRentHouseEntity.getData().getLive_on_air().isHas_red_packet()){
                mRedpack.setVisibility(View.VISIBLE);
            }else{
                mRedpack.setVisibility(View.GONE);
            }
            mTvPeople.setText(liveRentHouseEntity.getData().getAppuser().getNickname());
            mHouseLiveNature.setText(liveRentHouseEntity.getData().getProperty_value());
            mTvLivePrice.setText(liveRentHouseEntity.getData().getPrice_str());
            if(liveRentHouseEntity.getData().getAppuser().getSex()!=null) {
                Rank.getInstance().sexselect(liveRentHouseEntity.getData().getAppuser().getSex(), mImageLiveSex);
            }
            mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // On air shows the live badge and pulsing point and hides the replay icon. Otherwise
            // the replay wording and play icon are shown instead.
            if(liveRentHouseEntity.getData().getLive_on_air().isIs_live()){
                mIsLive.setText("直播中");
                mPoint.setVisibility(View.VISIBLE);
                mImageLiverecordPlay.setVisibility(View.GONE);
                mTvWatch.setText("正在观看");
            }else{
                mIsLive.setText("回放");
                mPoint.setVisibility(View.GONE);
                mImageLiverecordPlay.setVisibility(View.VISIBLE);
                mTvWatch.setText("已观看");
            }
            StringBuilder sb = new StringBuilder();
            // The card repeats at most the first three labels, all on one line.
            if(listLable.size()<3){
                for (int i = 0; i< listLable.size();i++){
                    sb.append("·  "+listLable.get(i).toString()+"  ");
                }
            }else{
                for (int i = 0; i<3;i++){
                    sb.append("· "+listLable.get(i).toString()+"  ");
                }
            }
            mHouseLiveLable.setText(sb.toString());

            Glide.with(this).
                    load(liveRentHouseEntity.getData().getProject_format_img()).
                    into(mImageLiveProject);
            Glide.with(this).
                    load(liveRentHouseEntity.getData().getAppuser().getAvatar()).
                    into(mPortrait);
            // The watch count is shown with a trailing "人".
            mTvNum.setText(liveRentHouseEntity.getData().getLive_on_air().getWatch_num()+"人");
        }else{
            mLinearLive.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The Baidu geocoder is released only when it was created, which happens only when
        // MapProvider did not select AMap.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    /**
     * Labels from the latest response. showdata refills this list and reads it for both the main
     * label text and the live card.
     */
    private List<String> listLable = new ArrayList<>();
    private HouseInfoLableAdapter mRentHouseInfoLableAdapter;
    /**
     * Requests room entry data for a live record and opens PlayActivity. The two launches differ
     * only in the child stream argument: the server's list when present, otherwise an empty list.
     * A null data object shows a toast instead. Errors are only logged, and no progress dialog is
     * shown for this request.
     */
    private void getComeLive( String record_id) {
        ComeLiveRoomParam comeLiveRoomParam=new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData("1106/android",  comeLiveRoomParam.toString(), new StringCallback() {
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
                        ComeLiveEntity comeLiveEntity=new Gson().fromJson(response,ComeLiveEntity.class);
                        if(comeLiveEntity.getData()!=null) {
                            if(comeLiveEntity.getData().getChild_stream_id()!=null){
                                PlayActivity.actionStart(HouseRentInfoActivity.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,comeLiveEntity.getData().getChild_stream_id(),"","",comeLiveEntity.getData().is_first_join(),comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            }else{
                                PlayActivity.actionStart(HouseRentInfoActivity.this,
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getMix_stream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,new ArrayList<String>(),"","",comeLiveEntity.getData().is_first_join(),comeLiveEntity.getData().getAnchor_status()
                                        ,comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            }
                        }else{
                            ToastMessage.showToast(HouseRentInfoActivity.this, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast( HouseRentInfoActivity.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
