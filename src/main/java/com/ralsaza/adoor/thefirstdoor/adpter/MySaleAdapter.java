/*
 * Shows a user's sale and rental entrusts as list rows and lets each row be deleted, closed,
 * expanded or opened for order taking. createView inflates or recycles a row, fills the ViewHolder
 * from that row's MySaleEntity.DataBean and attaches click listeners. The close button hands off
 * to an OnCloseClickListener set by the caller, while the delete button calls getDelOrder
 * directly. The request helpers post the row's id to the server and, on status "100000", send a
 * message with what 1000 to mHandler. Whether a row is expanded is kept on the data bean, so the
 * state survives view recycling.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.TakeOrderActivity;
import com.ralsaza.adoor.thefirstdoor.base.MHBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ChuShouParam;
import com.ralsaza.adoor.thefirstdoor.entity.ChuShouDetailEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MySaleEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ReadyGo;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONObject;

public class MySaleAdapter extends MHBaseAdapter<MySaleEntity.DataBean> {
    private OnCloseClickListener onCloseClickListener;

    /**
     * Index of the last digit found by initNotifyCount; because it is a field, it holds whatever
     * the most recent call found.
     */
    private int mEndPosition;
    /**
     * Relays what 1000 to mHandler as a new Message, because the message being handled is still in
     * use during dispatch and cannot be sent again; other what codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    Message delMsg = new Message();
                    delMsg.what = 1000;
                    mHandler.sendMessage(delMsg);
                    break;

            }
        }
    };


    /**
     * All arguments go to MHBaseAdapter; the list, context and mHandler used below are members
     * inherited from it.
     */
    public MySaleAdapter(List<MySaleEntity.DataBean> list, Context context, Handler mHandler, int pageFlag) {
        super(list, context, mHandler, pageFlag);
    }

    /**
     * Inflates my_sale_item only when there is no view to recycle; otherwise it reuses the
     * ViewHolder stored in the tag. It then rewrites every text, visibility and listener, because
     * a recycled view still carries the previous row's state. position and listData are captured
     * by the listeners, so each click acts on the row this call bound.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_sale_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final MySaleEntity.DataBean listData = list.get(position);
        vh.mName.setText(listData.getProject_name());
        vh.mAuthorizeState.setText("" + listData.getShow_status());
        vh.mTime.setText("" + listData.getCreated_at());
        vh.mArea.setText("位置：" + listData.getArea());
        // entrusts_type "sale" labels the price as the expected sale price; any other type labels
        // it as the expected rent.
        if (listData.getEntrusts_type().equals("sale")) {
            vh.mPrice.setText("期望售价：" + listData.getPrice());
        } else {
            vh.mPrice.setText("期望租金：" + listData.getPrice());
        }
        // A row whose show_status is "已关闭" (closed) offers only deletion, and every other status
        // offers only closing, so exactly one of the two buttons is visible.
        if (listData.getShow_status().equals("已关闭")) {
            vh.mCloseAuthorize.setVisibility(View.GONE);
            vh.mDelOrder.setVisibility(View.VISIBLE);
        } else {
            vh.mCloseAuthorize.setVisibility(View.VISIBLE);
            vh.mDelOrder.setVisibility(View.GONE);
        }
        // The close is not performed here: the click only reports the position, and nothing
        // happens if no listener was set.
        vh.mCloseAuthorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCloseClickListener != null) {
                    onCloseClickListener.onCloseClick(position);
                }
            }
        });
        // A final copy lets the anonymous listeners below reach the holder.
        final ViewHolder holder=vh;
        vh.mDelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDelOrder(position,holder);
            }
        });
        vh.mRewardTv.setText("赏银：" + listData.getReward());//赏银
        vh.mBrokerCountTv.setText("" + listData.getCount_num());//通知经纪人
        // TakeOrderActivity receives the id as a string and a house_type in which "sale" becomes
        // "sell"; any other type is passed through unchanged.
        vh.mGoToTakeOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + listData.getId());
                if (listData.getEntrusts_type().equals("sale")) {
                    bundle.putString("house_type", "sell");
                } else {
                    bundle.putString("house_type", listData.getEntrusts_type());
                }
                ReadyGo.readyGo(context, TakeOrderActivity.class, bundle);
            }
        });
        // Restores the expanded or collapsed look from the bean, since this view may last have
        // shown a different row.
        if (listData.isIs_show()) {
            vh.mXiangqingTv.setText("收起");
            vh.mXiangqingImage.setImageResource(R.mipmap.shouqi_icon);
            vh.mLlThreeMsg.setVisibility(View.VISIBLE);
        } else {
            vh.mXiangqingTv.setText("详情");
            vh.mXiangqingImage.setImageResource(R.mipmap.xiangqing_icon);
            vh.mLlThreeMsg.setVisibility(View.GONE);
        }
        // Flips both the views and is_show on the bean, so the choice is kept when the view is
        // later recycled and rebuilt.
        vh.mDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listData.isIs_show()) {
                    holder.mXiangqingTv.setText("详情");
                    holder.mXiangqingImage.setImageResource(R.mipmap.xiangqing_icon);
                    holder.mLlThreeMsg.setVisibility(View.GONE);
                    listData.setIs_show(false);
                } else {
                    holder.mXiangqingTv.setText("收起");
                    holder.mXiangqingImage.setImageResource(R.mipmap.shouqi_icon);
                    holder.mLlThreeMsg.setVisibility(View.VISIBLE);
                    listData.setIs_show(true);
                }
            }
        });
        return convertView;
    }

    /**
     * 没有委托房源时的提示视图
     */
    private View noneAuthorize() {
        // The height of 150 is passed as raw pixels, while the width fills the parent.
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                150);
        textView.setLayoutParams(param);
        textView.setText("您还没有委托出售的房源，点击创建，马上委托吧！");
        textView.setTextSize(14f);
        textView.setGravity(Gravity.CENTER);

        return textView;
    }

    /**
     * 设置按钮点击事件
     *
     * @param onCloseClickListener
     */
    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        // Only one listener is kept: a later call replaces the earlier one, and null turns close
        // clicks into no-ops.
        this.onCloseClickListener = onCloseClickListener;
    }

    /**
     * Receives the index in list of the row whose close button was tapped.
     */
    public interface OnCloseClickListener {
        void onCloseClick(int position);
    }

    /**
     * viewholder
     */
    class ViewHolder {
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.authorize_state)
        TextView mAuthorizeState;
        @Bind(R.id.del_order)
        TextView mDelOrder;
        @Bind(R.id.close_authorize)
        TextView mCloseAuthorize;
        @Bind(R.id.reward_tv)
        TextView mRewardTv;
        @Bind(R.id.time)
        TextView mTime;
        @Bind(R.id.area)
        TextView mArea;
        @Bind(R.id.price)
        TextView mPrice;
        @Bind(R.id.ll_three_msg)
        LinearLayout mLlThreeMsg;
        @Bind(R.id.xiangqing_tv)
        TextView mXiangqingTv;
        @Bind(R.id.xiangqing_image)
        ImageView mXiangqingImage;
        @Bind(R.id.details)
        LinearLayout mDetails;
        @Bind(R.id.detail)
        LinearLayout mDetail;
        @Bind(R.id.broker_count_tv)
        TextView mBrokerCountTv;
        @Bind(R.id.go_to_take_order_tv)
        TextView mGoToTakeOrderTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void hasCloseState(final ViewHolder holder) {
    }

    /**
     * 删除已关闭的委托
     */
    public void getDelOrder(int position, final ViewHolder holder) {
        // Posts the row's entrusts house id, serialised through ChuShouParam.toString as the data
        // field, to the path ending 1307/android. The request also carries the app version code
        // and the stored app_token as a Bearer header.
        ChuShouParam chuShouParam = new ChuShouParam();
        chuShouParam.setEntrusts_house_id(list.get(position).getId());
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1307/android")
                .addParams("data", chuShouParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.i("1307/android", e.toString());
                        ToastMessage.showToast(context, "操作失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("1307/android", s.toString());
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(s);
                            // Only status "100000" counts as success and posts what 1000 to
                            // mHandler; the adapter's list is not changed here. Any other status,
                            // a network error or an unparseable body ends in the "操作失败" (operation
                            // failed) toast.
                            if (obj.getString("status").equals("100000")) {
                                Message delMsg = new Message();
                                delMsg.what = 1000;
                                mHandler.sendMessage(delMsg);
                            } else {
                                ToastMessage.showToast(context, "操作失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastMessage.showToast(context, "操作失败");
                        }
                    }
                });
    }

    private void closeAuthorzie(int position, final ViewHolder holder) {
        // Sends the same request shape as getDelOrder but to 1132/android. On success it hides the
        // close button on the given holder before posting what 1000; a network error is only
        // logged, with no toast.
        ChuShouParam chuShouParam = new ChuShouParam();
        chuShouParam.setEntrusts_house_id(list.get(position).getId());
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1132/android")
                .addParams("data", chuShouParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.i("1132", e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("1132", "数据成功" + s.toString());
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(s);
                            if (obj.getString("status").equals("100000")) {
                                holder.mCloseAuthorize.setVisibility(View.GONE);
                                Message msg = new Message();
                                msg.what = 1000;
                                mHandler.sendMessage(msg);
                            } else {
                                ToastMessage.showToast(context, "操作失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 将通知经纪人数量标为橙色
     *
     * @param chuShouDetailEntity
     */
    private void initNotifyCount(ChuShouDetailEntity chuShouDetailEntity, ChuShouAdapter.ViewHolder holder) {
        // Tests every character on its own against [0-9]*, so mEndPosition ends at the last digit.
        // The span starts at 3, the length of the "已通知" prefix. Example: a count_num of 12 gives
        // "已通知12位经纪人，请耐心等待...", with digits at 3 and 4, so the span covers 3 to 5, exactly "12".
        String strP = "[0-9]*";
        String strTxt = "已通知" + chuShouDetailEntity.getData().getCount_num() + "位经纪人，请耐心等待...";
        Pattern pattern = Pattern.compile(strP);
        String character;
        SpannableStringBuilder sSb = new SpannableStringBuilder(strTxt);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.orange));
        for (int i = 0; i < strTxt.length(); i++) {
            character = String.valueOf(strTxt.charAt(i));
            Matcher m = pattern.matcher(character);
            if (m.matches()) {
                mEndPosition = i;
            }
        }
        sSb.setSpan(foregroundColorSpan, 3, mEndPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
