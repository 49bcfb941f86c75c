/*
 * Shows a pageable list of trailer entries filtered by city and house type. It offers
 * pull-to-refresh and load-more, a segment control that picks the type, and item taps that open a
 * detail screen. Segment changes, city events, becoming visible, a handler message and a "delete"
 * event all reset page to 1 and call getForeshow, while load-more advances page. getForeshow's
 * callback stops the list indicators and drops responses whose filters no longer match the fields.
 * It then replaces or appends listData and notifies the adapter.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.ForeNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TopicInfoActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.BNHomeForeshowAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HomeForeshowParam;
import com.ralsaza.adoor.thefirstdoor.entity.EventInfo;
import com.ralsaza.adoor.thefirstdoor.entity.ForesShowEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityIdBean;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.listener.NoDoubleItemClickListener;
import com.ralsaza.adoor.thefirstdoor.view.SegmentControlView;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class BNForesShowFrg extends BaseFaragment implements XListView.IXListViewListener {

    @Bind(R.id.recycleview)
    XListView mListview;
    @Bind(R.id.segentcontrolview)
    SegmentControlView mSegentcontrolview;

    private BNHomeForeshowAdapter mHomeForshowAdapter = null;
    /**
     * Type filter sent with each request. It is "" for all, or "new", "rent", "second" or "topics"
     * as chosen on the segment control.
     */
    private String house_type = "";
    private ArrayList<ForesShowEntity.DataBean> listData = new ArrayList<>();
    /**
     * Page of the latest request. Every reload path resets it to 1, and only load-more advances
     * it.
     */
    private int page = 1;
    /**
     * Replaced by the city id of each CityIdBean event.
     */
    private String city_id = "90001";
    private Handler handler = new Handler();


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.bnhome_frg_foreshow;
    }

    @Override
    protected void loadData() {
        //获取预告片
        getForeshow(page,city_id,house_type);
    }


    @Override
    protected void initViews() {
        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        // mHandler, whose message with what 1000 triggers onRefresh, is handed to the adapter.
        mHomeForshowAdapter = new BNHomeForeshowAdapter(listData, getActivity(),mHandler,0);
        mListview.setAdapter(mHomeForshowAdapter);

        initEvent();
    }

    private void initEvent() {

        mSegentcontrolview.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int newSelectedIndex) {
                // Index 0 clears the filter and 1 to 4 pick a type. Each resets page to 1 and
                // fetches, while the old rows stay until the page-1 response replaces them. Other
                // indices do nothing.
                switch (newSelectedIndex) {
                    case 0:
                        house_type = "";
                        page = 1;
                        getForeshow(page,city_id,house_type);
                        break;
                    case 1:
                        house_type = "new";
                        page = 1;
                        getForeshow(page,city_id,house_type);
                        break;
                    case 2:
                        house_type = "rent";
                        page = 1;
                        getForeshow(page,city_id,house_type);
                        break;
                    case 3:
                        house_type = "second";
                        page = 1;
                        getForeshow(page,city_id,house_type);
                        break;
                    case 4:
                        house_type = "topics";
                        page = 1;
                        getForeshow(page,city_id,house_type);
                        break;

                }
            }
        });
        mListview.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(View v, int i, long id) {


                Bundle bundle = new Bundle();
                // Item positions are one ahead of listData: position 1 opens listData.get(0).
                bundle.putString("Live_trailer_id", "" + listData.get(i-1).getLive_trailer_id());

                bundle.putString("map", "livemanage");



                // house_type 1 to 4 picks the new, old, rent or topic detail screen, and any other
                // value opens nothing.
                if (listData.get(i-1).getHouse_type() == 1) {
                    openActivity(ForeNewInfoActivity.class, bundle);
                } else if (listData.get(i-1).getHouse_type() == 2) {
                    openActivity(ForeOldInfoActivity.class, bundle);
                } else if (listData.get(i-1).getHouse_type() == 3) {
                    openActivity(ForeRentInfoActivity.class, bundle);
                } else if (listData.get(i-1).getHouse_type() == 4) {
                    openActivity(TopicInfoActivity.class, bundle);
                }

            }
        });

    }


    /**
     * Called on the main thread by the greenrobot bus for each posted CityIdBean. A city change
     * clears the rows at once, before the request, and the adapter check covers events that arrive
     * before initViews.
     */
    public void onEventMainThread(CityIdBean dataBean) {
        if (dataBean!=null){

            city_id = dataBean.getCity_id();
            page = 1;
            listData.clear();
            if (mHomeForshowAdapter != null) {
                mHomeForshowAdapter.notifyDataSetChanged();
            }
            getForeshow(page,city_id,house_type);
            L.e("SreachCity.DataBean: "+dataBean.getCity_id());

        }

    }


    /**
     * 获取预告片列表
     */
    private void getForeshow(final int page, String city_id, String house_type) {
        // The parameters shadow the fields, so the field is reached as BNForesShowFrg.this.page.
        // param keeps the city and type the request was sent with, for the stale check below.
        final HomeForeshowParam param = new HomeForeshowParam();
        param.page = page;
        param.city_id = city_id;
        param.house_type = house_type;
        getData("1205/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                // Rollback example: load-more moves page from 3 to 4 and the request fails, so
                // page goes back to 3. If a reload set page to 1 in the meantime, 4 no longer
                // equals it and nothing changes.
                if (page > 1 && BNForesShowFrg.this.page == page) {
                    BNForesShowFrg.this.page = page - 1;
                }
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                L.e("HHH: "+response);


                // Indicators stop before parsing, so they stop for every status and for parse
                // failures.
                refreshComplete();
                Log.i("1205/android", param.toString() + "   " + response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        // Drops a response whose filters no longer match. Switching from "new" to
                        // "rent" while a "new" request is pending makes its param.house_type
                        // differ from the field, so its rows are ignored.
                        if (!TextUtils.equals(param.city_id, BNForesShowFrg.this.city_id)
                                || !TextUtils.equals(param.house_type, BNForesShowFrg.this.house_type)) {
                            return;
                        }
                        ForesShowEntity foreshowEntity = new Gson().fromJson(response, ForesShowEntity.class);
                        // Page 1 replaces the rows and later pages append to them.
                        if (page == 1) {
                            listData.clear();
                        }
                        listData.addAll(foreshowEntity.getData());
                        mHomeForshowAdapter.notifyDataSetChanged();
                    } else if (dataJson.getString("status").equals("600001")) {
                        setExit();
                    } else {
                        // Any other status shows the server's msg text as a toast.
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any failure while parsing or updating is only printed, and the list keeps
                    // its rows.
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Each new view posts EventInfo(false) on the greenrobot bus. It also registers with the
        // simple event bus, which delivers the "delete" events to stopMessage.
        EventBus.getDefault().post(new EventInfo(false));
        org.simple.eventbus.EventBus.getDefault().register(this);

        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregisters from both buses so neither delivers to this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getForeshow(page,city_id,house_type);
    }

    @Override
    public void onLoadMore() {
        Log.i("----","onLoadMore: ");
        // The page advances before the request and is rolled back on error.
        page += 1;
        getForeshow(page,city_id,house_type);
    }

    private void refreshComplete() {
        if (mListview != null) {
            // Load-more stays enabled after every response, success or error.
            mListview.setPullLoadEnable(true);
            mListview.stopRefresh();
            mListview.stopLoadMore();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads page 1 with the current filters, every time.
        if (isVisibleToUser) {

            onRefresh();

        }
    }
    /**
     * Only what 1000 is handled, by reloading page 1; other messages are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1000:
                    onRefresh();
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted on every start, in addition to the post in onCreateView.
        EventBus.getDefault().post(new EventInfo(false));
    }

    /**
     * Reloads from page 1.
     */
    @Subscriber(tag = "delete")
    private void stopMessage(String type) {
        // Called by the simple event bus for events with tag "delete"; the String value is not
        // used.
        page = 1;
        loadData();

    }

}
