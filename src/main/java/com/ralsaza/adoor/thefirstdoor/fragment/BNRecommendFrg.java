/*
 * Shows a home recommendation feed: a paged XListView of records beneath a header that holds an
 * image carousel and a vertical marquee of upcoming-broadcast previews. The feed, carousel and
 * marquee replies are not applied in the network callbacks. They are packed into Messages for
 * mHandler under the codes 1000000 to 1000003, and handleMessage updates listData, infos,
 * previewList and the views. page and ids are shared state. Every refresh path resets them to page
 * 1 and an empty string, load-more raises page, and a page-1 reply replaces listData. Tapping a
 * record opens a pay popup or enters the record, and postSuccess later re-enters it by id.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ImageActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WebActivity;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.CustomClickListener;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.PayPlayPopsWindows;
import com.ralsaza.adoor.thefirstdoor.adpter.BNHomeRecAdapter;
import com.ralsaza.adoor.thefirstdoor.db.ExposureCountDao;
import com.ralsaza.adoor.thefirstdoor.db.ExposureCountEntity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HomeCityIdParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindEntity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindParam;
import com.ralsaza.adoor.thefirstdoor.entity.Carousel_FigureEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.EventInfo;
import com.ralsaza.adoor.thefirstdoor.entity.HomeRecEntity;
import com.ralsaza.adoor.thefirstdoor.entity.PreviewBannerEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.LiveAnswerReadyActivity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CacheUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastCenter;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.utils.listener.NoDoubleItemClickListener;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.ralsaza.adoor.thefirstdoor.view.MarqueeText;
import com.ralsaza.adoor.thefirstdoor.view.VerticalMarqueeLayout;
import com.ralsaza.adoor.thefirstdoor.view.imageCycleView.ImageCycleView;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Acts as its own XListView listener, so the pull-down gesture calls onRefresh and the pull-up
 * gesture calls onLoadMore.
 */
public class BNRecommendFrg extends BaseFaragment implements XListView.IXListViewListener {
    /**
     * The header currently added to the list, kept so that setHeader can remove it before adding a
     * fresh one.
     */
    View headerView;
    ImageCycleView mRecBanner;
    @Bind(R.id.recycleview)
    XListView mListview;
    VerticalMarqueeLayout<PreviewBannerEntity.DataBean> mVerticalMarqueeLayout;
    Button summary;
    LinearLayout previewLayout;
    TextView previewLabel;
    private BNHomeRecAdapter mHomeRecAdapter = null;
    /**
     * Backs mHomeRecAdapter, and list position p shows listData.get(p - 2). A page-1 reply
     * replaces its contents and later pages append to it.
     */
    private List<HomeRecEntity.DataBean.HomeDataBean> listData = new ArrayList<HomeRecEntity.DataBean.HomeDataBean>();
    /**
     * Entries for the marquee. getPreview refills it, and message 1000003 replaces it with the
     * list carried in the Bundle.
     */
    private List<PreviewBannerEntity.DataBean> previewList = new ArrayList<PreviewBannerEntity.DataBean>();
    /**
     * Used only by mBroadcastReceiver, to post automatic() as a separate task.
     */
    private Handler handler = new Handler();
    /**
     * The page most recently requested, where 1 is the first page. onLoadMore raises it before
     * sending, and initData's onError lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * Default city, replaced in initViews by the cached CityBean's id when that read succeeds.
     */
    private int city_id = 90001;
    /**
     * Comma-joined hot_live_record_ids from every feed reply since the last reset, sent with each
     * getHomeRec request.
     */
    private String ids = "";
    /**
     * The button last passed to the marquee's nextassemble. A reminder toggle on an item with the
     * same live_trailer_id restyles this button as well.
     */
    private Button summarys;
    /**
     * The item last passed to nextassemble, which the reminder callback compares against by
     * live_trailer_id.
     */
    private PreviewBannerEntity.DataBean dataBeans;
    /**
     * house_id and avatar_url are filled from the tapped record when mEnterPlayAct enters a live
     * record.
     */
    private int house_id;
    private String avatar_url;
    private TextView mTextView;
    /**
     * The record whose pay screen was opened last; postSuccess enters it by id.
     */
    private int payingRecordId;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Fills mListview through the generated ViewBinder.
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bnrec_frg;
    }

    @Override
    protected void loadData() {
        // Fetches the carousel and the previews. The feed itself is requested by onResume and the
        // refresh paths, not here.
        getCarousel_Figure();
        getPreview(city_id);
    }

    @Override
    protected void initViews() {
        // Listens for the live_hot broadcast. onDestroyView and stopMessage unregister it, and
        // stopMessage then runs this method again to re-register.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("onedoor:update:live_hot");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
        // Any failure reading the cached city, including a missing cached object, leaves city_id
        // at its default.
        try {
            CityBean cityBean = (CityBean) CacheUtils.readObject(getActivity(), CacheUtils.CITYBEAN);
            city_id = cityBean.getId();
        } catch (Exception e) {
        }
        mHomeRecAdapter = new BNHomeRecAdapter(listData, getActivity());
        mListview.setAdapter(mHomeRecAdapter);
        mListview.setXListViewListener(this);
        // Both gestures start enabled. The feed handler turns load-more off when a page comes back
        // empty and back on when a page has records.
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        setHeader();
        mListview.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(View v, final int position, long id) {
                //列表前有两个头布局，数据下标需减2
                if (position - 2 < 0 || position - 2 >= listData.size()) {
                    return;
                }
                // A record that charges a fee and has not been paid opens the pay popup instead of
                // being entered. Its id is saved so that postSuccess can find the same record
                // later. The popup also receives the list position and the string
                // "BNRecommendFrg", which equals postSuccess's subscriber tag.
                if (listData.get(position - 2).isIs_fee() && !listData.get(position - 2).isIs_pay()) {
                    payingRecordId = listData.get(position - 2).getId();
                    PayPlayPopsWindows payPlayPopsWindows = new PayPlayPopsWindows(getContext(), listData.get(position - 2).getAmount(), listData.get(position - 2).getId(), position, "BNRecommendFrg");
                    payPlayPopsWindows.show(mListview);
                } else {
                    mEnterPlayAct(position);
                }

            }
        });

    }


    /**
     * Takes a list position, not a listData index, so callers pass index + 2. It continues only
     * when CustomClickListener.isFastClicker() returns true, and then shows a progress dialog. A
     * live record goes through getComeLive, which dismisses the dialog when the reply arrives. Any
     * other record dismisses it at once and calls AppUtils.getHistoryPlayAct with the record's id,
     * avatar and replay URL.
     */
    public void mEnterPlayAct(int position) {
        if (CustomClickListener.isFastClicker()) {
            // 是否是连续快的点击
            initProgressDialog(false, "进入中请等待......");
            // Example: with 5 records, positions 2 to 6 pass the check, and position 2 is listData
            // index 0.
            if ((position - 2 >= 0) && (position - 2 <= listData.size() - 1)) {
                if (listData.get(position - 2).isIs_live()) {
                    avatar_url = listData.get(position - 2).getAvatar_url();
                    house_id = listData.get(position - 2).getId();
                    getComeLive(String.valueOf(listData.get(position - 2).getId()));
                } else {
                    dissmissProgress();
                    AppUtils.getHistoryPlayAct(getActivity(), listData.get(position - 2).getId() + "", listData.get(position - 2).getAvatar_url(), listData.get(position - 2).getReplay_url());
                }
            }

        }
    }

    /**
     * Removing the earlier header first means a repeat call, such as from stopMessage through
     * initViews, does not stack a second header. The banner, preview area, label and marquee
     * fields are then looked up in the new header.
     */
    private void setHeader() {
        if (null != headerView) {
            mListview.removeHeaderView(headerView);
        }
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.bnrec_frag_head, null);
        mListview.addHeaderView(headerView);
        mRecBanner = (ImageCycleView) headerView.findViewById(R.id.rec_banner);
        previewLayout = (LinearLayout) headerView.findViewById(R.id.ll);
        previewLabel = (TextView) headerView.findViewById(R.id.text1);
        mVerticalMarqueeLayout = (VerticalMarqueeLayout) headerView.findViewById(R.id.vmLayout);
        try {
            // Each page the banner selects is sent to mHandler as code 1000000 with its index,
            // where it is saved as an exposure. A failure while attaching the listener is
            // swallowed.
            mRecBanner.setOnPagelicen(new ImageCycleView.OnPageSelect() {

                @Override
                public void onPageSelected(int position) {
                    Message message = new Message();
                    message.what = 1000000;
                    Bundle bundle = new Bundle();
                    bundle.putInt("bannerNum", position);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Asks the 1106 endpoint to enter the live room for record_id. Status 100000 with data stores
     * watch_num in preferences and starts BN_PlayActivity. Status 600001 calls setExit, and any
     * other status toasts the server's msg. The progress dialog opened by mEnterPlayAct is
     * dismissed on every path, including network errors and replies that fail to parse.
     */
    private void getComeLive(final String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);
        this.getData("1106/android", comeLiveRoomParam.toString(), new StringCallback() {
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
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (null != comeLiveEntity.getData()) {
                            // A null child_stream_id is replaced by an empty list. Apart from
                            // that, both branches pass the same fields.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                PreferencesUtils.putString(getContext(), "watch_num", comeLiveEntity.getData().getWatch_num());
                                BN_PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, comeLiveEntity.getData().getChild_stream_id(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());
                            } else {
                                PreferencesUtils.putString(getContext(), "watch_num", comeLiveEntity.getData().getWatch_num());
                                BN_PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, new ArrayList<String>(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(), comeLiveEntity.getData().getAvatar(), comeLiveEntity.getData().getHouse_id(), comeLiveEntity.getData().is_extern(), comeLiveEntity.getData().getExtern_stream_id());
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
                    e.printStackTrace();
                    dissmissProgress();
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Posts EventInfo(false) on the greenrobot bus each time the fragment starts, as
        // onCreateView also does.
        EventBus.getDefault().post(new EventInfo(false));
    }

    /**
     * Loads the carousel from the 1009 endpoint. The parsed entity is stored in
     * carousel_figureEntity and also sent as a 1000002 message, whose handler shows it. Network
     * errors go to netError, and other statuses toast the server's msg.
     */
    public void getCarousel_Figure() {
        this.getData("1009/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1009/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        carousel_figureEntity = new Gson().fromJson(response, Carousel_FigureEntity.class);
                        Message message = new Message();
                        message.what = 1000002;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("carousel_figureEntity", carousel_figureEntity);
                        message.setData(bundle);
                        mHandler.sendMessage(message);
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
     * Loads the previews for the given city from the 1206 endpoint. Network errors are ignored, so
     * the marquee keeps whatever it showed before.
     */
    private void getPreview(int city_id) {
        HomeCityIdParam param = new HomeCityIdParam();
        param.city_id = city_id;
        this.getData("1206/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        PreviewBannerEntity list = new Gson().fromJson(response, PreviewBannerEntity.class);
                        // Emptying previewList before refilling it keeps repeated loads from
                        // piling up entries.
                        if (previewList.size() > 0) {
                            previewList.clear();
                        }
                        previewList.addAll(list.getData());
                        // A single entry is added twice, so a one-item reply still reaches the
                        // more-than-one branch. For example, one trailer becomes two list items
                        // and is sent as code 1000003.
                        if(list.getData().size()==1){
                            previewList.addAll(list.getData());
                        }
                        // Two or more entries are handed to mHandler as code 1000003. An empty
                        // result hides the whole preview area, both previewLayout and previewLabel.
                        if (null != previewList && previewList.size() > 1) {
                            Message message = new Message();
                            message.what = 1000003;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("previewList", (Serializable) previewList);
                            message.setData(bundle);
                            mHandler.sendMessage(message);
                        } else if (previewList.size() == 1) {
                            return;
                        } else {
                            previewLayout.setVisibility(View.GONE);

                            previewLabel.setVisibility(View.GONE);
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

    /**
     * Reports a carousel click to NetUtils.mUpdataClik with the item's id and type "1". Both the
     * error and the success callbacks do nothing.
     */
    private void updataClik(String ImageId) {
        //上报轮播图点击
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", ImageId);
        params.put("type", "1");
        NetUtils.mUpdataClik(params, new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {

            }
        });
    }


    /**
     * The item's type picks the screen. Type 1 opens the inner image with its width and height,
     * type 2 opens the H5 URL in WebActivity, type 3 opens the broker detail for app_uid, and type
     * 4 opens LiveAnswerReadyActivity for the guess activity id. Any other type opens nothing, but
     * the click is reported in every case.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(Carousel_FigureEntity.DataBean info, int position, View imageView) {
            if (info.getType() == 1) {
                Intent intent = new Intent(getActivity(), ImageActivity.class);
                intent.putExtra("img_url", info.getInner_url().getFile_url());
                intent.putExtra("width", info.getInner_url().getFile_width());
                intent.putExtra("height", info.getInner_url().getFile_height());
                startActivity(intent);
            } else if (info.getType() == 2) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", info.getH5_url());
                startActivity(intent);
            } else if (info.getType() == 3) {
                Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
                intent.putExtra("broker_id", info.getApp_uid());// 传递id
                startActivity(intent);
            } else if (info.getType() == 4) {
                Intent intent = new Intent(getActivity(), LiveAnswerReadyActivity.class);
                intent.putExtra("live_guess_activity_id", info.getLive_guess_activity_id());// 传递id
                startActivity(intent);
            }
            updataClik(info.getId() + "");

        }

        // Each banner image is loaded through the shared ImageLoaderUtil instance.
        @Override
        public void displayImage(final String imageURL, final BitmapImageView imageView) {
            ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
        }
    };

    /**
     * The latest carousel reply, written by the network callback and again when message 1000002 is
     * handled.
     */
    Carousel_FigureEntity carousel_figureEntity;

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that constructs
     * the fragment. The feed, carousel and marquee updates from the network replies are applied
     * here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1000000 saves one exposure for the banner item at bannerNum. If infos is still
            // null because the carousel has not loaded, or the index is out of range, the
            // exception is swallowed and nothing is saved.
            if (msg.what == 1000000) {
                Bundle bundle = msg.getData();
                try {
                    ExposureCountDao dao = new ExposureCountDao(getContext());
                    dao.save(new ExposureCountEntity(infos.get(bundle.getInt("bannerNum")).getId(), 1, "1"));
                } catch (Exception e) {

                }
            } else if (msg.what == 1000001) {
                // Page 1 replaces the list and later pages append to it. The clear runs before the
                // ids merge, so a refresh keeps only that response's ids, because automatic and
                // onRefresh already emptied them. arg1 is the page the reply answers.
                if (msg.arg1 == 1) {
                    listData.clear();
                }
                Bundle bundle = msg.getData();
                HomeRecEntity.DataBean dataBean = (HomeRecEntity.DataBean) bundle.getSerializable("HomeRecEntityBean");
                String hot_live_record_ids = dataBean.getHot_live_record_ids();
                // Example: starting from an empty ids, a reply with "5,6" gives "5,6", and a next
                // page with "7" gives "5,6,7". An empty hot_live_record_ids leaves ids unchanged.
                if (!TextUtils.isEmpty(hot_live_record_ids)) {
                    if (TextUtils.isEmpty(ids)) {
                        ids += hot_live_record_ids;
                    } else {
                        ids += "," + hot_live_record_ids;
                    }
                }
                List<HomeRecEntity.DataBean.HomeDataBean> data = dataBean.getData();
                // A page with records re-enables load-more, appends them and refreshes the
                // adapter. A null or empty page turns load-more off and shows a toast. Failures
                // from the list or the context are swallowed.
                if (data != null && data.size() != 0) {
                    try {
                        mListview.setPullLoadEnable(true);
                        listData.addAll(dataBean.getData());
                        mHomeRecAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }

                } else {
                    try {
                        mListview.setPullLoadEnable(false);
                        ToastMessage.showToast(getContext(), "没有更多数据了");
                    } catch (Exception e) {

                    }

                }

            } else if (msg.what == 1000002) {
                // Code 1000002 hands a non-empty carousel to mRecBanner and shows it. A null or
                // empty list shows a toast and sets the banner INVISIBLE, so the banner keeps its
                // space in the header.
                Bundle bundle = msg.getData();
                carousel_figureEntity = (Carousel_FigureEntity) bundle.getSerializable("carousel_figureEntity");
                if (carousel_figureEntity.getData() != null) {
                    if (carousel_figureEntity.getData().size() > 0) {
                        infos = (ArrayList<Carousel_FigureEntity.DataBean>) carousel_figureEntity.getData();
                        mRecBanner.setImageResources(infos, mAdCycleViewListener);
                        mRecBanner.setVisibility(View.VISIBLE);
                    } else {
                        ToastMessage.showToast(getActivity(), "数据为空");
                        mRecBanner.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ToastMessage.showToast(getActivity(), "数据为空");
                    mRecBanner.setVisibility(View.INVISIBLE);
                }
            } else if (msg.what == 1000003) {
                // Code 1000003 rebinds the marquee to the delivered list, commits the builder and
                // starts scrolling.
                Bundle bundle = msg.getData();
                previewList= (List<PreviewBannerEntity.DataBean>) bundle.getSerializable("previewList");
                mVerticalMarqueeLayout.datas(previewList, R.layout.item).
                        builder(mVerticalMarqueeLayout.new OnItemBuilder() {
                    @Override
                    public void assemble(View itemView, PreviewBannerEntity.DataBean data) {
                        try {
                            MarqueeText title = (MarqueeText) itemView.findViewById(R.id.tipview);
                            // summary is overwritten by each assembled item, so it only refers to
                            // the latest one. The click handler below styles the clicked view
                            // instead.
                            summary = (Button) itemView.findViewById(R.id.started_to_remind);
                            // The button's text, background and colour follow is_join: a joined
                            // item gets the stop_remind style and any other item gets the orange
                            // style.
                            if (data.is_join()) {
                                summary.setText("取消提醒");
                                summary.setBackgroundResource(R.mipmap.stop_remind);
                                summary.setTextColor(getResources().getColor(R.color.font_gray));
                            } else {
                                summary.setText("开播提醒");
                                summary.setBackgroundResource(R.drawable.orange_kuang_shi);
                                summary.setTextColor(getResources().getColor(R.color.orange));
                            }
                            title.setText(data.getDescribe());
                            summary.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final Button button = (Button) v;
                                    RemindParam remindParam = new RemindParam();
                                    // live_trailer_id is turned into text and then parsed back
                                    // into an Integer for RemindParam.
                                    remindParam.setLive_trailer_id(Integer.valueOf(data.getLive_trailer_id() + ""));
                                    BNRecommendFrg.this.getData("1208/android", remindParam.toString(), new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Log.i("1208/android", e.toString());
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            Log.i("1208/android", response);
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                if (jsonObject.getString("status").equals("100000")) {
                                                    RemindEntity remindEntity = new Gson().fromJson(response, RemindEntity.class);
                                                    // Status 1 switches the clicked button to the joined
                                                    // style and sets is_join true. Any other value
                                                    // switches it to the orange style and sets is_join
                                                    // false, so a later assemble of the same item draws
                                                    // the same state.
                                                    if (remindEntity.getData().getStatus() == 1) {
                                                        button.setText("取消提醒");
                                                        button.setBackgroundResource(R.mipmap.stop_remind);
                                                        button.setTextColor(getResources().getColor(R.color.font_gray));
                                                        ToastCenter.showToast(getActivity(), "设置提醒成功");
                                                        data.setIs_join(true);
                                                    } else {
                                                        button.setText("开播提醒");
                                                        button.setBackgroundResource(R.drawable.orange_kuang_shi);
                                                        button.setTextColor(getResources().getColor(R.color.orange));
                                                        ToastCenter.showToast(getActivity(), "取消开播提醒");
                                                        data.setIs_join(false);
                                                    }
                                                    // When the toggled item has the same live_trailer_id
                                                    // as the item last given to nextassemble, that
                                                    // item's button is restyled too, so both views
                                                    // match. This is the case, for instance, when
                                                    // getPreview has doubled a single entry.
                                                    if (data.getLive_trailer_id() == dataBeans.getLive_trailer_id()) {
                                                        if (remindEntity.getData().getStatus() == 1) {
                                                            summarys.setText("取消提醒");
                                                            summarys.setBackgroundResource(R.mipmap.stop_remind);
                                                            summarys.setTextColor(getResources().getColor(R.color.font_gray));
                                                        } else {
                                                            summarys.setText("开播提醒");
                                                            summarys.setBackgroundResource(R.drawable.orange_kuang_shi);
                                                            summarys.setTextColor(getResources().getColor(R.color.orange));
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    });
                                }
                            });
                            // Tapping the title opens the info screen for the house_type new,
                            // second or rent, passing the trailer id and the marker "livemanage".
                            // Any other house_type opens nothing.
                            title.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("Live_trailer_id", data.getLive_trailer_id() + "");
                                    bundle1.putString("map", "livemanage");
                                    if (data.getHouse_type().equals("new")) {
                                        openActivity(ForeNewInfoActivity.class, bundle1);
                                    } else if (data.getHouse_type().equals("second")) {
                                        openActivity(ForeOldInfoActivity.class, bundle1);
                                    } else if (data.getHouse_type().equals("rent")) {
                                        openActivity(ForeRentInfoActivity.class, bundle1);
                                    }

                                }
                            });

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void nextassemble(View itemView, PreviewBannerEntity.DataBean data) {
                        // Records the button and item it is given, which the reminder callback
                        // uses to mirror a toggle.
                        summarys = (Button) itemView.findViewById(R.id.started_to_remind);
                        dataBeans = data;
                    }
                }).
                        listener(new VerticalMarqueeLayout.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                            }
                        }).
                                commit();
                mVerticalMarqueeLayout.startScroll();
            }
        }

    };


    /**
     * Requests one feed page for the city, sending the accumulated ids. If the list view still
     * exists, both callbacks stop its refresh and load-more indicators.
     */
    private void initData(int page, int city_id, String ids) {
        getMoccaApi().getHomeRec(page, city_id, ids, new GenericsCallback<HomeRecEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                // page is rolled back only if this failed request is still the newest one.
                // Example: onLoadMore moves page from 1 to 2 and page 2 fails, so page returns to
                // 1 and the next pull asks for 2 again. If a refresh has reset page to 1 in the
                // meantime, 1 does not equal 2 and nothing changes. Load-more is turned off after
                // any error.
                if (page > 1 && BNRecommendFrg.this.page == page) {
                    BNRecommendFrg.this.page = page - 1;
                }

                if (mListview != null) {
                    mListview.setPullLoadEnable(false);
                    mListview.stopRefresh();
                    mListview.stopLoadMore();
                }
            }

            @Override
            public void onResponse(HomeRecEntity response, int id) {
                if (mListview != null) {
                    mListview.stopRefresh();
                    mListview.stopLoadMore();
                }
                // Only status 100000 with non-null data is passed on. Any other reply only stops
                // the indicators.
                if (response.status.equals("100000")) {
                    HomeRecEntity.DataBean dataBean = response.getData();
                    if (null != dataBean) {
                        Message message = new Message();
                        message.what = 1000001;
                        // arg1 carries the requested page, so handleMessage can tell whether to
                        // replace the list or append to it.
                        message.arg1 = page;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("HomeRecEntityBean", dataBean);
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                    }
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers on the simple EventBus so the Refresh, delete and BNRecommendFrg subscribers
        // receive posts. onDestroyView unregisters it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().post(new EventInfo(false));
        org.simple.eventbus.EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the setup from onCreateView and initViews. It clears the bound field, leaves the
        // simple bus, removes the live_hot receiver, and stops the marquee if the header created
        // one.
        super.onDestroyView();
        ButterKnife.unbind(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(mBroadcastReceiver);
        if (mVerticalMarqueeLayout != null) {
            mVerticalMarqueeLayout.stopScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mRecBanner.startImageCycle();
        // Reloads page 1 with the accumulated ids. A later page is not reloaded, since its result
        // would be appended again rather than replacing the list.
        if (page == 1) {
            initData(page, city_id, ids);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startImageCycle in onResume.
        mRecBanner.pushImageCycle();
    }

    private ArrayList<Carousel_FigureEntity.DataBean> infos;

    /**
     * Reloads from the start by resetting to page 1 with empty ids, then requesting the feed and
     * the carousel. The previews are not reloaded here. onRefresh does the same for the pull-down
     * gesture.
     */
    public void automatic() {
        page = 1;
        ids = "";
        initData(page, city_id, ids);
        getCarousel_Figure();

    }

    @Override
    public void onRefresh() {
        page = 1;
        ids = "";
        initData(page, city_id, ids);
        getCarousel_Figure();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, and initData's onError lowers it again if the request
        // fails.
        page += 1;
        initData(page, city_id, ids);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the live_hot action triggers a reload. automatic is posted through handler, so
            // it runs as a separate task after onReceive returns.
            if (intent.getAction().equals("onedoor:update:live_hot")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        automatic();
                    }
                });
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, automatic reloads the feed and the carousel.
        if (isVisibleToUser) {
            automatic();
        }
    }

    /**
     * 刷新首页
     * @param msg
     */
    @Subscriber(tag = "Refresh")
    private void setBitmap(String msg) {
        automatic();
    }
    /**
     * 重新初始化并刷新一次
     * @param msg
     */
    @Subscriber(tag = "delete")
    private void stopMessage(String msg) {
        // The receiver is unregistered first, so the registration made by initViews is the only
        // one onDestroyView has to remove. initViews also rebuilds the adapter and header. After
        // that, automatic reloads the feed and carousel, and loadData requests the carousel and
        // previews.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        getLayoutId();
        initViews();
        automatic();
        loadData();
    }
    @Subscriber(tag = "BNRecommendFrg")
    private void postSuccess(String position) {
        // The feed may have been reloaded since the pay screen opened (a live_hot push), so the
        // paid record is looked up by its id rather than by the position handed back.
        for (int i = 0; i < listData.size(); i++) {
            // mEnterPlayAct takes a list position, so the index is raised by 2, and a record at
            // index 0 enters as position 2. If the saved id is no longer in listData, nothing is
            // entered.
            if (listData.get(i).getId() == payingRecordId) {
                mEnterPlayAct(i + 2);
                return;
            }
        }
    }

}
