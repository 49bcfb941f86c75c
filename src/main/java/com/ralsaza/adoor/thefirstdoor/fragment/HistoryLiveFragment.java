/*
 * Lists a broker's past and current live sessions in a paged ListView and opens the one the user
 * taps. Loading starts at page 1. Each idle scroll that shows the last row asks for the current
 * value of the page field again. The reply handler keeps only replies whose requested page still
 * equals that field, then replaces or extends data and advances page. A tapped row either asks the
 * server for live-room details and starts BN_PlayActivity, or opens its replay directly.
 * broker_uid must be set before loading, since every page request sends it, and it survives
 * recreation through the saved state.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.BNHistoryLiveAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HistoryLiveParam;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerLiveOrHisEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class HistoryLiveFragment extends BaseFaragment {

  @Bind(R.id.voide_list)
  ListView mVoideList;

  /**
   * Sent with every page request; stays 0 unless setBroker_uid or a restored state sets it.
   */
  private int broker_uid;
  private BrokerLiveOrHisEntity mBrokerLiveOrHisEntity;
  private BNHistoryLiveAdapter mHistoryVideoAdapter;
  /**
   * Starts empty, is replaced by the page-1 list, and is then grown in place by later pages; item
   * clicks index into it by list position.
   */
  private List<BrokerLiveOrHisEntity.DataBean> data = new ArrayList<>();

  /**
   * Next page to ask for: 1 until a first page arrives, then one past the last page that returned
   * rows.
   */
  private int page = 1;

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    ButterKnife.bind(this, view);
    if (savedInstanceState != null) {
      // Reads the same "str" key that onSaveInstanceState writes, so a recreated fragment keeps
      // asking for the same broker.
      broker_uid = savedInstanceState.getInt("str");

    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("str", broker_uid);
  }

  public int getBroker_uid() {
    return broker_uid;
  }

  public void setBroker_uid(int broker_uid) {

    this.broker_uid = broker_uid;
  }

  @Override
  protected int getLayoutId() {

    return R.layout.fragment_history_live;
  }

  @Override
  protected void loadData() {
    // Resetting to 1 sends the reply down the replace branch, which drops rows from earlier loads.
    page = 1;
    getHisLive(page);
  }

  @Override
  protected void initViews() {

    mVoideList.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
          case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            // Fires only when scrolling stops with the last row on screen. For example, with 20
            // rows the last visible position 19 equals getCount() - 1, so the current page is
            // requested. Repeated stops before a reply send the same page, and once the first
            // reply advances page the later ones no longer match and are dropped.
            if (view.getLastVisiblePosition() == view.getCount() - 1) {

              getHisLive(page);
            }
            break;
        }
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {
      }
    });
    mVoideList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The broadcast goes out before either branch, so live and replay rows both send it.
        Intent mIntent = new Intent("enableSpeaker");
        getActivity().sendBroadcast(mIntent);
        // Live rows need a server lookup for stream and chatroom details first; other rows open
        // their replay URL straight away. The record id is passed on as a string in both cases.
        if (data.get(position).isIs_live()) {
          getComeLive(data.get(position).getLive_record_id() + "",
              data.get(position).getAvatar_url(),
              data.get(position).getHouse_id()
          );
        } else {
          AppUtils.getHistoryPlayAct(getActivity(),
              data.get(position).getLive_record_id() + "",
              data.get(position).getAvatar_url(),
              data.get(position).getReplay_url());
        }
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // ButterKnife's unbind sets mVoideList back to null.
    ButterKnife.unbind(this);
  }

  /**
   * ===历史直播
   */
  private void getHisLive(int yeshui) {
    // Posts the broker id and the requested page through the inherited getData. yeshui stays fixed
    // for this request, so the reply can be matched against it.
    HistoryLiveParam historyLiveParam = new HistoryLiveParam();
    historyLiveParam.setBroker_uid(broker_uid);
    historyLiveParam.setPage(yeshui);
    String url = "1235/android";
    getData(url, historyLiveParam.toString(), new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        Log.i(url, e.toString());
      }

      @Override
      public void onResponse(String response, int id) {
        Log.i(url, response);
        // page may have moved on since this request left, through a refresh or a duplicate request
        // whose reply came first.
        if (yeshui != page) {
          return;
        }

        try {
          JSONObject dataJson = new JSONObject(response);
          // Any other status shows the server's msg text. A reply without status or msg makes
          // getString throw, which lands in the catch below.
          if (dataJson.getString("status").equals("100000")) {
            mBrokerLiveOrHisEntity = new Gson().fromJson(response,
                BrokerLiveOrHisEntity.class);
            // A null data array shows an empty-data toast and leaves both the list and page
            // unchanged.
            if (mBrokerLiveOrHisEntity.getData() != null) {
              // Replies for any page other than the field page were dropped above. Page 1 replaces the list and
              // the adapter, and later pages append. Example: after the first load page is 2. A
              // non-empty second page makes it 3, while an empty one leaves it at 2 and shows the
              // no-more-data toast.
              if (page == 1) {
                data = mBrokerLiveOrHisEntity.getData();
                mHistoryVideoAdapter =
                    new BNHistoryLiveAdapter(getActivity(), data);
                mVoideList.setAdapter(mHistoryVideoAdapter);
                page++;
              } else {
                if (mBrokerLiveOrHisEntity.getData().size() == 0) {
                  ToastMessage.showToast(getActivity(), "没有更多数据了");
                } else {
                  for (BrokerLiveOrHisEntity.DataBean bean : mBrokerLiveOrHisEntity.getData()) {
                    // Appends into the same list object that was handed to the adapter on page 1,
                    // then notifies that adapter.
                    data.add(bean);
                  }
                  mHistoryVideoAdapter.notifyDataSetChanged();
                  page++;
                }
              }
            } else {
              ToastMessage.showToast(getActivity(), "数据为空");
            }
          } else {
            ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
          }
        } catch (Exception e) {
          // Malformed JSON or a Gson mismatch is only printed; the list and page stay as they
          // were.
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Looks up the live room for record_id, then starts BN_PlayActivity with its stream, chatroom
   * and user details plus the row's avatar_url and house_id.
   */
  private void getComeLive(final String record_id, final String avatar_url, final int house_id) {
    ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
    comeLiveRoomParam.setLive_record_id(record_id);
    String url = "1106/android";
    getData(url, comeLiveRoomParam.toString(), new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        Log.i(url, e.toString());
        // A network failure closes any progress dialog and opens nothing.
        dissmissProgress();
      }

      @Override
      public void onResponse(String response, int id) {
        Log.i(url, response);
        try {
          JSONObject dataJson = new JSONObject(response);
          // Closes the dialog once the reply parses as JSON and before any status check, so the
          // toasts below appear without it.
          dissmissProgress();
          if (dataJson.getString("status").equals("100000")) {
            ComeLiveEntity comeLiveEntity = new Gson().fromJson(response,
                ComeLiveEntity.class);
            if (comeLiveEntity.getData() != null) {
              // Both calls pass the same arguments except this one. A null child stream id is
              // replaced by an empty ArrayList, so the activity never receives null there.
              if (comeLiveEntity.getData().getChild_stream_id() != null) {
                BN_PlayActivity.actionStart(getActivity(),
                    comeLiveEntity.getData().getChannel_id(),
                    comeLiveEntity.getData().getStream_id(),
                    comeLiveEntity.getData().getChatroom_id(),
                    comeLiveEntity.getData().getApp_uid(),
                    comeLiveEntity.getData().getApp_nickname(), record_id,
                    comeLiveEntity.getData().getChild_stream_id(), "", "",
                    comeLiveEntity.getData().is_first_join(),
                    comeLiveEntity.getData().getAnchor_status(),
                    comeLiveEntity.getData().getAdvert_rand_id(), avatar_url, house_id,
                    comeLiveEntity.getData().is_extern(),
                    comeLiveEntity.getData().getExtern_stream_id());
              } else {
                BN_PlayActivity.actionStart(getActivity(),
                    comeLiveEntity.getData().getChannel_id(),
                    comeLiveEntity.getData().getStream_id(),
                    comeLiveEntity.getData().getChatroom_id(),
                    comeLiveEntity.getData().getApp_uid(),
                    comeLiveEntity.getData().getApp_nickname(), record_id,
                    new ArrayList<String>(), "", "",
                    comeLiveEntity.getData().is_first_join(),
                    comeLiveEntity.getData().getAnchor_status(),
                    comeLiveEntity.getData().getAdvert_rand_id(), avatar_url,
                    house_id, comeLiveEntity.getData().is_extern(),
                    comeLiveEntity.getData().getExtern_stream_id());
              }
            } else {
              ToastMessage.showToast(getActivity(), "数据为空");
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
}
