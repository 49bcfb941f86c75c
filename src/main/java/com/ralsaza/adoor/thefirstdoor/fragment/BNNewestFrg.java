/*
 * Shows a paged grid of live and replayed listings, filtered by a segment tab, and opens the
 * player for a tapped item. Pulling down, switching segment or the first loadData call asks the
 * 1207/android endpoint for page 1 and replaces latestData. Pulling up asks for the next page and
 * appends to latestData, and the adapter is notified after each change. A tapped item that charges
 * and is not yet paid opens a pay popup, and postSuccess later resumes that item through
 * mEnterPlayAct; other items go to mEnterPlayAct directly. Live items pass through the
 * 1106/android endpoint before BN_PlayActivity starts, while finished ones open a replay screen.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.PayPlayPopsWindows;
import com.ralsaza.adoor.thefirstdoor.adpter.HomeNewstAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HomeLatestParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeLatestEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.listener.NoDoubleItemClickListener;
import com.ralsaza.adoor.thefirstdoor.view.SegmentControlView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BNNewestFrg extends BaseFaragment {
    private int compareItem;
    @Bind(R.id.segentcontrolview)
    SegmentControlView mSegentcontrolview;

    @Bind(R.id.custom_recyclerview)
    PullToRefreshGridView mCustomRecyclerview;
    private HomeNewstAdapter mHomeLatestAdapter = null;
    /**
     * Filter sent with every request. The empty string is the unfiltered tab (segment 0), and
     * onSegmentChanged sets the other four values.
     */
    private String live_type = "";
    /**
     * Shared by the adapter and the click handlers, so any position passed to mEnterPlayAct
     * indexes whatever this list holds at that moment.
     */
    private ArrayList<HomeLatestEntity.DataBeanX.DataBean> latestData = new ArrayList<>();    //为首页最新提供数据
    /**
     * One-based page of the latest request. A pull-up raises it before asking, and the failure
     * paths in getLatest lower it again.
     */
    private int page = 1;
    private String city_id = "90001";
    /**
     * Always sent empty: each segment change resets it to "", and nothing in this class sets it to
     * anything else.
     */
    private String ids = "";
    private Handler handler = new Handler();
    /**
     * The record whose pay screen was opened last; postSuccess enters it by id.
     */
    private int payingRecordId;



    /**
     * Registers on the org.simple EventBus so that postSuccess can receive the pay result;
     * onDestroyView unregisters it.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bnhome_frg_latest;
    }

    /**
     * Requests the current page, which is 1 unless a pull-up or a segment change has already run.
     */
    @Override
    protected void loadData() {
        getLatest(page, city_id, live_type, ids);
    }

    /**
     * The adapter wraps latestData itself, so getLatest only changes that list and calls
     * notifyDataSetChanged, never handing over a new list.
     */
    @Override
    protected void initViews() {
        mHomeLatestAdapter = new HomeNewstAdapter(latestData, mContext);
        mCustomRecyclerview.setAdapter(mHomeLatestAdapter);
        initEvent();
    }

    private void initEvent() {
        // BOTH turns on both pull-down refresh and pull-up load-more for the grid.
        mCustomRecyclerview.setMode(PullToRefreshBase.Mode.BOTH);
        mCustomRecyclerview.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(View v, final int position, long id) {
                    // Only items that charge and are not yet paid get the popup. A free item, or a
                    // charging one already paid, goes straight to mEnterPlayAct.
                    if (latestData.get(position).is_fee && !latestData.get(position).is_pay) {
                        payingRecordId = latestData.get(position).live_record_id;
                        // The last argument is the same tag that postSuccess subscribes with.
                        // payingRecordId is set just before, so the handler can find this record
                        // again.
                        PayPlayPopsWindows payPlayPopsWindows = new PayPlayPopsWindows(getContext(), latestData.get(position).amount, latestData.get(position).live_record_id, position, "BNNewestFrg");
                        payPlayPopsWindows.show(mCustomRecyclerview);

                    } else {
                        mEnterPlayAct(position);
                    }

            }
        });
        mCustomRecyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Resetting to 1 makes the response clear latestData before adding, so the list is
                // replaced rather than extended.
                page = 1;
                getLatest(page, city_id, live_type, ids);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The field is raised before the request, and a failure in getLatest lowers it
                // again so the next pull-up retries the same page. Example: with page at 2, a
                // pull-up asks for 3, and an error leaves page at 2.
                page++;
                getLatest(page, city_id, live_type, ids);
            }
        });
        mSegentcontrolview.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int newSelectedIndex) {
                // Every branch resets page to 1 and ids to empty before fetching, so a new segment
                // starts from a fresh first page. An index above 4 changes nothing.
                switch (newSelectedIndex) {

                    case 0:
                        live_type = "";
                        page = 1;
                        ids = "";
                        getLatest(page, city_id, live_type, ids);
                        break;
                    case 1:
                        live_type = "new";
                        page = 1;
                        ids = "";
                        getLatest(page, city_id, live_type, ids);
                        break;
                    case 2:
                        live_type = "rent";
                        page = 1;
                        ids = "";
                        getLatest(page, city_id, live_type, ids);
                        break;
                    case 3:
                        live_type = "second";
                        page = 1;
                        ids = "";
                        getLatest(page, city_id, live_type, ids);
                        break;
                    case 4:
                        live_type = "topics";
                        page = 1;
                        ids = "";
                        getLatest(page, city_id, live_type, ids);
                        break;
                }
            }
        });
    }

    /**
     * position indexes latestData as it is now. A live item shows a progress dialog, which
     * getComeLive closes on each of its paths. A finished item opens the replay screen with no
     * network call, passing its record id as a string, its avatar and its replay_url.
     */
    public void mEnterPlayAct(int position) {
        if (latestData.get(position).is_live) {
            initProgressDialog(false, "直播进入中请等待......");
            getComeLive(String.valueOf(latestData.get(position).live_record_id));
        } else {
            AppUtils.getHistoryPlayAct(getActivity(), latestData.get(position).live_record_id + "", latestData.get(position).avatar_url, latestData.get(position).replay_url);
        }
    }

    /**
     * 获得首页最新的请求
     */
    private void getLatest(final int page, String city_id, final String live_type, String ids) {
        // page and live_type are final so the callbacks can compare them against the fields, which
        // may have changed by the time the response arrives.
        HomeLatestParam params = new HomeLatestParam();
        params.page = page;
        params.city_id = city_id;
        params.live_type = live_type;
        params.ids = ids;
        getData("1207/android", params.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                // The page is handed back only for a load-more request that is still the latest
                // one. If a pull-down or segment change has reset the field in the meantime, it is
                // left alone. Example: field and request both 3 gives 2, but a field already reset
                // to 1 stays 1.
                if (page > 1 && BNNewestFrg.this.page == page) {
                    BNNewestFrg.this.page = page - 1;
                }
                // A late callback can land after the grid field has been unbound to null, so it is
                // checked before the refresh indicator is closed.
                if (mCustomRecyclerview != null) {
                    mCustomRecyclerview.onRefreshComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1207/android", response);
                // A response for a segment the user has since left is dropped.
                if (!live_type.equals(BNNewestFrg.this.live_type)) {
                    return;
                }
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only status 100000 updates the list. 600001 calls setExit, and any other
                    // status shows the server's msg and rolls the page back.
                    if (dataJson.getString("status").equals("100000")) {
                        HomeLatestEntity latestEntity = new Gson().fromJson(response, HomeLatestEntity.class);

                        // Page 1 replaces the list and later pages append to it.
                        if (page == 1) {
                            latestData.clear();
                        }
                        // If latestEntity.data or its inner list is null, this line throws, and
                        // the catch rolls the page back.
                        latestData.addAll(latestEntity.data.data);
                        mHomeLatestAdapter.notifyDataSetChanged();
                        if (mCustomRecyclerview != null) {
                            mCustomRecyclerview.onRefreshComplete();
                        }
                    } else if (dataJson.getString("status").equals("600001")) {
                        setExit();
                    } else {
                        if (mCustomRecyclerview != null) {
                            mCustomRecyclerview.onRefreshComplete();
                        }
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                        if (page > 1 && BNNewestFrg.this.page == page) {
                            BNNewestFrg.this.page = page - 1;
                        }
                    }
                } catch (Exception e) {
                    // Parse or field errors are printed and give a load-more page back. The list
                    // is left as it was and the refresh indicator is closed.
                    e.printStackTrace();
                    if (page > 1 && BNNewestFrg.this.page == page) {
                        BNNewestFrg.this.page = page - 1;
                    }
                    if (mCustomRecyclerview != null) {
                        mCustomRecyclerview.onRefreshComplete();
                    }
                    netError();
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    /**
     * Unregisters after unbinding, so pay results posted after the view is gone no longer reach
     * postSuccess.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * 观众进入直播间接口
     */
    private void getComeLive(final String record_id) {
        // The record id arrives as the string form of live_record_id taken in mEnterPlayAct.
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1106/android", e.toString());
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1106/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // The progress dialog closes as soon as the body parses, before the status
                    // decides what happens next. If parsing fails, the catch closes it instead.
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);

                        // A success without a data object shows a toast instead of starting the
                        // player.
                        if (comeLiveEntity.getData() != null) {
                            // The two calls differ only in the child stream list. The server's
                            // list is passed when present, otherwise a new empty ArrayList, so
                            // BN_PlayActivity always gets a list. Both calls pass record_id and
                            // two empty strings in the same positions.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                BN_PlayActivity.actionStart(getActivity(),
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname()
                                        , record_id,
                                        comeLiveEntity.getData().getChild_stream_id(), "", "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());
                            } else {
                                BN_PlayActivity.actionStart(getActivity(),
                                        comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(),
                                        comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(),
                                        comeLiveEntity.getData().getApp_nickname(),
                                        record_id,
                                        new ArrayList<String>(),
                                        "", "",
                                        comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),
                                        comeLiveEntity.getData().getAdvert_rand_id(),
                                        comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),
                                        comeLiveEntity.getData().is_extern(),
                                        comeLiveEntity.getData().getExtern_stream_id());

                            }
                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }

                    } else if (dataJson.getString("status").equals("600001")) {
                        setExit();

                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any parse or start failure is only printed. Dismissing again here covers
                    // failures thrown before the earlier dismissal.
                    e.printStackTrace();
                    dissmissProgress();
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Subscriber(tag = "BNNewestFrg")
    private void postSuccess(String position) {
        // The list may have been reloaded since the pay screen opened, so the paid record is
        // looked up by its id rather than by the position handed back.
        for (int i = 0; i < latestData.size(); i++) {
            // The first entry whose id matches is opened. If no entry still has that id, for
            // example after a segment change, nothing is opened.
            if (latestData.get(i).live_record_id == payingRecordId) {
                mEnterPlayAct(i);
                return;
            }
        }
    }

}
