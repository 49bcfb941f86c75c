/*
 * Fills each row of a reservation list from a RoomReservationEntity.DataBean and wires the row's
 * buttons to order actions. createView inflates or reuses a row, keeps a ViewHolder in the view's
 * tag, and writes the item's fields into it. It then resets the action groups and turns on only
 * the group that matches the item's preorder_status. Actions that change an order go through
 * changeOrderStatus, which posts the action name and item id with the stored app token and reports
 * a failure by toast. list and context come from MBaseAdapter and are read on every call.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNOrderInfoAct;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.OrderChangeStatueParam;
import com.ralsaza.adoor.thefirstdoor.entity.RoomReservationEntity;
import com.ralsaza.adoor.thefirstdoor.pop.PopOrderW;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BNRoomReservationAdapter extends MBaseAdapter<RoomReservationEntity.DataBean> {
    public BNRoomReservationAdapter(List<RoomReservationEntity.DataBean> mlist, Context context) {
        super(mlist, context);
    }

    /**
     * position and item are final so the click listeners below can capture them. A listener fired
     * later acts on the item that was shown when the row was last filled.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle. The code inflates
        // adapter_roomreservation, binds it once through ViewHolder, and stores the holder in the
        // tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_roomreservation, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RoomReservationEntity.DataBean item = list.get(position);
        // A null entry leaves the row exactly as the recycled view last showed it, because every
        // setter sits inside this check.
        if (item != null) {
            viewHolder.mInfoSendorder.setVisibility(View.VISIBLE);

            // A null live_type clears the image so a reused row does not keep the previous item's
            // house icon. Otherwise Rank fills mHouseType from the value.
            if (item.getLive_type() != null) {
                Rank.getInstance().house_type(item.getLive_type(), viewHolder.mHouseType);
            } else {
                viewHolder.mHouseType.setImageDrawable(null);
            }
            viewHolder.mProjectName.setText(item.getProject_name());
            Rank.getInstance().preorder_status(item.getPreorder_status(), viewHolder.mStateTv);
            viewHolder.mOrderNum.setText(item.getSerial());
            viewHolder.mProjectNameIng.setText(item.getProject_name());
            // getBroker_real() and getBroker() are used without a null check, so every item
            // reaching this point must carry both objects.
            viewHolder.mBrokerName.setText(item.getBroker_real().getRealname());
            viewHolder.mOrderContactWay.setText(item.getBroker().getMobile());
            viewHolder.mStaus.setText(item.getOrder_status_cn());
            viewHolder.mOrderChangetime.setText(item.getCreated_at());
            // The per-status groups and the new-order listener are reset before a branch is
            // chosen, because a recycled row still carries the last item's visibility and
            // listener. Each branch below then turns on only its own group.
            viewHolder.mDelOrderLl.setVisibility(View.GONE);
            viewHolder.mOrderRefundLl.setVisibility(View.GONE);
            viewHolder.mDelOrderLlIng.setVisibility(View.GONE);
            viewHolder.mInfoOrderNew.setOnClickListener(null);
            // Putting the constant first makes a null preorder_status match no branch, which
            // leaves every group hidden. For example, ORDER_FINISH shows mDelOrderLl, APPLY_REFUND
            // shows mOrderRefundLl, and CUSTOMER_SERVICE_APPEAL shows mDelOrderLlIng.
            if ("ORDER_NEW".equals(item.getPreorder_status())) {
                viewHolder.mInfoOrderNew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires context to be an Activity; any other Context would
                        // throw here when the button is clicked.
                        BNOrderInfoAct.actionStart((Activity) context, item.getId());
                    }
                });

            } else if ("ORDER_FINISH".equals(item.getPreorder_status())) {
                viewHolder.mDelOrderLl.setVisibility(View.VISIBLE);
                viewHolder.mInfoOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                viewHolder.mDelOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeOrderStatus(position, item, "order_delete");
                    }
                });
            } else if ("PAY_SUCCESS".equals(item.getPreorder_status())) {
                viewHolder.mInfoOrderPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                viewHolder.mPayOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else if ("APPLY_REFUND".equals(item.getPreorder_status())) {
                viewHolder.mOrderRefundLl.setVisibility(View.VISIBLE);
                viewHolder.mInfoOrderRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                viewHolder.mOrderRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The refund row sends confirm_refund and the appeal row below sends
                        // immediately_refund. Both go through the same request as order_delete and
                        // differ only in the action name.
                        changeOrderStatus(position, item, "confirm_refund");

                    }
                });
            } else if ("CUSTOMER_SERVICE_APPEAL".equals(item.getPreorder_status())) {
                viewHolder.mDelOrderLlIng.setVisibility(View.VISIBLE);
                viewHolder.mInfoOrderIng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                viewHolder.mInfoOrderLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                viewHolder.mDelOrderIng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is started first, and the request is sent in the same click
                        // handler right after that call returns, so one click does both.
                        PopOrderW.actionStart((Activity) context, "申请退款的相关操作");
                        changeOrderStatus(position, item, "immediately_refund");
                    }
                });
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.house_type)
        ImageView mHouseType;
        @Bind(R.id.project_name)
        TextView mProjectName;
        @Bind(R.id.state_tv)
        TextView mStateTv;
        @Bind(R.id.project_name_tv)
        TextView mProjectNameTv;
        @Bind(R.id.customer_name)
        TextView mCustomerName;
        @Bind(R.id.contact_way)
        TextView mContactWay;
        @Bind(R.id.order_time)
        TextView mOrderTime;
        @Bind(R.id.note)
        TextView mNote;
        @Bind(R.id.info)
        AutoLinearLayout mInfo;
        @Bind(R.id.order_num)
        TextView mOrderNum;
        @Bind(R.id.project_name_ing)
        TextView mProjectNameIng;
        @Bind(R.id.broker_name)
        TextView mBrokerName;
        @Bind(R.id.order_contact_way)
        TextView mOrderContactWay;
        @Bind(R.id.info_sendorder)
        AutoLinearLayout mInfoSendorder;
        @Bind(R.id.staus_title)
        TextView mStausTitle;
        @Bind(R.id.staus)
        TextView mStaus;
        @Bind(R.id.order_changetime)
        TextView mOrderChangetime;
        @Bind(R.id.message)
        ImageButton mMessage;
        @Bind(R.id.call_phone)
        ImageButton mCallPhone;
        @Bind(R.id.cancel_order)
        Button mCancelOrder;
        @Bind(R.id.sure_order)
        Button mSureOrder;
        @Bind(R.id.affirm_order)
        AutoRelativeLayout mAffirmOrder;
        @Bind(R.id.info_order)
        Button mInfoOrder;
        @Bind(R.id.del_order)
        Button mDelOrder;
        @Bind(R.id.del_order_ll)
        AutoLinearLayout mDelOrderLl;
        @Bind(R.id.info_order_pay)
        Button mInfoOrderPay;
        @Bind(R.id.pay_order)
        Button mPayOrder;
        @Bind(R.id.pay_order_ll)
        AutoLinearLayout mPayOrderLl;
        @Bind(R.id.info_order_new)
        Button mInfoOrderNew;
        @Bind(R.id.edit_order_new)
        Button mEditOrderNew;
        @Bind(R.id.order_new)
        AutoLinearLayout mOrderNew;
        @Bind(R.id.info_order_refund)
        Button mInfoOrderRefund;
        @Bind(R.id.order_refund)
        Button mOrderRefund;
        @Bind(R.id.order_refund_ll)
        AutoLinearLayout mOrderRefundLl;
        @Bind(R.id.info_order_ing)
        TextView mInfoOrderIng;
        @Bind(R.id.img)
        ImageView mImg;
        @Bind(R.id.info_order_link)
        AutoRelativeLayout mInfoOrderLink;
        @Bind(R.id.del_order_ing)
        TextView mDelOrderIng;
        @Bind(R.id.del_order_ll_ing)
        AutoLinearLayout mDelOrderLlIng;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Posts one status change for one preorder. orderHandle names the action, and the item id travels
     * inside the data param. The shown list is not changed here.
     */
    private void changeOrderStatus(int position, final RoomReservationEntity.DataBean item, String orderHandle) {
        // The id is turned into a string by concatenation, so an id of 42 is sent as "42".
        final OrderChangeStatueParam tOrderChangeStatueParam = new OrderChangeStatueParam();
        tOrderChangeStatueParam.setOrder_handle(orderHandle);
        tOrderChangeStatueParam.setHouse_preorder_id(item.getId() + "");
        // The request carries the app version code and the stored app_token as a Bearer header.
        // The action itself travels only inside the data param, which is built from the param
        // object's toString.
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1320/android")
                .addParams("data", tOrderChangeStatueParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport error is logged and shown with the same toast text that a
                        // rejected status uses below.
                        Log.i("1320/android", e.toString());
                        ToastMessage.showToast(context, "请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1320/android", "========" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a status of exactly "100000" counts as success and shows
                            // nothing, while {"status":"200"} shows the failure toast. getString
                            // throws JSONException when status is missing, and a non-JSON body
                            // fails the JSONObject constructor, so both cases land in the catch
                            // and show no toast.
                            if (!jsonObject.getString("status").equals("100000")) {
                                ToastMessage.showToast(context, "请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }
}
