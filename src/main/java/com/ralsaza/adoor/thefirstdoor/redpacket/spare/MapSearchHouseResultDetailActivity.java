/*
 * Shows one searched house project on a map and lists the brokers linked to it. getContentViewId
 * reads the house, city and house type from the intent and prepares the marker view. initViews
 * sets up the map and the list adapter, and loadData asks the server for the project's brokers and
 * fills the shared mLiveBeans list; it relies on mHouseBean and mCity already being set, and
 * showBrokerList relies on mLiveAdapter. When the map finishes loading, the house coordinates are
 * parsed and a marker is placed there. Taps on a broker row go through mOnAdapterClick, which
 * looks the broker up in mLiveBeans by position and then calls, messages, opens details, or starts
 * or joins a live broadcast.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingLiveactivity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.InviteBrokerLiveEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.MProgressDialog;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 地图搜索楼盘结果详情，显示楼盘位置和相关经纪人
 */

public class MapSearchHouseResultDetailActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {

    @Bind(R.id.mv_map)
    MapView mvMap;
    /**
     * Map controller taken from mvMap in initMapView; it is used for the camera and the marker
     * once the map has loaded.
     */
    private BaiduMap mBaiduMap;
    /**
     * Marker view holding the project name; it stays null when the intent has no "to_latlng"
     * extra.
     */
    private View houseThird;
    private MapSearchHouseBean mHouseBean;
    private String mCity;
    private Projection mProjection;
    /**
     * 1, 2 and 3 pick the new-house, second-hand and rental info screens in onHouseClick and set
     * the label sent when inviting a broker; the intent default is 1.
     */
    private int houseType;
    /**
     * Backing list shared with mLiveAdapter. Positions reported by the adapter index into it, so
     * it is only changed by clearing and refilling it, followed by notifyDataSetChanged.
     */
    private List<HouseDetialBean.LiveListBean> mLiveBeans = new ArrayList<>();
    private MapIniviteBrokerAdapter mLiveAdapter;
    @Bind(R.id.lv_list)
    ListView lvList;
    @Bind(R.id.tv_no_brokers)
    TextView tvNoBrokers;
    private MProgressDialog mDialog;

    @Override
    protected int getContentViewId() {
        Intent intent = getIntent();
        // Without this extra, mHouseBean, mCity and houseThird stay null, and onMapLoaded places
        // no marker.
        if (intent.hasExtra("to_latlng")) {
            mHouseBean = (MapSearchHouseBean) intent.getSerializableExtra("to_latlng");
            mCity = intent.getStringExtra("city_search");
            houseType = intent.getIntExtra("house_type", 1);

            // Inflated without a parent because it is only rendered into the marker bitmap in
            // onMapLoaded.
            houseThird = LayoutInflater.from(this).inflate(R.layout.map_house_third, null);
            TextView thirdText = (TextView) houseThird.findViewById(R.id.tv_text);
            thirdText.setText(mHouseBean.getProject_name());
        }
        return R.layout.activity_map_house_result;
    }


    @Override
    protected void loadData() {

        // The request sends the city name and the project name; jsonParams is used only for the
        // log line.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.clear();
        hashMap.put("city_name", mCity);
        hashMap.put("project_name", mHouseBean.getProject_name());
        final String jsonParams = new JSONObject(hashMap).toString();
        L.e("jsonParams: " + jsonParams);
        NetUtils.mapFindHouse(hashMap, new CustomStringCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // mDialog is created in initViews; the null check skips the dialog if a request
                // begins before that.
                if (mDialog != null) {
                    mDialog.setTitle(" 正在搜索相关经纪人");
                    mDialog.show();
                }
            }

            @Override
            public void onError() {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // A failed request looks the same as an empty result: the list is hidden and the
                // no-brokers label is shown.
                lvList.setVisibility(View.GONE);
                tvNoBrokers.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSucess(String data) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                HouseDetialBean houseDetialBean = JsonUtils.toBean(data, HouseDetialBean.class);
                showBrokerList(houseDetialBean);

            }
        });
    }

    /**
     * A non-empty live_list replaces the shared list's contents and shows the list; an empty or
     * null live_list shows the no-brokers label. A null bean, such as data that fails to parse,
     * leaves both views as they were, including any earlier list.
     */
    private void showBrokerList(HouseDetialBean houseDetialBean) {
        if (houseDetialBean != null) {
            List<HouseDetialBean.LiveListBean> live_list = houseDetialBean.getLive_list();
            if (live_list != null && live_list.size() > 0) {
                mLiveBeans.clear();
                mLiveBeans.addAll(live_list);
                mLiveAdapter.notifyDataSetChanged();
                lvList.setVisibility(View.VISIBLE);
                tvNoBrokers.setVisibility(View.GONE);
            } else {
                lvList.setVisibility(View.GONE);
                tvNoBrokers.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        mDialog = new MProgressDialog(this, false);

        // The map is display-only: it takes neither focus nor input, and initMapView also hides
        // the zoom controls and turns off overlooking gestures.
        mvMap.setFocusable(false);
        mvMap.setEnabled(false);
        initMapView();

        //经纪人列表
        mLiveAdapter = new MapIniviteBrokerAdapter(this, mLiveBeans, R.layout.item_inivite_brloker);
        lvList.setAdapter(mLiveAdapter);
        mLiveAdapter.setOnAdapterClickListener(mOnAdapterClick);

    }

    /**
     * Every callback indexes mLiveBeans with the adapter position, which matches because the
     * adapter renders that same list.
     */
    private MapIniviteBrokerAdapter.OnAdapterClickListener mOnAdapterClick = new MapIniviteBrokerAdapter.OnAdapterClickListener() {
        @Override
        public void onPalyingClick(int postion) {
            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);
            L.e("onPalyingClick: " + bean.getIs_live());

            getComeLive(bean.getLive_record_id());
        }

        @Override
        public void onInviteClick(int postion) {

            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);
            L.e("onInviteClick: " + bean.getNickname());

            initBrokerZhiBo(bean);
        }

        @Override
        public void onPhoneClick(int postion) {

            // The stored uid defaults to an empty string, so the equals call below has a non-null
            // receiver; comparing it with the broker's uuid stops users from calling themselves.
            String strUid = PreferencesUtils.getString(MapSearchHouseResultDetailActivity.this, "uid", "");
            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);

            String phoneNum = bean.getSecret_mobile();
            // Only a null number is rejected here; any other string is passed on to RingUp.
            if (phoneNum == null) {
                ToastMessage.showToast(MapSearchHouseResultDetailActivity.this, "电话号码为空！");
            } else {
                if (strUid.equals(bean.getUuid())) {
                    ToastMessage.showToast(MapSearchHouseResultDetailActivity.this, "请勿呼叫自己");
                } else {
                    RingUp.getInstance().callPhone(MapSearchHouseResultDetailActivity.this, phoneNum);
                }

            }
        }

        @Override
        public void onMessageClick(int postion) {
            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);

            String strUid = PreferencesUtils.getString(getApplicationContext(), "uid", "");
            if (strUid.equals(bean.getUuid())) {
                ToastMessage.showToast(getApplicationContext(), "请勿向自己发送消息");
            } else {
                // The chat target is the broker uid as text, not the uuid used for the self check.
                RongIM.getInstance().startPrivateChat(MapSearchHouseResultDetailActivity.this, String.valueOf(bean.getBroker_uid()), bean.getNickname());
            }
        }

        @Override
        public void onHeaderImageClick(int postion) {

            String strUid = PreferencesUtils.getString(getApplicationContext(), "uid", "");
            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);
            // Tapping your own avatar does nothing; otherwise the isDetail preference is set to
            // true before the broker detail screen starts.
            if (!strUid.equals(bean.getUuid())) {
                int userid = bean.getBroker_uid();
                Intent intent = new Intent(getApplicationContext(), BNBorkerDetailActivity.class);
                intent.putExtra("broker_id", userid);
                PreferencesUtils.putBoolean(getApplicationContext(), "isDetail", true);
                startActivity(intent);
            }
        }

        @Override
        public void onSeeBackPlayClick(int postion) {

            // The playback label opens the same broker detail screen as the avatar, but without
            // the self check and without setting isDetail.
            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);
            int userid = bean.getBroker_uid();
            Intent intent = new Intent(getApplicationContext(), BNBorkerDetailActivity.class);
            intent.putExtra("broker_id", userid);
            startActivity(intent);

        }

        @Override
        public void onHouseClick(int postion) {
            HouseDetialBean.LiveListBean bean = mLiveBeans.get(postion);

            Bundle bundle = new Bundle();
            Intent intent = null;
            bundle.putString("house_id", "" + bean.getHouse_id());
            bundle.putString("map", "map");
            // Every branch gets the same bundle, house_id as text plus a "map" entry; houseType
            // picks the screen: 1 new house, 2 second-hand, 3 rental.
            switch (houseType) {
                case 1:
                    intent = new Intent(getApplicationContext(), HouseNewInfoActivity.class);
                    break;
                case 2:
                    intent = new Intent(getApplicationContext(), HouseOldInfoActivity.class);
                    break;
                case 3:
                    intent = new Intent(getApplicationContext(), HouseRentInfoActivity.class);
                    break;
            }

            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    private void initMapView() {
        mvMap.showZoomControls(false);
        mBaiduMap = mvMap.getMap();
        // Registers this activity so that onMapLoaded runs once the map is ready; the camera move
        // and the marker are done there, not in initViews.
        mBaiduMap.setOnMapLoadedCallback(this);

        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
    }

    @Override
    protected void initEvents() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The map view receives the activity's pause and resume calls so that its rendering
        // follows the activity lifecycle.
        mvMap.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvMap.onResume();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class's onDestroy, and then the reference is
        // dropped.
        mvMap.onDestroy();
        mvMap = null;
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mvMap, lvList and tvNoBrokers from the content view; these fields are null until
        // this line runs.
        ButterKnife.bind(this);
    }

    /**
     * Builds a map status with the given zoom and sets a centre only when potison is not null,
     * then applies it at once without animation.
     */
    private void zoomToPotison(LatLng potison, float zoom) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(zoom);
        if (potison != null) {
            builder.target(potison);
        }
        MapStatus mapStatus = builder.build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * 地图加载回调
     */
    @Override
    public void onMapLoaded() {
        mProjection = mBaiduMap.getProjection();

        if (mHouseBean != null) {
            String lat = mHouseBean.getLat();
            String lng = mHouseBean.getLng();
            // Coordinates arrive as strings; when either one fails to parse, latLng is null and
            // neither the zoom nor the marker is applied.
            LatLng latLng = getLatLng(lat, lng);

            if (latLng != null) {
                // Centres the map on the house at this fixed zoom, then adds a marker drawn from
                // the houseThird view.
                zoomToPotison(latLng, 15.074501f);
                mBaiduMap.addOverlay(
                        new MarkerOptions().position(latLng)
                                .icon(BitmapDescriptorFactory.fromView(houseThird)));

            }
        }


    }

    /**
     * Any parse failure, including null or non-numeric text, is swallowed and gives null. Example:
     * "31.2" and "121.5" give LatLng(31.2, 121.5); "abc" gives null.
     */
    private LatLng getLatLng(String lat, String lng) {
        LatLng latLng = null;
        try {
            Double latitude = Double.valueOf(lat);
            Double lngitude = Double.valueOf(lng);
            latLng = new LatLng(latitude, lngitude);
        } catch (Exception e) {
        }
        return latLng;

    }

    /**
     * 邀请经纪人直播
     */
    private void initBrokerZhiBo(final HouseDetialBean.LiveListBean bean) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.clear();

        // Both ids are sent as text, built by string concatenation.
        parmas.put("house_id", "" + bean.getHouse_id());
        parmas.put("broker_uid", "" + bean.getBroker_uid());

        NetUtils.request("1168/android", parmas, new CustomStringCallBack() {
            @Override
            public void onError() {
                // A failed invite is only logged; the user sees no message.
                L.e("onError");
            }

            @Override
            public void onSucess(String data) {
                L.e("request： " + data);

                InviteBrokerLiveEntity.DataBean dataBean = JsonUtils.toBean(data, InviteBrokerLiveEntity.DataBean.class);

                // On a parsed reply, the waiting screen starts with the broker's details, the
                // live_record_id from the reply, the origin "map" and a label from houseType: 1
                // gives new house, 2 gives second-hand, and any other value gives rental.
                if (dataBean != null) {
                    String houseTypeName=houseType==1?"新房":houseType==2?"二手房":"租房";
                    WaitingLiveactivity.actionStart(MapSearchHouseResultDetailActivity.this, bean.getBroker_uid(),
                            bean.getNickname(), bean.getAvatar_image(), bean.getLevel(),
                            "" + dataBean.getLive_record_id(), "map", houseTypeName,
                            bean.getProject_name(), bean.getSex(), "");
                }
            }
        });
    }

    /**
     * 进入直播间
     */
    private void getComeLive(final String record_id) {

        Map<String, String> pamras = new HashMap<>();
        pamras.clear();
        // record_id is the live record of the tapped broker entry.
        pamras.put("live_record_id", record_id);
        NetUtils.request("1106/android", pamras, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {

                ComeLiveEntity.DataBean dataBean = JsonUtils.toBean(data, ComeLiveEntity.DataBean.class);

                if (dataBean != null) {
                    // The live room opens only when the reply carries a child stream id; with
                    // none, nothing happens, while a reply that fails to parse shows a toast
                    // instead.
                    if (dataBean.getChild_stream_id() != null) {
                        BN_PlayActivity.actionStart(MapSearchHouseResultDetailActivity.this, dataBean.getChannel_id(),
                                dataBean.getStream_id(), dataBean.getChatroom_id(),
                                dataBean.getApp_uid(), dataBean.getApp_nickname(), record_id,
                                dataBean.getChild_stream_id(), "", "",
                                dataBean.is_first_join(), dataBean.getAnchor_status(),
                                dataBean.getAdvert_rand_id(), dataBean.getAvatar(),
                                dataBean.getHouse_id(), dataBean.is_extern(), dataBean.getExtern_stream_id());
                    }
                } else {
                    ToastMessage.showToast(getApplicationContext(), "数据为空");

                }
            }
        });


    }
}
