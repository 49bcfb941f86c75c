/*
 * Shows up to six avatar slots and a paged grid of houses, both loaded from "1175/android", and
 * opens detail or playback screens when they are tapped. The first successful page replaces both
 * lists, fills the slots through showHouse and attaches a new adapter. Later pages, triggered by
 * the grid's scroll listener, append houses to the same list and refresh that adapter. page_http
 * is the shared paging cursor: it advances after a page brings houses, and onHiddenChanged resets
 * it to 1. Tapping a grid item asks "1106/android" for a live room or "1183/android" for a history
 * record, then starts the matching activity.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.AttentionPMoreActivity;
import com.ralsaza.adoor.thefirstdoor.activity.BNBorkerDetailActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HistoryPlayActivity;
import com.ralsaza.adoor.thefirstdoor.activity.UserDetailActivity;
import com.ralsaza.adoor.thefirstdoor.adpter.HcPeopleNOTAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.PageParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeHistory;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HcPeopleNOTEntity;
import com.ralsaza.adoor.thefirstdoor.listener.AutoLoadListener;
import com.ralsaza.adoor.thefirstdoor.live.PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class HcPeopleFragment extends BaseFaragment implements View.OnClickListener {
    /**
     * Portrait views in slot order. Index i shows avatar i of mAvatarListBeen. Built in loadData
     * and read by showHouse.
     */
    private ImageView[] mFloorpicture;
    @Bind(R.id.ivItemPortrait1)
    CircleImageView mIvItemPortrait1;
    @Bind(R.id.rank1)
    ImageView mRank1;
    @Bind(R.id.ivItemPortrait2)
    CircleImageView mIvItemPortrait2;
    @Bind(R.id.rank2)
    ImageView mRank2;
    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;
    @Bind(R.id.rank3)
    ImageView mRank3;
    @Bind(R.id.ivItemPortrait4)
    CircleImageView mIvItemPortrait4;
    @Bind(R.id.rank4)
    ImageView mRank4;
    @Bind(R.id.ivItemPortrait5)
    CircleImageView mIvItemPortrait5;
    @Bind(R.id.rank5)
    ImageView mRank5;
    @Bind(R.id.ivItemPortrait6)
    CircleImageView mIvItemPortrait6;
    @Bind(R.id.rank6)
    ImageView mRank6;
    /**
     * Rank badge for each slot, indexed the same way as mFloorpicture, so slot i's portrait and
     * badge describe the same avatar.
     */
    private ImageView[] mRank;
    @Bind(R.id.gvLive)
    GridView mGvLive;
    @Bind(R.id.people_more)
    ImageView mPeopleMore;
    @Bind(R.id.info1)
    RelativeLayout mInfo1;
    @Bind(R.id.info2)
    RelativeLayout mInfo2;
    @Bind(R.id.info3)
    RelativeLayout mInfo3;
    @Bind(R.id.info4)
    RelativeLayout mInfo4;
    @Bind(R.id.info5)
    RelativeLayout mInfo5;
    @Bind(R.id.info6)
    RelativeLayout mInfo6;
    /**
     * Next page to request. While it is 1, the next successful response replaces both lists; from
     * 2 on, responses append houses.
     */
    private int page_http = 1;
    /**
     * Overwritten from data.follow_flag on every successful page response, whichever branch
     * handles it.
     */
    private int follow_flag = 0;
    /**
     * Replaced by the avatar_list of a page-1 response when that list is present. The portrait
     * click handler indexes it by slot number.
     */
    private List<HcPeopleNOTEntity.DataBean.AvatarListBean> mAvatarListBeen = new ArrayList<>();
    /**
     * A page-1 load replaces this reference with the response's list. Later pages addAll into that
     * same list object, which is the one passed to the current adapter.
     */
    private List<HcPeopleNOTEntity.DataBean.HouseListBean> mHouseListBeen = new ArrayList<>();//展示直播列表
    /**
     * Created anew on every page-1 load. Later pages only call notifyDataSetChanged on it, so it
     * must exist before any page-2 response arrives.
     */
    private HcPeopleNOTAdapter mHcPeopleNOTAdapter;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Fills all @Bind fields from the inflated view. Everything else here that touches those
        // fields depends on this having run.
        ButterKnife.bind(this, view);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_people;
    }

    @Override
    protected void loadData() {
        // Both slot arrays must exist before showHouse runs. They are built here, just before the
        // first request whose response calls it.
        mRank = new ImageView[]{mRank1, mRank2, mRank3, mRank4, mRank5, mRank6};
        mFloorpicture = new ImageView[]{mIvItemPortrait1, mIvItemPortrait2, mIvItemPortrait3, mIvItemPortrait4, mIvItemPortrait5, mIvItemPortrait6};
        // page_http is 1 unless a previous load has advanced it, so this normally takes the
        // replacing branch of getHttp.
        getHttp(page_http);
    }

    @Override
    protected void initViews() {
        // The "more" image always opens AttentionPMoreActivity and passes no extras.
        mPeopleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),AttentionPMoreActivity.class);
                startActivity(intent);
            }
        });
        // position indexes mHouseListBeen, which is the list the adapter displays. A live house
        // sends its house id to getComeLive; any other house sends its live_record_id to
        // come_history.
        mGvLive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mHouseListBeen.get(position).isIs_live()) {
                    getComeLive(String.valueOf(mHouseListBeen.get(position).getHouse().getId()));
                } else {
                    come_history(String.valueOf(mHouseListBeen.get(position).getLive_record_id()));
                }

            }
        });

        // callBack is an instance field initialised at construction, so it is already set when
        // this listener is created.
        final AutoLoadListener autoLoadListener = new AutoLoadListener(callBack);
        mGvLive.setOnScrollListener(autoLoadListener);//底部自动加载数据
    }

    AutoLoadListener.AutoLoadCallBack callBack = new AutoLoadListener.AutoLoadCallBack() {
        @Override
        public void execute() {
            // Requests whatever page_http holds now. After a successful page 1 that is at least 2,
            // so the response appends.
            getHttp(page_http);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the base class has torn down the view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivItemPortrait1:
                if (mAvatarListBeen.get(0).getAppuser().is_broker()) {
                    Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id", mAvatarListBeen.get(0).getAppuser().getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                    intent.putExtra("broker_id", mAvatarListBeen.get(0).getAppuser().getId());
                    startActivity(intent);
                }
                break;
            case R.id.ivItemPortrait2:
                if (mAvatarListBeen.get(1).getAppuser().is_broker()) {
                    Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id", mAvatarListBeen.get(1).getAppuser().getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                    intent.putExtra("broker_id", mAvatarListBeen.get(1).getAppuser().getId());
                    startActivity(intent);
                }
                break;
            case R.id.ivItemPortrait3:
                if (mAvatarListBeen.get(2).getAppuser().is_broker()) {
                    Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id", mAvatarListBeen.get(2).getAppuser().getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                    intent.putExtra("broker_id", mAvatarListBeen.get(2).getAppuser().getId());
                    startActivity(intent);
                }
                break;
            case R.id.ivItemPortrait4:
                if (mAvatarListBeen.get(3).getAppuser().is_broker()) {
                    Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id", mAvatarListBeen.get(3).getAppuser().getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                    intent.putExtra("broker_id", mAvatarListBeen.get(3).getAppuser().getId());
                    startActivity(intent);
                }
                break;
            case R.id.ivItemPortrait5:
                if (mAvatarListBeen.get(4).getAppuser().is_broker()) {
                    Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id", mAvatarListBeen.get(4).getAppuser().getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                    intent.putExtra("broker_id", mAvatarListBeen.get(4).getAppuser().getId());
                    startActivity(intent);
                }
                break;
            case R.id.ivItemPortrait6:
                if (mAvatarListBeen.get(5).getAppuser().is_broker()) {
                    Intent intent = new Intent(getActivity(), BNBorkerDetailActivity.class);
                    intent.putExtra("broker_id", mAvatarListBeen.get(5).getAppuser().getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                    intent.putExtra("broker_id", mAvatarListBeen.get(5).getAppuser().getId());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * size is the avatar count. Sizes 1 to 6 set slot visibility and attach click listeners; a
     * larger size is treated as 6, and 0 makes every slot INVISIBLE. Empty slots are INVISIBLE
     * rather than GONE, so the filled slots keep their places.
     */
    private void showHouse(int size, List<HcPeopleNOTEntity.DataBean.AvatarListBean> mAvatarListBeen) {
        Log.i("size", "size:" + size);
        switch (size) {
            case 0:
                mInfo1.setVisibility(View.INVISIBLE);
                mInfo2.setVisibility(View.INVISIBLE);
                mInfo3.setVisibility(View.INVISIBLE);
                mInfo4.setVisibility(View.INVISIBLE);
                mInfo5.setVisibility(View.INVISIBLE);
                mInfo6.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mInfo1.setVisibility(View.VISIBLE);
                mInfo2.setVisibility(View.INVISIBLE);
                mInfo3.setVisibility(View.INVISIBLE);
                mInfo4.setVisibility(View.INVISIBLE);
                mInfo5.setVisibility(View.INVISIBLE);
                mInfo6.setVisibility(View.INVISIBLE);
                mIvItemPortrait1.setOnClickListener(this);
                break;
            case 2:
                mInfo1.setVisibility(View.VISIBLE);
                mInfo2.setVisibility(View.VISIBLE);
                mInfo3.setVisibility(View.INVISIBLE);
                mInfo4.setVisibility(View.INVISIBLE);
                mInfo5.setVisibility(View.INVISIBLE);
                mInfo6.setVisibility(View.INVISIBLE);
                mIvItemPortrait1.setOnClickListener(this);
                mIvItemPortrait2.setOnClickListener(this);
                break;
            case 3:
                mInfo1.setVisibility(View.VISIBLE);
                mInfo2.setVisibility(View.VISIBLE);
                mInfo3.setVisibility(View.VISIBLE);
                mInfo4.setVisibility(View.INVISIBLE);
                mInfo5.setVisibility(View.INVISIBLE);
                mInfo6.setVisibility(View.INVISIBLE);
                mIvItemPortrait1.setOnClickListener(this);
                mIvItemPortrait2.setOnClickListener(this);
                mIvItemPortrait3.setOnClickListener(this);
                mIvItemPortrait4.setOnClickListener(this);
                break;
            case 4:
                mInfo1.setVisibility(View.VISIBLE);
                mInfo2.setVisibility(View.VISIBLE);
                mInfo3.setVisibility(View.VISIBLE);
                mInfo4.setVisibility(View.VISIBLE);
                mInfo5.setVisibility(View.INVISIBLE);
                mInfo6.setVisibility(View.INVISIBLE);
                mIvItemPortrait1.setOnClickListener(this);
                mIvItemPortrait2.setOnClickListener(this);
                mIvItemPortrait3.setOnClickListener(this);
                mIvItemPortrait4.setOnClickListener(this);
                break;
            case 5:
                mInfo1.setVisibility(View.VISIBLE);
                mInfo2.setVisibility(View.VISIBLE);
                mInfo3.setVisibility(View.VISIBLE);
                mInfo4.setVisibility(View.VISIBLE);
                mInfo5.setVisibility(View.VISIBLE);
                mInfo6.setVisibility(View.INVISIBLE);
                mIvItemPortrait1.setOnClickListener(this);
                mIvItemPortrait2.setOnClickListener(this);
                mIvItemPortrait3.setOnClickListener(this);
                mIvItemPortrait4.setOnClickListener(this);
                mIvItemPortrait5.setOnClickListener(this);
                break;
            case 6:
            default:
                mInfo1.setVisibility(View.VISIBLE);
                mInfo2.setVisibility(View.VISIBLE);
                mInfo3.setVisibility(View.VISIBLE);
                mInfo4.setVisibility(View.VISIBLE);
                mInfo5.setVisibility(View.VISIBLE);
                mInfo6.setVisibility(View.VISIBLE);
                mIvItemPortrait1.setOnClickListener(this);
                mIvItemPortrait2.setOnClickListener(this);
                mIvItemPortrait3.setOnClickListener(this);
                mIvItemPortrait4.setOnClickListener(this);
                mIvItemPortrait5.setOnClickListener(this);
                mIvItemPortrait6.setOnClickListener(this);
                break;
        }
        // Image loading covers min(size, 6) slots. For example, size 8 fills slots 0 to 5 and size
        // 3 fills slots 0 to 2; size 0 loads nothing. Glide puts the avatar image into the
        // portrait, and Rank chooses the badge from the user's level.
        if (size > 6) {
            for (int i = 0; i < 6; i++) {
                Glide.with(this.getActivity()).load(mAvatarListBeen.get(i).getAppuser().getAvatar()).into(mFloorpicture[i]);
                Rank.getInstance().selectRank(mAvatarListBeen.get(i).getAppuser().getLevel(), mRank[i]);
            }
        } else {
            for (int i = 0; i < size; i++) {
                Glide.with(this.getActivity()).load(mAvatarListBeen.get(i).getAppuser().getAvatar()).into(mFloorpicture[i]);
                Rank.getInstance().selectRank(mAvatarListBeen.get(i).getAppuser().getLevel(), mRank[i]);
            }
        }
    }


    /**
     * Sends ComeLiveRoomParam's string form with record_id as live_record_id. The grid passes the
     * house id here. On success with data, it opens PlayActivity with the room's stream, chat room
     * and user fields. onError only logs.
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
                    // The request counts as successful only when status equals "100000". Any other
                    // status shows the server's msg as a toast.
                    if (dataJson.getString("status").equals("100000")) {
                        Gson gson = new Gson();
                        ComeLiveEntity comeLiveEntity = gson.fromJson(response, ComeLiveEntity.class);
                        if (comeLiveEntity.getData() != null) {
                            // A null child_stream_id is replaced by an empty ArrayList, so
                            // PlayActivity always receives a list. The two empty strings are the
                            // same in both branches.
                            if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, comeLiveEntity.getData().getChild_stream_id(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                            } else {
                                PlayActivity.actionStart(getActivity(), comeLiveEntity.getData().getChannel_id(), comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(), comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(), record_id, new ArrayList<String>(), "", "", comeLiveEntity.getData().is_first_join(), comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id());
                                Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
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


    /**
     * page goes into the request, but the response branches on page_http as it stands when the
     * response arrives, not on page.
     */
    private void getHttp(final int page) {
        PageParam param = new PageParam();
        param.setPage(page);
        getData("1175/android", param.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1175/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1175/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (page_http == 1) {
                            // follow_flag is read with getInt before Gson parsing. If data or
                            // follow_flag is missing, the catch below is reached and nothing on
                            // screen changes.
                            follow_flag = dataJson.getJSONObject("data").getInt("follow_flag");
                            Gson gson = new Gson();
                            HcPeopleNOTEntity hotListEntity = gson.fromJson(response, HcPeopleNOTEntity.class);
                            if (hotListEntity.getData() != null) {
                                // A null house_list leaves page_http at 1 and keeps the previous
                                // list. The next request then asks for page 1 again.
                                if (hotListEntity.getData().getHouse_list() != null) {
                                    // Advances even when the list is empty. For example, page 1
                                    // with zero houses still moves page_http to 2.
                                    page_http++;
                                    mHouseListBeen = hotListEntity.getData().getHouse_list();
                                }
                                if (hotListEntity.getData().getAvatar_list() != null) {
                                    // A null avatar_list keeps the previous avatars. showHouse
                                    // then redraws the slots from that earlier list.
                                    mAvatarListBeen = hotListEntity.getData().getAvatar_list();
                                }
                                showHouse(mAvatarListBeen.size(), mAvatarListBeen);
                                // A new adapter is created on every page-1 load, so the grid shows
                                // the freshly assigned mHouseListBeen.
                                mHcPeopleNOTAdapter = new HcPeopleNOTAdapter(getActivity(), mHouseListBeen);
                                mGvLive.setAdapter(mHcPeopleNOTAdapter);
                            }
                        } else {
                            follow_flag = dataJson.getJSONObject("data").getInt("follow_flag");
                            Gson gson = new Gson();
                            HcPeopleNOTEntity hotListEntity = gson.fromJson(response, HcPeopleNOTEntity.class);
                            // Here getData() is not null-checked. A response without data throws,
                            // and the catch below only prints it.
                            if (hotListEntity.getData().getHouse_list() != null) {
                                // An empty page shows "no more data" and leaves page_http
                                // unchanged. For example, if page 3 returns no houses, the next
                                // scroll asks for page 3 again.
                                if (hotListEntity.getData().getHouse_list() != null && hotListEntity.getData().getHouse_list().size() > 0) {
                                    page_http++;
                                    mHouseListBeen.addAll(hotListEntity.getData().getHouse_list());
                                } else {
                                    ToastMessage.showToast(getActivity(), "没有更多数据");
                                }
                                // Runs after both outcomes. This relies on the adapter created by
                                // an earlier page-1 load.
                                mHcPeopleNOTAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    // Parse failures are printed only, so the lists, page_http and the grid stay
                    // as they were.
                    e.printStackTrace();
                }
            }
        });
    }

    //Fragment中隐藏已经不再同生命周期回调函数，而是hidden与show
    @Override
    public void onHiddenChanged(boolean hidd) {
        // Becoming hidden resets paging to page 1. Becoming visible requests that page, so the
        // load replaces both lists.
        if (hidd) {
            page_http = 1;
        } else {
            getHttp(page_http);
        }
    }

    /**
     * The request sends no parameters. liveRecordId is only forwarded to HistoryPlayActivity as
     * "historylive", together with advert_rand_id from the response.
     */
    private void come_history(final String liveRecordId) {
        // Sends no parameters. dissmissProgress runs in onError and right after the response
        // parses as JSON, before the status check.
        getData("1183/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("1183/android", e.toString());
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1183/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    dissmissProgress();
                    if (dataJson.getString("status").equals("100000")) {
                        Gson gson = new Gson();
                        ComeHistory comeLiveEntity = gson.fromJson(response, ComeHistory.class);
                        if (comeLiveEntity.getData() != null) {
                            Intent intent = new Intent(getActivity(), HistoryPlayActivity.class);
                            // liveRecordId is passed straight through as "historylive". Only
                            // advert_rand_id comes from this response's data.
                            intent.putExtra("historylive", liveRecordId);
                            intent.putExtra("advert_rand_id", comeLiveEntity.getData().getAdvert_rand_id());
                            startActivity(intent);
                        } else {
                            // A success status with null data shows "data is empty" and opens
                            // nothing.
                            ToastMessage.showToast(getActivity(), "数据为空");
                        }

                    } else {
                        // Non-success statuses show the server's msg. Parse failures end in the
                        // catch, after any progress dismissal that has already happened.
                        ToastMessage.showToast(getActivity(), dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
