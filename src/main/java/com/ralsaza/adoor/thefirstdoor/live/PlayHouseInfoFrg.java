/*
 * Shows the details of one house for a live-stream screen and lets the user follow or unfollow it.
 * loadData reads house_id and live_record_id from the arguments and requests the house info. The
 * JSON reply is parsed into mBNLiveInfo and, depending on house_type, fills one of three views:
 * the rental block through show_housedata, the topic block plus the shared block, or the shared
 * block alone through show_data. Both fill paths start geocoding the address so the map link gets
 * coordinates, and both add to the URL lists that the gallery taps hand to ImagePhotosActivity.
 * The follow checkbox sends a request and then recomputes the shown follower count from the loaded
 * record.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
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
import com.ralsaza.adoor.thefirstdoor.activity.ImagePhotosActivity;
import com.ralsaza.adoor.thefirstdoor.activity.SimilarityAct;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BNAttentionHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LiveHouseInfoParam;
import com.ralsaza.adoor.thefirstdoor.entity.BNLiveHouseInfoEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.MapShowActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.OnGetGeoCoderResultListenerAdapter;
import com.ralsaza.adoor.thefirstdoor.utils.AMapGeocode;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.MapCoordTransform;
import com.ralsaza.adoor.thefirstdoor.utils.MapProvider;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.LiveCompany_listAdapter;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.Livehouse_listAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class PlayHouseInfoFrg extends BaseFaragment {

    @Bind(R.id.houses_name) TextView mHousesName;
    @Bind(R.id.attention_num) TextView mAttentionNum;
    @Bind(R.id.show_pic) RelativeLayout mShowPic;
    @Bind(R.id.attention_core) CheckBox mAttentionCore;
    @Bind(R.id.company_pct) HorizontalScrollView mCompanyPct;
    @Bind(R.id.address_tv) TextView mAddressTv;
    @Bind(R.id.house_address) TextView mHouseAddress;
    @Bind(R.id.live_housetype_tv) TextView mLiveHousetypeTv;
    @Bind(R.id.live_houses_type) TextView mLiveHousesType;
    @Bind(R.id.live_mosthouse_arrow) ImageView mLiveMosthouseArrow;
    @Bind(R.id.developers_tv) TextView mDevelopersTv;
    @Bind(R.id.company_name) TextView mCompanyName;
    @Bind(R.id.company_name_pic) HorizontalListView mCompanyNamePic;
    @Bind(R.id.covered_area) TextView mCoveredArea;
    @Bind(R.id.more_live_ll) LinearLayout mMoreLiveLl;
    @Bind(R.id.more_live_hsv) HorizontalListView mMoreLiveHsv;
    @Bind(R.id.selling_price) TextView mSellingPrice;
    @Bind(R.id.house_sign) TextView mHouseSign;
    @Bind(R.id.renting_address_tv) TextView mRentingAddressTv;
    @Bind(R.id.renting_house_address) TextView mRentingHouseAddress;
    @Bind(R.id.up_arrow) ImageView mUpArrow;
    @Bind(R.id.property_type) TextView mPropertyType;
    @Bind(R.id.rent_type) TextView mRentType;
    @Bind(R.id.pay_type) TextView mPayType;
    @Bind(R.id.area) TextView mArea;
    @Bind(R.id.orientation) TextView mOrientation;
    @Bind(R.id.fitment) TextView mFitment;
    @Bind(R.id.house_type) TextView mHouseType;
    @Bind(R.id.remark) TextView mRemark;
    @Bind(R.id.id_gallery) LinearLayout mIdGallery;
    @Bind(R.id.house_ll) LinearLayout mHouseLl;
    @Bind(R.id.House_type_images) ImageView mHouseTypeImages;
    @Bind(R.id.tv_see_map) TextView tvSeeMap;
    @Bind(R.id.rank_ll) LinearLayout mRankLl;
    @Bind(R.id.most_house_hiht) TextView mMostHouseHiht;
    @Bind(R.id.rent_num) TextView mRentNum;
    @Bind(R.id.layout_img) LinearLayout mLayoutImg;
    @Bind(R.id.remark_new) TextView mRemarkNew;
    @Bind(R.id.topic_tv) TextView topicTv;
    @Bind(R.id.topic_ll) LinearLayout topicLl;

    /**
     * Both lists are filled during show_data or show_housedata and sent as the "imageshow" extra.
     * imageList holds layout image URLs and houseimageList holds project image URLs.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    public ArrayList<String> houseimageList = new ArrayList<>();
    private BNLiveHouseInfoEntity mBNLiveInfo;
    /**
     * This is parsed from the arguments in loadData and is also the id the follow checkbox sends,
     * so follow requests target the argument id rather than the id in the reply.
     */
    private int house_id;
    private LiveCompany_listAdapter mHorizontalScrollViewAdapter;
    private Livehouse_listAdapter mMoreRecordsAdapter;
    /**
     * This holds the id from the last successful reply. loadData falls back to it when the
     * arguments carry a house_id of 0.
     */
    private int loadedHouseId;
    private String live_record_id;

    private LayoutInflater mInflater;

    /**
     * is_companylist records whether the developer picture list is expanded. is_comanylist_null is
     * set when the reply has no developer images, and while it is true the expand toggle does
     * nothing.
     */
    private boolean is_companylist = false;
    private boolean is_comanylist_null = false;

    /**
     * True while show_data sets the follow box from the loaded record, so the listener sends
     * nothing.
     */
    private boolean mSettingFollowState = false;

    /**
     * This is written by whichever geocoder answers and stays null until then. The map click adds
     * it to the intent only when it is non-null.
     */
    private LatLng mLatLng;

    /**
     * This is the Baidu result callback, registered in initViews only when geoCoder exists.
     */
    private OnGetGeoCoderResultListener mOnGeoListener = new OnGetGeoCoderResultListenerAdapter() {
        @Override public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            // A null result, or a result without a location, is only logged. mLatLng keeps its
            // earlier value and the map link stays disabled.
            if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
                L.e("location; " + (geoCodeResult == null));
                return;
            }
            LatLng location = geoCodeResult.getLocation();
            if (null != location) {
                L.e("location; " + location);
                mLatLng = location;
                // The null check is needed because the geocode reply can arrive after
                // onDestroyView has unbound and nulled tvSeeMap.
                if (tvSeeMap != null) {
                    tvSeeMap.setEnabled(true);
                }
            } else {
                L.e("location; " + location);
            }
        }
    };

    /**
     * The Baidu GeoCoder is created only when MapProvider does not choose AMap. Under AMap it
     * stays null, so the code that uses it first checks either the provider or null.
     */
    private GeoCoder geoCoder = MapProvider.useAMap() ? null : GeoCoder.newInstance();


    /**
     * Binds the views and registers with EventBus. onDestroyView undoes both, so the two calls
     * have to stay paired.
     */
    @Override protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_live_house_info;
    }

    @Override protected void loadData() {
        mInflater = LayoutInflater.from(getActivity());
        // Integer.parseInt throws NumberFormatException if the house_id argument is missing or not
        // numeric, and nothing here catches it.
        house_id = Integer.parseInt(getArguments().getString("house_id"));
        live_record_id = getArguments().getString("live_record_id");

        // A house_id of 0 means no id was passed. loadedHouseId is still 0 on the first load, so in that
        // case no request is sent.
        if (house_id != 0) {
            this.getHouse_info(house_id);
        } else if (loadedHouseId != 0) {
            this.getHouse_info(loadedHouseId);
        }
    }

    /**
     * These listeners read bound fields, so this must run after the views are bound. They also
     * read mBNLiveInfo, which is only set once a reply has arrived.
     */
    @Override protected void initViews() {
        // Each tap flips between showing the developer pictures with the up arrow and hiding them
        // with the down arrow. The first tap expands the list, because is_companylist starts
        // false.
        mShowPic.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!is_comanylist_null) {
                    if (is_companylist) {
                        mCompanyNamePic.setVisibility(View.GONE);
                        mUpArrow.setBackgroundResource(R.mipmap.bn_live_down);
                        is_companylist = false;
                    } else {
                        mCompanyNamePic.setVisibility(View.VISIBLE);
                        mUpArrow.setBackgroundResource(R.mipmap.bn_live_up);
                        is_companylist = true;
                    }
                }
            }
        });
        /*点击关注*/
        mAttentionCore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When show_data sets the checkbox from the record, it raises this flag so that no
                // follow request goes out.
                if (mSettingFollowState) {
                    return;
                }
                // The flag passed to attention_house is the state before the tap: checking sends
                // false (not yet followed) and unchecking sends true. No request is sent without a
                // live_record_id, because attention_house parses that value as an integer.
                if (isChecked) {
                    if (!TextUtil.isEmpty(live_record_id)) {
                        attention_house(house_id, false);//关注
                    }
                } else {
                    if (!TextUtil.isEmpty(live_record_id)) {
                        attention_house(house_id, true);//取消关注
                    }
                }
            }
        });

        /*更多直播点击事件*/
        mMoreLiveHsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes live_records, the same list given to mMoreRecordsAdapter. The
                // tapped record's id is opened for playback along with the host avatar and the
                // replay URL of live_on_air, and then the hosting activity is closed.
                AppUtils.getHistoryPlayAct(getActivity(),
                        mBNLiveInfo.getData().getLive_records().get(position).getId() + "",
                        mBNLiveInfo.getData().getAppuser().getAvatar(),
                        mBNLiveInfo.getData().getLive_on_air().getReplay_url());
                getActivity().finish();
            }
        });

        mCompanyNamePic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


        /*同类直播房屋*/
        mMostHouseHiht.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens the similar-house screen with property_value and property taken from the
                // loaded record.
                SimilarityAct.actionStart(getActivity(), mBNLiveInfo.getData().getProperty_value(),
                        mBNLiveInfo.getData().getProperty());

            }
        });

        /*房屋类型*/
        mHouseTypeImages.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Passes every layout image URL, starting at "0". The position is sent as a
                // string, not an int.
                Intent intent1 = new Intent(getActivity(), ImagePhotosActivity.class);
                intent1.putStringArrayListExtra("imageshow", imageList);
                intent1.putExtra("position", "0");
                startActivity(intent1);
            }
        });

        /*项目相册*/

        mIdGallery.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent1 = new Intent(getActivity(), ImagePhotosActivity.class);
                intent1.putStringArrayListExtra("imageshow", houseimageList);
                intent1.putExtra("position", "0");
                startActivity(intent1);
            }
        });

        /*看地图*/
        tvSeeMap.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The map screen opens in both cases, and lat_lng is attached only once geocoding
                // has succeeded.
                if (mLatLng != null) {
                    Intent intent2 = new Intent(v.getContext(), MapShowActivity.class);
                    intent2.putExtra("lat_lng", mLatLng);
                    intent2.putExtra("house_name", mHousesName.getText().toString().trim());
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(v.getContext(), MapShowActivity.class);
                    intent2.putExtra("house_name", mHousesName.getText().toString().trim());
                    startActivity(intent2);
                }
            }
        });
        // Only the Baidu path needs a listener registered here. The AMap path passes its own
        // callback with each request in geocodeAddress.
        if (geoCoder != null) {
            geoCoder.setOnGetGeoCodeResultListener(mOnGeoListener);
        }
    }



    /**
     * Resolves the address asynchronously, through either Baidu or AMap depending on MapProvider.
     * Either way, success stores mLatLng and enables tvSeeMap, and failure leaves both unchanged.
     */
    private void geocodeAddress(String city, String address) {
        if (!MapProvider.useAMap()) {
            geoCoder.geocode(new GeoCodeOption().city(city).address(address));
        } else {
            AMapGeocode.geocode(getActivity(), city, address, new AMapGeocode.CoordinateCallback() {
                // The AMap result arrives as the coordinate named bd09 and is wrapped in the same
                // LatLng type that the Baidu path stores, so the map screen receives a single
                // format.
                @Override public void onSuccess(MapCoordTransform.Coordinate bd09) {
                    mLatLng = new LatLng(bd09.latitude, bd09.longitude);
                    if (tvSeeMap != null) {
                        tvSeeMap.setEnabled(true);
                    }
                }
                @Override public void onError(int errorCode) {
                    L.e("AMap geocode failed: " + errorCode);
                }
            });
        }
    }

    /**
     * Undoes initView in reverse. After ButterKnife.unbind the view fields are null, which later
     * callbacks must take into account.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The request goes out under the key "1212/android" with the param's toString as its body. On
     * a network error the failure is only logged and the screen stays empty.
     */
    public void getHouse_info(int mhouse_id) {
        LiveHouseInfoParam mLiveHouseInfo = new LiveHouseInfoParam();
        mLiveHouseInfo.setHouse_id(mhouse_id);
        Log.d("1212/android", mLiveHouseInfo.toString());
        this.getData("1212/android", mLiveHouseInfo.toString(), new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                Log.i("1212/android", e.toString());

            }

            @Override public void onResponse(String response, int id) {
                Log.i("1212/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only a status equal to "100000" leads to parsing the body. Any other status
                    // shows the reply's msg field as a toast.
                    if (dataJson.getString("status").equals("100000")) {
                        mBNLiveInfo = new Gson().fromJson(response, BNLiveHouseInfoEntity.class);
                        // Stored before the views are filled, so a later loadData with a zero
                        // argument can reload this house even if filling throws.
                        loadedHouseId = mBNLiveInfo.getData().getId();
                        //如果是房屋
                        if (mBNLiveInfo.getData().getHouse_type() == 3) {
                            mRankLl.setVisibility(View.VISIBLE);
                            show_housedata(mBNLiveInfo);
                        } else if (mBNLiveInfo.getData().getHouse_type() == 4) {
                            topicLl.setVisibility(View.VISIBLE);
                            show_data(mBNLiveInfo);//开盘话题数据
                            show_TopicData(mBNLiveInfo);
                        } else {
                            mHouseLl.setVisibility(View.VISIBLE);
                            show_data(mBNLiveInfo);//展示新房数据
                        }

                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void show_TopicData(BNLiveHouseInfoEntity mBNLiveInfo) {
        // Concatenating with "" turns a null remark into the text "null" rather than throwing.
        topicTv.setText(mBNLiveInfo.getData().getRemark() + "");
    }

    /**
     * Fills the shared fields, which are name, labels, follower count, gallery, layout image,
     * address, developer, area, live records, price and follow state, and starts geocoding. With a
     * null entity it only shows a toast.
     */
    private void show_data(BNLiveHouseInfoEntity mBNLiveinfo) {
        if (mBNLiveinfo != null) {
            String city_name = mBNLiveinfo.getData().getCity_name();
            mHousesName.setText(mBNLiveinfo.getData().getProject_name());    //项目名字
            //项目标签 前三个
            if (mBNLiveinfo.getData().getHouse_label() != null
                    && mBNLiveinfo.getData().getHouse_label_value().size() > 0) {
                int i = 0;
                String title_name = "";
                // The first three labels are joined by "·" and each later one starts on a new
                // line. For example, labels A, B, C, D become "·A·B·C\n·D".
                for (String title : mBNLiveinfo.getData().getHouse_label_value()) {
                    if (++i < 4) {
                        title_name = title_name + "·" + title;
                    } else {
                        title_name = title_name + "\n·" + title;
                    }
                }
                mHouseSign.setText(title_name);
            }
            // The count is shown as given by the server followed by "关注". attention_house later
            // recomputes it from the same field.
            mAttentionNum.setText(mBNLiveinfo.getData().getFollow_number() + "" + "关注");            //关注数

            /*房屋项目照片列表*/
            for (int i = 0; i < mBNLiveinfo.getData().getProject_image_arr().size(); i++) {
                View view =
                        mInflater.inflate(R.layout.live_house_picitem, mIdGallery, false);
                ImageView img = (ImageView) view.findViewById(R.id.ig_housepic);
                // The load uses the application context rather than the fragment, with corners
                // rounded by radius 10, margin 0 on all corners, and a 1000 ms crossfade.
                Glide.with(MyApplication.mContext)
                        .load(mBNLiveinfo.getData().getProject_image_arr().get(i)
                                .getProject_format_img())
                        .bitmapTransform(new RoundedCornersTransformation(MyApplication.mContext,
                                10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .crossFade(1000)
                        .into(img);
                mIdGallery.addView(view);
            }
            // The same URLs are collected separately so that a gallery tap can send the whole list
            // to ImagePhotosActivity.
            for (BNLiveHouseInfoEntity.DataBean.ProjectImageArrBean liveRecordsBean : mBNLiveinfo.getData()
                    .getProject_image_arr()) {
                houseimageList.add(liveRecordsBean.getProject_format_img());//项目列表的数据
            }

            //房屋布局列表
            if (mBNLiveinfo.getData().getLayout_image_arr() != null && mBNLiveinfo.getData()
                    .getLayout_image_arr()
                    .size() > 0) {
                // Only the first layout image is shown, but every layout URL is collected for the
                // viewer. With no layout images the block is hidden and imageList is left
                // unchanged.
                mLayoutImg.setVisibility(View.VISIBLE);
                Glide.with(MyApplication.mContext)
                        .load(mBNLiveinfo.getData().getLayout_image_arr().get(0).getLayout_format_img())
                        .bitmapTransform(new RoundedCornersTransformation(MyApplication.mContext,10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .crossFade(1000)
                        .into(mHouseTypeImages);
                for (BNLiveHouseInfoEntity.DataBean.LayoutImageArrBean liveRecordsBean : mBNLiveinfo.getData()
                        .getLayout_image_arr()) {
                    imageList.add(liveRecordsBean.getLayout_format_img());//布局列表的数据
                }
            }else{
                mLayoutImg.setVisibility(View.GONE);
            }


            String address_str1 = mBNLiveinfo.getData().getAddress_str();
            // The call starts before the address text is set. The result arrives later through the
            // callback, which is why the map link is enabled there and not here.
            geocodeAddress(city_name, address_str1);

            mHouseAddress.setText(address_str1);
            mLiveHousesType.setText(mBNLiveinfo.getData().getProperty_value());
            mCompanyName.setText(mBNLiveinfo.getData().getDeveloper());
            // Developer images set up the adapter and the arrow. Without them the arrow is hidden
            // and the toggle in initViews is disabled.
            if (mBNLiveinfo.getData().getImageFromDeveloper() != null && mBNLiveinfo.getData().getImageFromDeveloper().size() > 0) {
                mUpArrow.setVisibility(View.VISIBLE);
                is_comanylist_null = false;
                mHorizontalScrollViewAdapter = new LiveCompany_listAdapter(getActivity(),
                        mBNLiveinfo.getData().getImageFromDeveloper());
                mCompanyNamePic.setAdapter(mHorizontalScrollViewAdapter);
            } else {
                mUpArrow.setVisibility(View.GONE);
                is_comanylist_null = true;
            }
            mCoveredArea.setText(mBNLiveinfo.getData().getBuild_area());


            if (mBNLiveinfo.getData().getLive_records() != null && mBNLiveinfo.getData()
                    .getLive_records()
                    .size() > 0) {
                mMoreLiveLl.setVisibility(View.VISIBLE);
                mMoreRecordsAdapter = new Livehouse_listAdapter(getActivity(), mBNLiveinfo.getData()
                        .getLive_records(), mBNLiveinfo.getData().getProject_format_img());
                mMoreLiveHsv.setAdapter(mMoreRecordsAdapter);
            } else {
                mMoreLiveLl.setVisibility(View.GONE);
            }

            mSellingPrice.setText(mBNLiveinfo.getData().getPrice_str());
            // The flag must stay raised across both setChecked branches and be cleared afterwards.
            // Otherwise setting the box from the record would send a follow or unfollow request.
            mSettingFollowState = true;
            if (mBNLiveinfo.getData().isFollowed()) {
                mAttentionCore.setChecked(true);
            } else {
                mAttentionCore.setChecked(false);
            }
            mSettingFollowState = false;
        } else {
            ToastMessage.showToast(getActivity(), "系统繁忙，请重试");
        }
    }

    /**
     * Fills the rental fields and starts geocoding. Unlike show_data, it does not touch the follow
     * checkbox or the developer list, and it always hides the more-live block.
     */
    private void show_housedata(BNLiveHouseInfoEntity mBNLiveinfo) {
        String city_name = mBNLiveinfo.getData().getCity_name();
        String address_str = mBNLiveinfo.getData().getAddress_str();
        geocodeAddress(city_name, address_str);

        mHousesName.setText(mBNLiveinfo.getData().getProject_name());    //项目名字
        //项目标签 前三个
        if (mBNLiveinfo.getData().getHouse_label() != null
                && mBNLiveinfo.getData().getHouse_label_value().size() > 0) {
            int i = 0;
            String title_name = "";
            for (String title : mBNLiveinfo.getData().getHouse_label_value()) {
                if (++i < 4) {
                    title_name = title_name + "·" + title;
                } else {
                    title_name = title_name + "\n·" + title;
                }
            }
            mHouseSign.setText(title_name);
        }
        mAttentionNum.setText(mBNLiveinfo.getData().getFollow_number() + "" + "关注");            //关注数

        //项目照片列表
        for (int i = 0; i < mBNLiveinfo.getData().getProject_image_arr().size(); i++) {
            View view = mInflater.inflate(R.layout.live_house_picitem, mIdGallery, false);
            ImageView img = (ImageView) view.findViewById(R.id.ig_housepic);
            Glide.with(MyApplication.mContext)
                    .load(mBNLiveinfo.getData().getProject_image_arr().get(i).getProject_format_img())
                    .bitmapTransform(new RoundedCornersTransformation(MyApplication.mContext,
                            10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade(1000)
                    .into(img);
            mIdGallery.addView(view);
        }
        for (BNLiveHouseInfoEntity.DataBean.ProjectImageArrBean liveRecordsBean : mBNLiveinfo.getData()
                .getProject_image_arr()) {
            houseimageList.add(liveRecordsBean.getProject_format_img());//项目列表的数据
        }

        mRentingHouseAddress.setText(mBNLiveinfo.getData().getAddress_str());
        mPropertyType.setText(mBNLiveinfo.getData().getProperty_value());
        mRentNum.setText(mBNLiveinfo.getData().getPrice_str());
        // Payment codes map to Chinese labels. An unrecognised or null code leaves mPayType with
        // whatever text the layout gave it, and the same holds for rent type and renovation below.
        if ("month".equals(mBNLiveinfo.getData().getPayment())) {
            mPayType.setText("月付");
        } else if ("season".equals(mBNLiveinfo.getData().getPayment())) {
            mPayType.setText("季付");
        } else if ("half".equals(mBNLiveinfo.getData().getPayment())) {
            mPayType.setText("半年付");
        } else if ("year".equals(mBNLiveinfo.getData().getPayment())) {
            mPayType.setText("年付");
        }
        if ("all".equals(mBNLiveinfo.getData().getRent_type())) {
            mRentType.setText("不限");
        } else if ("entire".equals(mBNLiveinfo.getData().getRent_type())) {
            mRentType.setText("整租");
        } else if ("joint".equals(mBNLiveinfo.getData().getRent_type())) {
            mRentType.setText("合租");
        }
        mArea.setText(mBNLiveinfo.getData().getBuild_area());
        mOrientation.setText(mBNLiveinfo.getData().getOrient());
        if ("hardcover".equals(mBNLiveinfo.getData().getRenovation())) {
            mFitment.setText("精装");
        } else if ("paperback".equals(mBNLiveinfo.getData().getRenovation())) {
            mFitment.setText("简装");
        } else if ("paperback".equals(mBNLiveinfo.getData().getRenovation())) {
            mFitment.setText("毛胚");
        }
        mHouseType.setText(mBNLiveinfo.getData().getLayout());
        mRemark.setText(mBNLiveinfo.getData().getRemark());

        mMoreLiveLl.setVisibility(View.GONE);
    }

    /**
     * followed is the state before the change: true asks to unfollow and false asks to follow. The
     * request is keyed "1213/android".
     */
    protected void attention_house(int house_id, boolean followed) {
        BNAttentionHouseParam mAttentionHouseParam = new BNAttentionHouseParam();
        mAttentionHouseParam.setHouse_id(house_id);
        mAttentionHouseParam.setFollowed(followed);
        // Integer.valueOf throws NumberFormatException for a non-numeric live_record_id. The
        // checkbox listener only screens out empty values.
        mAttentionHouseParam.setLive_record_id(Integer.valueOf(live_record_id));
        final boolean wasFollowed = followed;
        this.getData("1213/android", mAttentionHouseParam.toString(), new StringCallback() {
            @Override public void onError(Call call, Exception e, int id) {
                Log.i("1213/android", e.toString());

            }

            @Override public void onResponse(String response, int id) {
                Log.i("1213/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {

                        // The count is rebuilt from the loaded record so that repeated taps do not
                        // drift. For example, with follow_number "12" and isFollowed true the base
                        // is 11: an unfollow shows 11 and a follow shows 12.
                        int baseCount = Integer.parseInt(mBNLiveInfo.getData().getFollow_number())
                                - (mBNLiveInfo.getData().isFollowed() ? 1 : 0);
                        mAttentionNum.setText(
                                baseCount + (wasFollowed ? 0 : 1) + "" + "关注");            //关注数
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds the fields to the root produced by the base class, so that views are available to the
     * base class's later lifecycle steps.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
