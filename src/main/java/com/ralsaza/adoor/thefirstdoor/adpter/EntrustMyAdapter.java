/*
 * Fills each row of a list of the user's own house entrust records, and sends the close or delete
 * requests started from a row. createView reuses or inflates the row view with its ViewHolder and
 * writes the name, status, time, type, area, price and commission text. It picks which action
 * views to show from the show status and gives the row's horizontal list a new broker adapter. The
 * close and delete buttons call closeAuthorzie and getDelOrder, which post the record id to the
 * server; on a success status they send message 1000 to the mHandler held by MHBaseAdapter.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.base.MHBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ChuShouParam;
import com.ralsaza.adoor.thefirstdoor.entity.EntrustHouseMyEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView.HorizontalListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 委托房源—我发布的
 */

public class EntrustMyAdapter extends MHBaseAdapter<EntrustHouseMyEntity.DataBean> {


    /**
     * The list, context, handler and flag go straight to MHBaseAdapter. The handler passed here is
     * the one that later gets message 1000, and it is also handed to every row's broker adapter.
     */
    public EntrustMyAdapter(List<EntrustHouseMyEntity.DataBean> list, Context context, Handler mHandler, int flag) {
        super(list, context, mHandler, flag);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // ViewHolder is kept in the tag. Otherwise the stored holder is reused and only the data
        // below is rebound.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.entrusehosuemy_item, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final EntrustHouseMyEntity.DataBean item = list.get(position);

        // Prefixing with "" turns a null value into the text "null" rather than passing null to
        // setText.
        holder.mProjectName.setText("" + item.getDetails().getEntrust().getProject_name());

        holder.mAuthorizeState.setText("" + item.getShow_status());

        holder.mTime.setText("" + item.getCreated_at());

        // Any entrust type other than "sale", including null, is shown as rent.
        if ("sale".equals(item.getEntrusts_type())) {

            holder.mHousetype.setText("出售");

        } else {
            holder.mHousetype.setText("出租");
        }

        holder.mDetail.setVisibility(View.VISIBLE);

        if (item.getShow_status().equals("已关闭")) {

            holder.mLlBrokerAuthorize.setVisibility(View.GONE);

            holder.mCloseAuthorize.setVisibility(View.GONE);
        } else {
            holder.mLlBrokerAuthorize.setVisibility(View.VISIBLE);

            holder.mCloseAuthorize.setVisibility(View.VISIBLE);
        }
        // Every branch sets all three action views, so a recycled row never keeps the visibility
        // of the record it showed before. A closed record hides the broker list, close and delete.
        // "已委托" shows the broker list and delete but not close. Any other status shows the broker
        // list and close but not delete.
        if (item.getShow_status().equals("已关闭")) {
            holder.mLlBrokerAuthorize.setVisibility(View.GONE);

            holder.mCloseAuthorize.setVisibility(View.GONE);

            holder.mDelAuthorize.setVisibility(View.GONE);
        } else if (item.getShow_status().equals("已委托")) {

            holder.mLlBrokerAuthorize.setVisibility(View.VISIBLE);

            holder.mCloseAuthorize.setVisibility(View.GONE);

            holder.mDelAuthorize.setVisibility(View.VISIBLE);

        } else {
            holder.mLlBrokerAuthorize.setVisibility(View.VISIBLE);

            holder.mCloseAuthorize.setVisibility(View.VISIBLE);

            holder.mDelAuthorize.setVisibility(View.GONE);
        }

        // A new broker adapter is built on every bind from this record's brokers, its id and the
        // shared handler, so the horizontal list always matches the row now shown.
        HorizontalListView_LAdapter horizontalListView_lAdapter = new HorizontalListView_LAdapter(context, item.getDetails().getBroker(), item.getId(), mHandler);

        holder.mLvScrollView.setAdapter(horizontalListView_lAdapter);

        holder.mArea.setText("位置：" + item.getDetails().getEntrust().getArea());

        if (item.getEntrusts_type().equals("sale")) {
            //出售

            holder.mPrice.setText("期望售价：" + item.getDetails().getEntrust().getPrice());

            // Commission type 1 is labelled fixed commission; every other value, 0 included, is
            // labelled ratio commission.
            if (item.getDetails().getEntrust().getCommission_type() == 1) {

                holder.mCommissionType.setText("固定佣金：" + item.getDetails().getEntrust().getCommission());
            } else {
                holder.mCommissionType.setText("比例佣金：" + item.getDetails().getEntrust().getCommission());
            }

        } else {
            //出租

            holder.mPrice.setText("期望租金：" + item.getDetails().getEntrust().getPrice());

            holder.mCommissionType.setText("出租佣金：" + item.getDetails().getEntrust().getCommission());
        }

        final ViewHolder finalHolder = holder;

        // Listeners are replaced on every bind, so a recycled view acts on the current item and
        // position rather than on those it held when first filled.
        holder.mCloseAuthorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAuthorzie(item, finalHolder);
            }
        });

        holder.mDelAuthorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDelOrder(position,finalHolder);

            }
        });

        return convertView;
    }


    /**
     * Looks the record up in list by position at click time, so it sends the id of whatever sits
     * at that index then. It posts app_version, a Bearer token read from the "app_token"
     * preference, and data (the param's string form) to the 1307 path.
     */
    public void getDelOrder(int position, final ViewHolder holder) {
        ChuShouParam chuShouParam = new ChuShouParam();
        chuShouParam.setEntrusts_house_id(list.get(position).getId());
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1307/android")
                .addParams("data", chuShouParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or HTTP failure only logs and shows a failure toast. Nothing
                        // is sent to the handler, so the row stays as it was.
                        Log.i("1307/android", e.toString());
                        ToastMessage.showToast(context, "操作失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1307/android", response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only status "100000" counts as success, and any other status shows a
                            // failure toast. A missing field or non-JSON body is printed and also
                            // shows the failure toast.
                            if (jsonObject.getString("status").equals("100000")) {
                                // The adapter leaves list unchanged here and relies on whoever
                                // owns mHandler to act on message 1000.
                                Message msg = new Message();
                                msg.what=1000;
                                mHandler.sendMessage(msg);
                            }else{
                                ToastMessage.showToast(context, "操作失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastMessage.showToast(context, "操作失败");
                        }
                    }
                });
    }

    /**
     * Builds the same request as getDelOrder but sends it to the 1132 path. The id comes from the
     * item captured at bind time, not from a position lookup.
     */
    private void closeAuthorzie(EntrustHouseMyEntity.DataBean item, final ViewHolder holder) {
        ChuShouParam chuShouParam = new ChuShouParam();
        chuShouParam.setEntrusts_house_id(item.getId());


        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1132/android")
                .addParams("data", chuShouParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // As with delete, a failure only logs under the "1132" tag and shows a
                        // toast; the handler gets no message.
                        Log.i("1132", e.toString());
                        ToastMessage.showToast(context, "操作失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1132", "数据成功" + response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                // As after a delete, message 1000 is posted to mHandler so that its
                                // owner reloads the list and every row is bound from its new status.
                                Message msg = new Message();
                                msg.what=1000;
                                mHandler.sendMessage(msg);
                            } else{
                                ToastMessage.showToast(context, "操作失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastMessage.showToast(context, "操作失败");
                        }
                    }
                });

    }

    /**
     * Holds the row's views so they are looked up once per inflated row instead of on every bind.
     */
    static class ViewHolder {
        @Bind(R.id.project_name)
        TextView mProjectName;
        @Bind(R.id.housetype)
        TextView mHousetype;
        @Bind(R.id.time)
        TextView mTime;
        @Bind(R.id.authorize_state)
        TextView mAuthorizeState;
        @Bind(R.id.area)
        TextView mArea;
        @Bind(R.id.price)
        TextView mPrice;
        @Bind(R.id.commission_type)
        TextView mCommissionType;
        @Bind(R.id.ll_three_msg)
        LinearLayout mLlThreeMsg;
        @Bind(R.id.lv_scrollView)
        HorizontalListView mLvScrollView;
        @Bind(R.id.ll_broker_authorize)
        LinearLayout mLlBrokerAuthorize;
        @Bind(R.id.close_authorize)
        TextView mCloseAuthorize;
        @Bind(R.id.del_authorize)
        TextView mDelAuthorize;
        @Bind(R.id.detail)
        AutoLinearLayout mDetail;

        /**
         * ButterKnife.bind fills the annotated fields through the generated
         * EntrustMyAdapter$ViewHolder$$ViewBinder, so a missing or wrongly typed view makes this
         * constructor throw.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
