/*
 * Shows the latest listings in a RecyclerView and, when an item is clicked, asks the server
 * whether to open a live room or a replay. bindConvert maps one DataBean onto bn_latest_item
 * through RecyclerViewHolder helpers and switches badges and labels on is_live and is_redpack.
 * onItemClick looks up the clicked item in the list also given to the base class. It posts to the
 * 1106 path for live items and to the 1183 path for the rest. Each response must carry the status
 * string 100000 before Gson parses it and BN_PlayActivity or HistoryPlayActivity is started.
 * Network errors are only logged, and any other status is shown as a toast with the server's msg.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.HistoryPlayActivity;
import com.ralsaza.adoor.thefirstdoor.base.BaseRecyclerAdapter;
import com.ralsaza.adoor.thefirstdoor.base.HBaseRecyclerAdapter;
import com.ralsaza.adoor.thefirstdoor.base.RecyclerViewHolder;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeHistory;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeLatestEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 最新适配器
 */
public class HomeLatestAdapter extends BaseRecyclerAdapter<HomeLatestEntity.DataBeanX.DataBean> implements HBaseRecyclerAdapter.OnItemClickListener {

    /**
     * Taken from the RecyclerView and later cast to Activity for BN_PlayActivity.actionStart, so
     * the RecyclerView must sit in an Activity context.
     */
    private Context mContext;
    /**
     * The same reference is handed to the base class, so a click position indexes the item that
     * was shown as long as both read this one list.
     */
    List<HomeLatestEntity.DataBeanX.DataBean> mDataBeanList;

    public HomeLatestAdapter(RecyclerView recyclerView, List<HomeLatestEntity.DataBeanX.DataBean> dataBeanList) {
        super(recyclerView, dataBeanList, R.layout.bn_latest_item);
        mContext = recyclerView.getContext();
        mDataBeanList = dataBeanList;
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, int position, HomeLatestEntity.DataBeanX.DataBean item, boolean isScrolling) {
        //顾问昵称
        holder.setText(R.id.tv_people, item.nickname);
        //楼盘名字
        holder.setText(R.id.tv_project, item.project_name);
        //加载圆形 图片url
        holder.setNetBitmapImage(mContext, item.avatar_url, R.id.portrait);

        //房产性质
        holder.setText(R.id.house_nature, item.property);

        // 房产类型
        if (item.live_type.equals("new")) {
            // Only new and second get their own labels. Any other live_type, e.g. an empty string,
            // shows the rental label. A null live_type throws at the first equals.
            holder.setText(R.id.house_type, "新房");
        } else if (item.live_type.equals("second")) {
            holder.setText(R.id.house_type, "二手房");
        } else {
            holder.setText(R.id.house_type, "租房");
        }

        // 设置地址
        String address = item.area_name;
        // Whitespace is trimmed before the check, so "  " becomes "" and shows 未知. area_name
        // itself must not be null because trim is called on it.
        if (TextUtils.isEmpty(address.trim())) {
            address = "未知";
        }
        holder.setText(R.id.tv_address, address);

        //价格
        holder.setText(R.id.tv_price, item.price);

        //直播间图片
        holder.setNetBitmapImage(mContext, item.project_img, R.id.image_project);

        //等级
        holder.selectRank(item.level, R.id.level);


        //是否正在直播
        if (item.is_live) {
            // The two play images are set with opposite flags in the two branches. The watch label
            // also changes: 12 shows as 12人 when live and 12人观看 for a replay.
            holder.setVisibilityImage(R.id.image_liverecord_play, 0);
            holder.setVisibilityImage(R.id.image_play, 1);
            holder.setText(R.id.tv_is_live, "直播中");
            holder.setText(R.id.watch_num, item.watch_num + "人");
        } else {
            holder.setVisibilityImage(R.id.image_liverecord_play, 1);
            holder.setVisibilityImage(R.id.image_play, 0);
            holder.setText(R.id.tv_is_live, "回放");
            holder.setText(R.id.watch_num, item.watch_num + "人观看");
        }

        //红包
        if (item.is_redpack) {
            // Both branches set the flag, so a reused holder does not keep the red-packet image of
            // its previous item.
            holder.setVisibilityImage(R.id.image_red_packet, 1);
        } else {
            holder.setVisibilityImage(R.id.image_red_packet, 0);
        }

    }

    @Override
    public void onItemClick(int position, Object data) {
        //是否在在直播
        if (mDataBeanList.get(position).is_live) {
            // The data argument is ignored. The item is read again by position, and its numeric
            // live_record_id is turned into a string for the request.
            getComeLive(String.valueOf(mDataBeanList.get(position).live_record_id));
        } else {
            come_history(String.valueOf(mDataBeanList.get(position).live_record_id));
        }
    }


    //------------------------------------------------1106接口 进入直播间-----------------------------------------------------------------
    private void getComeLive(String live_record_id) {
        // The param object's toString output is sent as the data form field, so its format is
        // whatever ComeLiveRoomParam produces.
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(live_record_id);

        // The request sends the app version code as a form field and the saved app_token as a
        // Bearer Authorization header.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1106/android")
                .addParams("data", comeLiveRoomParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged, and nothing is shown to the user.
                        Log.i("1106/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1106/android", response);

                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Only the exact string 100000 counts as success. A missing status
                            // field makes getString throw, and the catch below takes it.
                            if (dataJson.getString("status").equals("100000")) {
                                ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                                if (comeLiveEntity.getData() != null) {
                                    // The two calls differ only in the child stream argument: the
                                    // returned list when present, otherwise a new empty list, so
                                    // BN_PlayActivity never receives null there.
                                    if (comeLiveEntity.getData().getChild_stream_id()!=null){
                                        BN_PlayActivity.actionStart((Activity) mContext,
                                                comeLiveEntity.getData().getChannel_id(),
                                                comeLiveEntity.getData().getStream_id(),
                                                comeLiveEntity.getData().getChatroom_id(),
                                                comeLiveEntity.getData().getApp_uid(),
                                                comeLiveEntity.getData().getApp_nickname(),
                                                live_record_id,
                                                comeLiveEntity.getData().getChild_stream_id(),
                                                "", "",comeLiveEntity.getData().is_first_join(),
                                                comeLiveEntity.getData().getAnchor_status(),
                                                comeLiveEntity.getData().getAdvert_rand_id(),
                                                comeLiveEntity.getData().getAvatar(),
                                                comeLiveEntity.getData().getHouse_id(),
                                                comeLiveEntity.getData().is_extern(),
                                                comeLiveEntity.getData().getExtern_stream_id());

                                    }else{
                                        BN_PlayActivity.actionStart((Activity) mContext,
                                                comeLiveEntity.getData().getChannel_id(),
                                                comeLiveEntity.getData().getStream_id(),
                                                comeLiveEntity.getData().getChatroom_id(),
                                                comeLiveEntity.getData().getApp_uid(),
                                                comeLiveEntity.getData().getApp_nickname(),
                                                live_record_id, new ArrayList<String>(), "", "",
                                                comeLiveEntity.getData().is_first_join(),
                                                comeLiveEntity.getData().getAnchor_status(),
                                                comeLiveEntity.getData().getAdvert_rand_id(),
                                                comeLiveEntity.getData().getAvatar(),
                                                comeLiveEntity.getData().getHouse_id(),
                                                comeLiveEntity.getData().is_extern(),
                                                comeLiveEntity.getData().getExtern_stream_id());
                                    }

                                } else {
                                    // A success status with no data object shows 数据为空 and opens
                                    // nothing.
                                    ToastMessage.showToast(mContext, "数据为空");
                                }
                            } else {
                                ToastMessage.showToast(mContext, dataJson.getString("msg"));
                            }

                        } catch (Exception e) {
                            // Parse errors and anything thrown while starting the play screen,
                            // including a failed Activity cast, are only printed here.
                            e.printStackTrace();
                        }

                    }
                });

    }

    //------------------------------------------------1183接口 回放-----------------------------------------------------------------
    private void come_history(String live_record_id) {

        // The record id is not sent in this request. It is only passed to HistoryPlayActivity as
        // the historylive extra.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1183/android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // As with 1106, a failed request is only logged.
                        Log.i("1183/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1183/android", response);

                        try {
                            JSONObject dataJson = new JSONObject(response);
                            if (dataJson.getString("status").equals("100000")) {
                                // Parsed as ComeHistory, and only advert_rand_id is read from its
                                // data.
                                ComeHistory comeLiveEntity = new Gson().fromJson(response, ComeHistory.class);
                                if (comeLiveEntity.getData() != null) {
                                    // The clicked item's record id goes in as a string, e.g. 57
                                    // becomes "57", together with the advert id from the response.
                                    Intent mIntent = new Intent(mContext, HistoryPlayActivity.class);
                                    mIntent.putExtra("historylive", live_record_id);
                                    mIntent.putExtra("advert_rand_id", comeLiveEntity.getData().getAdvert_rand_id());
                                    mContext.startActivity(mIntent);
                                } else {
                                    ToastMessage.showToast(mContext, "数据为空");
                                }
                            } else {
                                ToastMessage.showToast(mContext, dataJson.getString("msg"));
                            }

                        } catch (Exception e) {
                            // JSON or Gson failures are only printed, so the replay screen
                            // silently does not open.
                            e.printStackTrace();
                        }

                    }
                });

    }
}
