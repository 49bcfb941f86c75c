/*
 * Fills each row of a list of scheduled live-broadcast previews, one MyBrokerYuGaoEntity.DataBean
 * per row, and reuses rows through a ViewHolder stored in the row view's tag. createView writes
 * house details, labels and images into the holder. It also starts a countdown that sends message
 * 1000 to the handler given to the constructor when it ends. Click listeners open sharing, the
 * preview page or the house page, or post a reminder request. setDelete shows or hides the delete
 * overlay on every row, and a delete click passes the row position to the listener set through
 * setOnDeteleItemListener.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.ForeNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.ForeRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseNewInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseOldInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HouseRentInfoActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TopicDetailsActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TopicInfoActivity;
import com.ralsaza.adoor.thefirstdoor.base.MHBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindEntity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindParam;
import com.ralsaza.adoor.thefirstdoor.entity.MyBrokerYuGaoEntity;
import com.ralsaza.adoor.thefirstdoor.live.ShareLiveAct;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BNCountdownView;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 预告adapter
 */

public class MyBrokerYuGaoAdapter extends MHBaseAdapter<MyBrokerYuGaoEntity.DataBean> {

    /**
     * Holds the type key of the row bound most recently. Every createView call overwrites it, so
     * listeners must use a local copy.
     */
    private String house_type;
    Activity mActivity;

    /**
     * All four arguments go straight to MHBaseAdapter. The handler is the one that receives the
     * countdown-end message from each row.
     */
    public MyBrokerYuGaoAdapter(List<MyBrokerYuGaoEntity.DataBean> list, Context context, Handler handler, int fag) {
        super(list, context, handler, fag);
    }

    /**
     * Stays null until setOnDeteleItemListener is called; delete clicks are ignored while it is
     * null.
     */
    private OnDeteleItemListener onDeteleItemListener;
    /**
     * False by default, so rows start with the delete overlay invisible.
     */
    private boolean isShowDelete = false;

    /**
     * notifyDataSetChanged makes the visible rows rebind, and createView then applies the new flag
     * to flDelete on each one.
     */
    public void setDelete(boolean showDelete) {
        isShowDelete = showDelete;
        notifyDataSetChanged();
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means a new row: the layout is inflated and its holder is stored in
        // the tag. A recycled row gets its holder back from the tag and skips the view lookups.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.bn_foreshow_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // Each visibility is set both ways because a recycled row keeps whatever state its
        // previous item left.
        if (list.get(position).isIs_fee() == true) {
            holder.mPaylook.setVisibility(View.VISIBLE);
        } else {
            holder.mPaylook.setVisibility(View.GONE);
        }
        final MyBrokerYuGaoEntity.DataBean item = list.get(position);
        // The reminder button is hidden on every row, even though its click listener is still
        // attached further down.
        holder.mKaibotixing.setVisibility(View.GONE);
        holder.mHouseNature.setText(item.getHouse().getProperty_value());
        holder.mTvPeople.setText(item.getHouse().getAppuser().getNickname());
        holder.mForeshowNum.setText("已有" + item.getAppointment_num() + "人预约");
        holder.mProjectName.setText(item.getHouse().getProject_name());
        Rank.getInstance().sexselect(item.getHouse().getAppuser().getSex(), holder.mImageSex);
        // If the province name equals the city name, the text is the city plus the area. For
        // example, pro "A", city "A", area "B" shows "A B". Otherwise it shows the province plus
        // the city.
        if (item.getHouse().getPro_name().equals(item.getHouse().getCity_name())) {
            holder.mTvAddress.setText(item.getHouse().getCity_name() + " " + item.getHouse().getArea_name());
        } else
            holder.mTvAddress.setText(item.getHouse().getPro_name() + " " + item.getHouse().getCity_name());

        holder.mTvPrice.setText(item.getHouse().getPrice_str());

        // Type 1 gives the new-house label and key "new", 2 gives "second", and 3 gives "rank".
        // Any other value gets the topic label and key "topics", which Rank uses to pick the type
        // icon.
        if (item.getHouse().getHouse_type() == 1) {
            holder.mHouseType.setText("新房");
            house_type = "new";
            Rank.getInstance().house_type("new", holder.mImgType);
        } else if (item.getHouse().getHouse_type() == 2) {
            holder.mHouseType.setText("二手房");
            house_type = "second";
            Rank.getInstance().house_type("second", holder.mImgType);
        } else if (item.getHouse().getHouse_type() == 3) {
            holder.mHouseType.setText("租房");
            house_type = "rank";
            Rank.getInstance().house_type("rank", holder.mImgType);
        } else {
            holder.mHouseType.setText("话题");
            house_type = "topics";
            Rank.getInstance().house_type("topics", holder.mImgType);
        }
        // Only type 4 hides the house fields. Other values outside 1 to 3 still show the topic
        // label but keep these fields visible.
        if (item.getHouse().getHouse_type() == 4) {
            holder.mHouseNature.setVisibility(View.GONE);
            holder.mTvAddress.setVisibility(View.GONE);
            holder.mHouseLable.setVisibility(View.GONE);
            holder.mTvPrice.setVisibility(View.GONE);

        } else {
            holder.mHouseNature.setVisibility(View.VISIBLE);
            holder.mTvAddress.setVisibility(View.VISIBLE);
            holder.mHouseLable.setVisibility(View.VISIBLE);
            holder.mTvPrice.setVisibility(View.VISIBLE);
        }
        StringBuilder sb = new StringBuilder();
        // At most the first three labels are shown, each preceded by a dot. With fewer than three
        // there is an extra space after the dot: ["A","B"] gives "·  A  ·  B  ", while
        // ["A","B","C","D"] gives "· A  · B  · C  ".
        if (item.getHouse().getHouse_label_value().size() < 3) {
            for (int i = 0; i < item.getHouse().getHouse_label_value().size(); i++) {
                sb.append("· " + " " + item.getHouse().getHouse_label_value().get(i) + "  ");
            }
        } else
            for (int i = 0; i < 3; i++) {
                sb.append("· " + item.getHouse().getHouse_label_value().get(i) + "  ");
            }
        holder.mHouseLable.setText(sb.toString());
        // The avatar and the project thumbnail both go through ImageLoaderUtil, into mPortrait and
        // mImageProject respectively.
        ImageLoaderUtil.getInstance().loadImage(item.getHouse().getAppuser().getThumb_avatar(), holder.mPortrait);//头像
        ImageLoaderUtil.getInstance().loadImage(item.getHouse().getProject_format_img(), holder.mImageProject);//房源缩略图

        //开播和预播倒计时
        holder.mCountDownTimerView.start(item.getPremiere_at() * 1000);
        // The countdown above starts from getPremiere_at() multiplied by 1000, so 90 becomes
        // 90000. When it ends, a message whose what is 1000 goes to the handler, and the owner of
        // that handler decides what to do. onTick does nothing.
        holder.mCountDownTimerView.setOnCountdownEndListener(new BNCountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(BNCountdownView cv) {
                Message msg = new Message();
                msg.what = 1000;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onTick(long time) {

            }
        });

        //分享
        final String shareHouseType = house_type;
        // house_type is copied into shareHouseType first because binding another row would change
        // the field before the click happens. The share call passes the item id, nickname, project
        // name, avatar, an empty string, "web", "trailer", the type key, false and the house id.
        holder.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareLiveAct.actionStart((Activity) context, item.getId() + "",
                        item.getHouse().getAppuser().getNickname(), item.getHouse().getProject_name(),
                        item.getHouse().getAppuser().getThumb_avatar(), "", "web", "trailer", shareHouseType, false, item.getHouse_id() + "");

            }
        });

        // The red-packet icon follows isHas_red_packet and is reset both ways for recycled rows.
        if (item.isHas_red_packet()) {
            holder.mRedpackerImg.setVisibility(View.VISIBLE);
        } else holder.mRedpackerImg.setVisibility(View.GONE);

        //开播提醒
        final ViewHolder remindHolder = holder;
        // The click posts the preview id, as remindParam.toString(), to Urls.WEB_SERVER_PATH plus
        // "1208/android". It also sends the app version code and a Bearer header built from the
        // saved "app_token". remindHolder is a final copy so the callback can update the label.
        holder.mKaibotixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RemindParam remindParam = new RemindParam();
                remindParam.setLive_trailer_id(item.getId());

                OkHttpUtils.post()
                        .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                        .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                        .url(Urls.WEB_SERVER_PATH + "1208/android")
                        .addParams("data", remindParam.toString())
                        .build()
                        .execute(new StringCallback() {
                            // Network failures are ignored, so the reminder label keeps its
                            // current text.
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String result, int id) {


                                Log.i("1208/android", result);
                                // Only status "100000" counts as success; the body is then parsed
                                // again as RemindEntity. A data status of 1 sets the label to
                                // "取消提醒" and shows a reminder-set toast. Any other value restores
                                // "开播提醒". Parse errors are only printed and leave the label
                                // unchanged.
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String status = jsonObject.getString("status");
                                    if (status.equals("100000")) {
                                        RemindEntity remindEntity = new Gson().fromJson(result, RemindEntity.class);
                                        if (remindEntity.getData().getStatus() == 1) {
                                            remindHolder.mKaibotixingTv.setText("取消提醒");
                                            ToastMessage.showToast(context, "设置提醒成功");

                                        } else {
                                            remindHolder.mKaibotixingTv.setText("开播提醒");
                                            ToastMessage.showToast(context, "取消开播提醒");

                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });


            }

        });


        // Opens the preview page with Live_trailer_id and map "livemanage". Types 1, 2 and 3 pick
        // the new, second-hand and rental preview activities, and any other type opens
        // TopicInfoActivity.
        holder.mLinearLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("Live_trailer_id", item.getId() + "");
                bundle.putString("map","livemanage");
                if (item.getHouse().getHouse_type() == 1) {
                    Intent intent = new Intent(context, ForeNewInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                } else if (item.getHouse().getHouse_type() == 2) {
                    Intent intent = new Intent(context, ForeOldInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getHouse().getHouse_type() == 3) {
                    Intent intent = new Intent(context, ForeRentInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, TopicInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });
        // Opens the house page with house_id and the same map value. Types 1 to 3 pick the
        // matching house activity, and any other type opens TopicDetailsActivity.
        holder.mHouseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("house_id", item.getHouse_id() + "");
                bundle.putString("map","livemanage");
                if (item.getHouse().getHouse_type() == 1) {
                    Intent intent = new Intent(context, HouseNewInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                } else if (item.getHouse().getHouse_type() == 2) {
                    Intent intent = new Intent(context, HouseOldInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (item.getHouse().getHouse_type() == 3) {
                    Intent intent = new Intent(context, HouseRentInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, TopicDetailsActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });

        // INVISIBLE rather than GONE, so the overlay still takes up its space when hidden.
        holder.flDelete.setVisibility(isShowDelete ? View.VISIBLE : View.INVISIBLE);
        // position is the final parameter of this createView call, so the listener reports the row
        // as it was bound. Nothing happens until a delete listener is set.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeteleItemListener != null) {
                    onDeteleItemListener.onDeleteItem(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Replaces any earlier listener; passing null turns delete clicks off again.
     */
    public void setOnDeteleItemListener(OnDeteleItemListener onDeteleItemListener) {
        this.onDeteleItemListener = onDeteleItemListener;
    }

    /**
     * The fields are filled by ButterKnife.bind through the matching view binder. The row layout
     * must contain every one of these ids, or binding fails when the holder is created.
     */
    static class ViewHolder {
        @Bind(R.id.img_type)
        ImageView mImgType;
        @Bind(R.id.project_name)
        TextView mProjectName;
        @Bind(R.id.house_nature)
        TextView mHouseNature;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.house_type)
        TextView mHouseType;
        @Bind(R.id.house_lable)
        TextView mHouseLable;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.house_info)
        LinearLayout mHouseInfo;
        @Bind(R.id.image_project)
        BitmapImageView mImageProject;
        @Bind(R.id.redpacker_img)
        ImageView mRedpackerImg;
        @Bind(R.id.portrait)
        BitmapImageView mPortrait;
        @Bind(R.id.tv_people)
        TextView mTvPeople;
        @Bind(R.id.image_Sex)
        ImageView mImageSex;
        @Bind(R.id.share)
        ImageView mShare;
        @Bind(R.id.linear_live)
        LinearLayout mLinearLive;
        @Bind(R.id.start_remind)
        TextView mStartRemind;
        @Bind(R.id.count_down_timer_view)
        BNCountdownView mCountDownTimerView;
        @Bind(R.id.foreshow_num)
        TextView mForeshowNum;
        @Bind(R.id.clock)
        ImageView mClock;
        @Bind(R.id.kaibotixing_tv)
        TextView mKaibotixingTv;
        @Bind(R.id.kaibotixing)
        LinearLayout mKaibotixing;
        @Bind(R.id.fl_delete)
        FrameLayout flDelete;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.pay_look)
        ImageView mPaylook;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the adapter position of the row whose delete icon was clicked. Removing the item
     * and refreshing the list are left to the implementer.
     */
    public interface OnDeteleItemListener {
        void onDeleteItem(int position);
    }

    public void getRemind(String foreshowId) {
    }
}
