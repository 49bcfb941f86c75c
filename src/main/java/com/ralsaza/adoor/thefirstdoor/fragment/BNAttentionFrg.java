/*
 * Fragment that shows a pull-to-refresh list of entries, with a second "guess like" list built
 * inside that list's footer. Both lists are fetched from the server on first load, on
 * pull-to-refresh and each time the fragment becomes visible, and each is cleared and refilled in
 * place. A tap on an unpaid fee entry opens a PayPlayPopsWindows carrying a tag and the row
 * position. Any other tap goes to a live room, a replay, or an info screen chosen by house type.
 * EventBus subscribers with the same tags re-enter that routing, and server status "100000" means
 * success while "600001" is handled apart from other errors.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.AnswerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TopicInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.PayPlayPopsWindows;
import com.ralsaza.adoor.thefirstdoor.adpter.BNAttentionAdapter;
import com.ralsaza.adoor.thefirstdoor.adpter.BNGuessLikeAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.GetAanswer;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeAttentionEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.HideMenu;
import com.ralsaza.adoor.thefirstdoor.netcallback.JsonGenericsSerializator;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.XListView;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.listener.NoDoubleItemClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@SuppressLint("ValidFragment")
public class BNAttentionFrg extends BaseFaragment implements XListView.IXListViewListener {

    /**
     * Filled by ButterKnife and set to null again by unbind in onDestroyView, which is why the
     * network callbacks check it for null before use.
     */
    @Bind(R.id.recycleview)
    XListView mListview;
    private BNAttentionAdapter mBNAttentionAdapter = null;
    private BNGuessLikeAdapter mBNGuessLikeAdapter = null;
    /**
     * Assigned only in setFooter, so it stays null until setFooter has run.
     */
    private ListView likeRecyler;
    /**
     * Never reassigned, only cleared and refilled, so the list handed to the adapter in loadData
     * stays the one that responses update.
     */
    private List<HomeAttentionEntity.DataBean> listData = new ArrayList<>();
    private List<HomeAttentionEntity.DataBean> likeData = new ArrayList<>();
    private Handler handler = new Handler();
    private String avatar_url;
    private int house_id;
    private HideMenu myCallBack;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Without this registration the @Subscriber methods postSuccess and postSuccess1 are never
        // called; onDestroyView unregisters to match.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bn_frag_attention;
    }

    @RequiresApi(api = 23)
    @Override
    protected void loadData() {

        // mHandler goes to the adapter; any message with what 1000 posted to it reloads both lists
        // through onRefresh.
        mBNAttentionAdapter = new BNAttentionAdapter(listData, getActivity(),mHandler,0);
        mListview.setAdapter(mBNAttentionAdapter);
        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        // Must run before the guess-like adapter is set below, because setFooter is what assigns
        // likeRecyler.
        setFooter(mListview);

        mBNGuessLikeAdapter = new BNGuessLikeAdapter(likeData, getActivity());
        likeRecyler.setAdapter(mBNGuessLikeAdapter);
        // Both requests are asynchronous, and each fills only its own list when it returns.
        getAttetion();
        getGuessLike();

        mListview.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(View v, int position, long id) {
                // Rows are read as one-based: position p reads listData index p - 1. With 3
                // entries, position 3 reads index 2 and position 4 fails the size check and is
                // ignored.
                if(listData.size() > 0 && position <= listData.size()) {
                    // A fee entry that is unpaid opens the payment popup. Paid or free entries go
                    // straight to mEnterPlayAct.
                    if (listData.get(position - 1).isIs_fee()) {
                        if (!listData.get(position - 1).isIs_pay()) {
                            // The tag "BNAttentionFrg" matches postSuccess's @Subscriber tag, so
                            // an event with that tag and this position re-runs mEnterPlayAct for
                            // the same row.
                            PayPlayPopsWindows payPlayPopsWindows = new PayPlayPopsWindows(getContext(), listData.get(position - 1).getAmount(),
                                    listData.get(position - 1).getId(), position,"BNAttentionFrg");
                            payPlayPopsWindows.show(mListview);
                        } else {
                            mEnterPlayAct(position);
                        }
                    } else {
                        mEnterPlayAct(position);
                    }
                }
            }
        });

        likeRecyler.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(View v, int position, long id) {
                // The guess-like list uses position directly as a zero-based index with no offset,
                // so position 0 reads likeData index 0.
                if(likeData.size() > 0) {
                if (likeData.get(position).isIs_fee()) {
                    if (!likeData.get(position).isIs_pay()) {
                        PayPlayPopsWindows payPlayPopsWindows = new PayPlayPopsWindows(getContext(), likeData.get(position).getAmount(),
                                likeData.get(position).getId(), position,"BNAttentionFrg1");
                        payPlayPopsWindows.show(likeRecyler);
                    } else {
                        mEnterFooterPlayAct(position);
                    }
                } else {
                    mEnterFooterPlayAct(position);
                    }
                }
            }
        });
    }

    /**
     * Takes the same one-based position as the main list's click handler. Entries of type "live"
     * open a live room or a replay, and every other type opens an info screen.
     */
    private void mEnterPlayAct(int position) {
        if(listData.get(position - 1).getData_type().equals("live")) {
            // The dialog stays open while getComeLive waits for its response and is closed in that
            // request's callbacks. The replay branch closes it at once because it makes no
            // request.
            initProgressDialog(false, "进入中请等待......");
            if (listData.get(position - 1).is_live()) {
                avatar_url = listData.get(position - 1).getAppuser().getAvatar();
                house_id   = listData.get(position - 1).getHouse_id();
                getComeLive(listData.get(position - 1).getId() + "");
            } else {
                dissmissProgress();
                AppUtils.getHistoryPlayAct(getActivity(), listData.get(position-1).getId() + "", listData.get(position - 1).getAppuser().getAvatar(),listData.get(position -1).getReplay_url());
            }
        }else{
            // Non-live entries pass their id as "Live_trailer_id" along with the fixed "map" value
            // to whichever screen house_type selects.
            Bundle bundle = new Bundle();
            bundle.putString("Live_trailer_id",listData.get(position - 1).getId() + "");
            bundle.putString("map","livemanage");
            if(listData.get(position-1).getHouse().getHouse_type() == 1){
                openActivity(ForeNewInfoActivity.class,bundle);
            }else if(listData.get(position-1).getHouse().getHouse_type()==2){
                openActivity(ForeOldInfoActivity.class,bundle);
            }else if(listData.get(position-1).getHouse().getHouse_type()==3){
                openActivity(ForeRentInfoActivity.class,bundle);
            }else{

                // Any house_type other than 1, 2 or 3 (for example 0) lands here.
                openActivity(TopicInfoActivity.class,bundle);
            }
        }
    }

    /**
     * Zero-based counterpart for the footer list. It skips the data_type check and the progress
     * dialog, choosing only between live room and replay.
     */
    private void mEnterFooterPlayAct(int position) {
        if (likeData.get(position).is_live()) {
            avatar_url = likeData.get(position).getAppuser().getAvatar();
            house_id   = likeData.get(position).getHouse_id();
            getComeLive(likeData.get(position).getId() + "");
        } else {
            AppUtils.getHistoryPlayAct(getActivity(), likeData.get(position).getId() + "", likeData.get(position).getAppuser().getAvatar(),likeData.get(position).getReplay_url());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    private void setFooter(ListView view) {
        // Inflated against the list as parent with attachToRoot false, so it gets list layout
        // params but is attached only by addFooterView.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.bn_frag_attention_footer, view, false);
        mListview.addFooterView(footer);
        likeRecyler = (ListView) footer.findViewById(R.id.mrecyclerView);
    }

    /**
     * Requests with fixed activity and question ids of 1. On success the raw response text is
     * handed to AnswerActivity as the "context" extra.
     */
    private void getAnswer(){
        GetAanswer mGetAanswer = new GetAanswer();
        mGetAanswer.setGuess_activity_id(1);
        mGetAanswer.setQuestion_id(1);
        getData("2811/android", mGetAanswer.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("2811/android", e.toString());
                dissmissProgress();
                if (mListview != null) {
                    // A failed request also turns off pull-to-load on the list.
                    mListview.setPullLoadEnable(false);
                    mListview.stopRefresh();
                    mListview.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("2811/android", response);
                if (mListview != null) {
                    mListview.stopRefresh();
                    mListview.stopLoadMore();
                }
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        Intent intent = new Intent(getActivity(), AnswerActivity.class);
                        intent.putExtra("type","question");
                        intent.putExtra("context",response);
                        startActivity(intent);
                    } else if(dataJson.getString("status").equals("600001")){
                        // Status "600001" calls setExit here, while the other requests skip it
                        // without a toast.
                        setExit();
                    }else{
                        ToastMessage.showToast(getActivity(),dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens a live room for record_id. Success parses the response into ComeLiveEntity and passes
     * its fields, together with record_id, to BN_PlayActivity.actionStart.
     */
    private void getComeLive(final String record_id) {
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
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // When the child stream list is absent, the else branch passes an
                            // empty ArrayList, so the play screen always receives a list. The two
                            // empty strings are passed as they stand in both branches.
                            if(comeLiveEntity.getData().getChild_stream_id() != null){
                                BN_PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, comeLiveEntity.getData().getChild_stream_id(), "", "",comeLiveEntity.getData().is_first_join()
                                        ,comeLiveEntity.getData().getAnchor_status(),comeLiveEntity.getData().getAdvert_rand_id(),comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),comeLiveEntity.getData().is_extern(),comeLiveEntity.getData().getExtern_stream_id());
                            }else{
                                BN_PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(),
                                        comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                        comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, new ArrayList<String>(), "", "",comeLiveEntity.getData().is_first_join(),
                                        comeLiveEntity.getData().getAnchor_status(),comeLiveEntity.getData().getAdvert_rand_id(),comeLiveEntity.getData().getAvatar(),
                                        comeLiveEntity.getData().getHouse_id(),comeLiveEntity.getData().is_extern(),comeLiveEntity.getData().getExtern_stream_id());
                            }
                        } else {
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }

                    } else if(!dataJson.getString("status").equals("600001")){
                        ToastMessage.showToast(getActivity(),dataJson.getString("msg"));
                    }

                } catch (Exception e) {
                    // If the response is not JSON, the JSONObject constructor throws before the
                    // earlier dismiss, so this is the only call that closes the dialog on that
                    // path.
                    dissmissProgress();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @TargetApi(23)
    protected void initViews() {
        initEvent();
    }

    /**
     * Fetches the main list with no parameters and replaces listData wholesale on success.
     */
    private void getAttetion(){
        getData("1210/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Called before the status check, so the refresh indicator stops whatever
                    // status comes back.
                    refreshComplete();
                    if (dataJson.getString("status").equals("100000")) {
                        HomeAttentionEntity list = new Gson().fromJson(response, HomeAttentionEntity.class);
                        listData.clear();
                        listData.addAll(list.getData());
                        mBNAttentionAdapter.notifyDataSetChanged();
                    }else if(!dataJson.getString("status").equals("600001")){
                        ToastMessage.showToast(getActivity(),dataJson.getString("msg"));
                    }

                }catch (Exception e){
                    // Reached on unparsable JSON, or when the data array is missing, since addAll
                    // on a null list throws.
                    ToastMessage.showToast(getActivity(),"数据异常");
                    e.printStackTrace();
                }
            }
        });
    }

    private void getGuessLike(){
        // The response arrives already deserialized. Any status other than "100000" leaves
        // likeData unchanged, and this request does not stop the refresh indicator, which relies
        // on getAttetion.
        getMoccaApi().getGuessLike(new GenericsCallback<HomeAttentionEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                Log.e("code", "" + id);
            }
            @Override
            public void onResponse(HomeAttentionEntity response, int id) {
                if(response.status.equals("100000")){
                    likeData.clear();
                    likeData.addAll(response.getData());
                    mBNGuessLikeAdapter.notifyDataSetChanged();
                }else if(response.status.equals("600001")){

                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds again on the root view from the base class, so mListview is set even if it is read
        // before initView runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mListview is null, and pending callbacks take their null-check branches.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {

            // Pull-to-refresh reloads both lists. The indicator is stopped by getAttetion's
            // callbacks.
            getAttetion();
            getGuessLike();

    }

    @Override
    public void onLoadMore() {

    // No paging is done: the load-more indicator is stopped as soon as it starts.
    mListview.stopLoadMore();

    }

    private void initEvent() {
        if (mListview != null) {
            mListview.setPullRefreshEnable(true);
            // Turns pull-to-load off, while loadData turns it on, so the setting depends on which
            // of the two runs last.
            mListview.setPullLoadEnable(false);
            mListview.setXListViewListener(this);
        }
    }

    private void refreshComplete() {
        if (mListview != null) {
            // Stamps the refresh time from RefreshTime, then stops both indicators.
            mListview.setRefreshTime(RefreshTime.getRefreshTime(mContext));
            mListview.stopRefresh();
            mListview.stopLoadMore();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on every switch to visible, which can happen before the view exists. The
        // callbacks tolerate a null mListview.
        if (isVisibleToUser) {
            getAttetion();
            getGuessLike();
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment, so
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Only what 1000 has an effect: it reloads both lists. Every other message is
                // ignored.
                case 1000:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    };

    @Subscriber(tag = "BNAttentionFrg")
    private void postSuccess(String position) {
        // The position arrives as text and is parsed with Integer.parseInt, which throws on
        // non-numeric input. It keeps the one-based meaning from the main list's click handler.
        mEnterPlayAct(Integer.parseInt(position));
    }

    @Subscriber(tag = "BNAttentionFrg1")
    private void postSuccess1(String position) {
        // The position here is zero-based, matching the footer list's click handler.
        mEnterFooterPlayAct(Integer.parseInt(position));
    }
}
