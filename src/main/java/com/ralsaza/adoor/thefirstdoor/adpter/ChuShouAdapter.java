/*
 * Shows a list of sale or rent entrust records, each row collapsible into a detail panel. getView
 * fills the summary from the list item and, for rows whose is_show flag is set, requests the
 * entrust detail from the server and fills area, price, commission and a horizontal broker list
 * when the reply arrives. Expansion state lives on the data items, not the views: the detail link
 * fetches first and then sets is_show and refreshes, while the collapse link clears it and
 * refreshes. Closing an entrust is handed to an OnCloseWeituoListener set by the owner, which
 * receives the row position.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ChuShouParam;
import com.ralsaza.adoor.thefirstdoor.entity.ChuShouDetailEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ChuShouListEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONObject;

public class ChuShouAdapter extends BaseAdapter {
    private Context mContext;
    private List<ChuShouListEntity.DataBean> mList;
    /**
     * Holds the last view built by noneAuthorize.
     */
    private View view;
    /**
     * Index of the last digit found by initNotifyCount; it is a field, so each call overwrites the
     * value left by the previous one.
     */
    private int mEndPosition;
    /**
     * Optional; while it is null, tapping the close button does nothing.
     */
    private OnCloseWeituoListener onCloseWeituoListener;

    public ChuShouAdapter(Context context, List<ChuShouListEntity.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates a row and creates its holder only when there is no view to reuse; a reused view
        // brings its holder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.aa_new_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder != null) {
            // Records which item this holder now shows; getDetailedData compares it with the item
            // it captured, so a reply for a row whose view has since been reused for another item
            // does not overwrite that item's detail.
            holder.boundItem = mList.get(position);
            holder.mName.setText(mList.get(position).getProject_name() + "");//楼盘名
            holder.authorize_state.setText(mList.get(position).getShow_status() + "");//委托显示状态
            holder.mTime.setText(mList.get(position).getCreated_at() + "");//创建时间
            // Every bind of an expanded row issues a fresh detail request with isNotify false, and
            // visibility is set in both branches because a reused view may still carry the
            // previous row's state.
            if (mList.get(position).is_show()) {//当前Item展开
                getDetailedData(position, holder, false);
                holder.mDetail.setVisibility(View.VISIBLE);
                holder.shouqi.setVisibility(View.VISIBLE);
                holder.mXiangqing.setVisibility(View.GONE);
                // A closed entrust hides the broker panel and close button; in the other case both
                // are made visible again, undoing any hiding left on a reused view by an earlier
                // closed row.
                if (mList.get(position).getShow_status().equals("已关闭")) {//是否已经关闭
                    hasCloseState(holder);
                } else {
                    holder.ll_broker_authorize.setVisibility(View.VISIBLE);
                    holder.close_authorize.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mDetail.setVisibility(View.GONE);
                holder.shouqi.setVisibility(View.GONE);
                holder.mXiangqing.setVisibility(View.VISIBLE);
            }
            // Listeners are attached on every bind so they capture this call's position. The row
            // expands only once a response arrives, even one with a failed status; a network error
            // leaves it collapsed.
            holder.mXiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDetailedData(position, holder, true);
                }
            });

            holder.shouqi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing only clears the flag and refreshes; the next getView hides the
                    // detail and shows the detail link again.
                    mList.get(position).setIs_show(false);
                    notifyDataSetChanged();
                }
            });
            holder.close_authorize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCloseWeituoListener != null) {
                        // Passes the adapter position; the adapter itself changes neither the item
                        // nor the row here.
                        onCloseWeituoListener.onCloseClick(position);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * 关闭委托
     */

    public void setOnCloseWeituoListener(OnCloseWeituoListener onCloseWeituoListener) {
        this.onCloseWeituoListener = onCloseWeituoListener;
    }

    /**
     * Inflates the empty-entrust layout, stores it in view and returns it.
     */
    private View noneAuthorize() {
        view = View.inflate(mContext, R.layout.non_house_item, null);
        return view;
    }

    //关闭委托接口1132
    private void closeAuthorzie(int position, final ViewHolder holder) {
        // Posts the entrust id to the close endpoint with the app version and the bearer token
        // from preferences. On the success status it hides the broker panel and close button
        // through hasCloseState, on any other status it shows a failure toast; network errors are
        // only logged and parse errors only printed.
        ChuShouParam chuShouParam = new ChuShouParam();
        chuShouParam.setEntrusts_house_id(mList.get(position).getId());
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext))).addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token")).url(Urls.WEB_SERVER_PATH + "1132/android").addParams("data", chuShouParam.toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1132", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1132", "数据成功" + response.toString());
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("status").equals("100000")) {//成功关闭委托
                                hasCloseState(holder);
                            } else {//失败
                                ToastMessage.showToast(mContext, "操作失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void hasCloseState(ViewHolder holder) {
        // Hides only these two views and leaves the item's show_status unchanged.
        holder.ll_broker_authorize.setVisibility(View.GONE);
        holder.close_authorize.setVisibility(View.GONE);
    }

    /**
     * isNotify chooses whether the reply should also expand the row and refresh the list: true
     * from the detail link, false from getView, where a refresh would rebind the expanded row,
     * request again and refresh again without end.
     */
    private void getDetailedData(final int position, final ViewHolder holder, final boolean isNotify) {
        // Captured before the request so the reply can check that the holder still shows this same
        // item.
        final ChuShouListEntity.DataBean item = mList.get(position);
        ChuShouParam chuShouParam = new ChuShouParam();
        chuShouParam.setEntrusts_house_id(mList.get(position).getId());
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext))).addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token")).url(Urls.WEB_SERVER_PATH + "1223/android").addParams("data", chuShouParam.toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1223", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // The detail is filled only when the status is the success value and
                            // the holder is still bound to the captured item; a success reply for
                            // a reused holder is dropped silently, while a failed status shows a
                            // toast whatever the binding.
                            if (object.getString("status").equals("100000") && holder.boundItem == item) {//成功获取数据
                                ChuShouDetailEntity chuShouDetailEntity = new Gson().fromJson(response, ChuShouDetailEntity.class);
                                // A new broker adapter is built for every reply, given the broker
                                // list and the entrust id.
                                HorizontalListViewAdapter horizontalListViewAdapter = new HorizontalListViewAdapter(mContext, chuShouDetailEntity.getData().getBroker(), mList.get(position).getId());
                                holder.lv_scrollView.setAdapter(horizontalListViewAdapter);//经纪人横滑
                                // The notify-count text is set as the broker list's empty view.
                                holder.lv_scrollView.setEmptyView(holder.tv_notify_count);
                                initNotifyCount(chuShouDetailEntity, holder);//通知的经纪人个数

                                holder.mArea.setText("位置：" + chuShouDetailEntity.getData().getEntrust().getArea());//位置
                                // Type "sale" selects sale labels, with the commission shown as
                                // fixed when commission_type is 1 and as proportional otherwise;
                                // any other type gets rent labels for both price and commission.
                                if (mList.get(position).getEntrusts_type().equals("sale")) {
                                    holder.mPrice.setText("期望售价：" + chuShouDetailEntity.getData().getEntrust().getPrice());
                                    if (chuShouDetailEntity.getData().getEntrust().getCommission_type() == 1) {//佣金类型
                                        holder.mCommissionType.setText("固定佣金：" + chuShouDetailEntity.getData().getEntrust().getCommission());
                                    } else {
                                        holder.mCommissionType.setText("比例佣金：" + chuShouDetailEntity.getData().getEntrust().getCommission());
                                    }
                                } else {
                                    holder.mPrice.setText("期望租金：" + chuShouDetailEntity.getData().getEntrust().getPrice());
                                    holder.mCommissionType.setText("出租佣金：" + chuShouDetailEntity.getData().getEntrust().getCommission());
                                }

                            } else if (!object.getString("status").equals("100000")) {
                                ToastMessage.showToast(mContext, "请求失败");
                            }
                            // Runs after either branch, so the row expands even when the status
                            // failed or the holder was reused.
                            if (isNotify) {
                                mList.get(position).setIs_show(true);
                                notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //设置改变颜色的通知的经纪人个数
    private void initNotifyCount(ChuShouDetailEntity chuShouDetailEntity, ViewHolder holder) {
        // For a count of 12 the text begins with three fixed characters followed by "12", placing
        // the digits at indices 3 and 4.
        String string = "已通知" + chuShouDetailEntity.getData().getCount_num() + "位经纪人，请耐心等待...";
        // Each character is matched alone, so a one-character string matches only when it is a
        // digit.
        Pattern pattern = Pattern.compile("[0-9]*");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
        for (int i = 0; i < string.length(); i++) {
            String pattStr = String.valueOf(string.charAt(i));
            Matcher matcher = pattern.matcher(pattStr);
            if (matcher.matches()) {
                mEndPosition = i;
            }
        }
        // Start 3 is the length of the fixed prefix before the count; with digits at 3 and 4,
        // mEndPosition is 4 and the orange span covers [3, 5), exactly "12". The scan covers the
        // whole text, so any later digit would stretch the span; the current wording has none
        // after the count.
        spannableStringBuilder.setSpan(foregroundColorSpan, 3, mEndPosition + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_notify_count.setText(spannableStringBuilder);
    }

    /**
     * Holds a row's views, bound by ButterKnife in the constructor, plus the item the row
     * currently shows; it is stored as the row view's tag.
     */
    class ViewHolder {
        @Bind(R.id.name)
        TextView mName;

        @Bind(R.id.authorize_state)
        TextView authorize_state;

        @Bind(R.id.xiangqing)
        TextView mXiangqing;

        @Bind(R.id.time)
        TextView mTime;

        @Bind(R.id.area)
        TextView mArea;

        @Bind(R.id.price)
        TextView mPrice;

        @Bind(R.id.commission_type)
        TextView mCommissionType;

        @Bind(R.id.lv_scrollView)
        HorizontalListView lv_scrollView;

        @Bind(R.id.detail)
        LinearLayout mDetail;

        @Bind(R.id.close_authorize)
        TextView close_authorize;

        @Bind(R.id.shouqi)
        TextView shouqi;

        @Bind(R.id.ll_broker_authorize)
        LinearLayout ll_broker_authorize;

        @Bind(R.id.tv_notify_count)
        TextView tv_notify_count;

        ChuShouListEntity.DataBean boundItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the position of the row whose close button was tapped; the owner decides what
     * closing does.
     */
    public interface OnCloseWeituoListener {
        void onCloseClick(int position);
    }
}
