/*
 * Fills a list of room reservation orders and lets the user act on each order according to its
 * status. createView reuses a row's ViewHolder through the view tag and copies the item's text and
 * icons into it. It then hides all five action rows and shows only the one that matches
 * preorder_status. Click listeners either open the order confirmation screen with the order id or
 * call changeOrderStatus. changeOrderStatus posts the chosen handle to the server and shows a
 * toast when the call fails.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.ralsaza.adoor.thefirstdoor.activity.BNOrderSureAct;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.OrderChangeStatueParam;
import com.ralsaza.adoor.thefirstdoor.entity.RoomReservationCustomerEntity;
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

public class BNRoomReservationCAdapter extends MBaseAdapter<RoomReservationCustomerEntity.DataBean> {


    /**
     * The list and context given here are the ones createView, the click listeners and changeOrderStatus
     * read later.
     */
    public BNRoomReservationCAdapter(List<RoomReservationCustomerEntity.DataBean> list, Context context) {
        // The base adapter is the one holding list and context. This class reads them directly, so
        // the list it was given is the one that position indexes into.
        super(list, context);
    }

    /**
     * Returns one row per position, reusing convertView when the list hands it back. Because of
     * that reuse, every field that depends on the item has to be set or cleared again here, or the
     * row would keep values from an earlier order.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated with a null parent, its ViewHolder binds all of its views, and
        // the holder is stored as the view's tag. A recycled row skips the inflate and the lookups
        // and just reads the tag back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_roomreservation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RoomReservationCustomerEntity.DataBean item = list.get(position);

        // When live_type is null the image is cleared, so a recycled row does not keep the
        // house-type icon of a different order.
        if (item.getLive_type() != null) {
            Rank.getInstance().house_type(item.getLive_type(), holder.mHouseType);
        } else {
            holder.mHouseType.setImageDrawable(null);
        }

        ////楼盘名称
        holder.mProjectName.setText(item.getProject_name());
        ////状态
        Rank.getInstance().preorder_status(item.getPreorder_status(), holder.mStateTv);

        //交易成功字段
        holder.mInfoSendorder.setVisibility(View.VISIBLE);
        ////订单编号
        holder.mOrderNum.setText(item.getSerial());
        ////联动楼盘名称
        holder.mProjectNameIng.setText(item.getProject_name());
        ////经济人名字
        RoomReservationCustomerEntity.DataBean.BrokerRealBean broker_real = item.getBroker_real();
        // A missing broker_real writes an empty string rather than leaving the old name in place.
        // The mobile number read a few lines below does not have this null check.
        if (broker_real != null) {
            holder.mBrokerName.setText(broker_real.getRealname());
        } else {
            holder.mBrokerName.setText("");
        }
        ////经济人联系方式
        holder.mOrderContactWay.setText(item.getBroker().getMobile());
        ////订单状态
        holder.mStaus.setText(item.getOrder_status_cn());
        ////订单更改时间
        holder.mOrderChangetime.setText(item.getCreated_at());

        // All five action rows are hidden before the status checks, so at most one of them ends up
        // visible. For example, a row first drawn for PAY_SUCCESS and then reused for APPLY_REFUND
        // shows only the refund row. A status that matches none of the five strings leaves every
        // action row hidden.
        holder.mPaymentLl.setVisibility(View.GONE);
        holder.mDelOrderLl.setVisibility(View.GONE);
        holder.mAppalyRefundLl.setVisibility(View.GONE);
        holder.mOrderRefundLl.setVisibility(View.GONE);
        holder.mServiceLl.setVisibility(View.GONE);

        //等待付款
        if ("ORDER_NEW".equals(item.getPreorder_status())) {
            holder.mPaymentLl.setVisibility(View.VISIBLE);
            holder.mInfoPayment.setVisibility(View.GONE);

            holder.mInfoPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            //去付款
            holder.mPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BNOrderSureAct.class);
                    // The order id is read from the list when the click happens, not when the row
                    // is drawn, and is passed as a string together with tag 1.
                    intent.putExtra("orderId", String.valueOf(list.get(position).getId()));//id
                    intent.putExtra("tag", 1);
                    context.startActivity(intent);
                }
            });
        }

        //交易成功
        if ("ORDER_FINISH".equals(item.getPreorder_status())) {
            holder.mDelOrderLl.setVisibility(View.VISIBLE);
            holder.mInfoOrder.setVisibility(View.GONE);

            holder.mInfoOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            //删除订单
            holder.mDelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A finished order can only be deleted from this row. The request goes through
                    // changeOrderStatus with the handle delete_order.
                    changeOrderStatus(position, item, "delete_order");

                }
            });
        }

        //PAY_SUCCESS支付成功:
        if ("PAY_SUCCESS".equals(item.getPreorder_status())) {
            holder.mAppalyRefundLl.setVisibility(View.VISIBLE);
            holder.mPaymentLl.setVisibility(View.GONE);
            holder.mInfoAppalyRefund.setVisibility(View.GONE);

            holder.mInfoAppalyRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            //申请退款
            holder.mAppalyRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The refund request is sent first and the popup opens right after it, without
                    // waiting for the server reply. The cast requires context to be an Activity,
                    // or the click throws.
                    changeOrderStatus(position, item, "apply_refund");


                    PopOrderW.actionStart((Activity) context, "申请退款的相关操作");


                }
            });
        }

        //退款中
        if ("APPLY_REFUND".equals(item.getPreorder_status())) {
            // Only this status shows the refund row, and no listener is set on its buttons here.
            holder.mOrderRefundLl.setVisibility(View.VISIBLE);

        }

        //退款异常
        if ("REFUND_ERROR".equals(item.getPreorder_status())) {
            holder.mServiceLl.setVisibility(View.VISIBLE);

            //客服/申诉
            holder.mService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup opens before the appeal handle is sent to the server. This is the
                    // reverse of the order used for the refund button.
                    PopOrderW.actionStart((Activity) context, "客服/申诉的相关操作");
                    changeOrderStatus(position, item, "custom_service_appeal");

                }
            });

        }

        return convertView;
    }

    /**
     * Wraps the handle and the order id in an OrderChangeStatueParam and posts its toString() as
     * the data field. The callbacks only log and show toasts: they change neither the list nor the
     * row, so the visible status stays as it was until the data is reloaded. position is not used.
     */
    private void changeOrderStatus(final int position, RoomReservationCustomerEntity.DataBean
            item, String order_handle) {
        OrderChangeStatueParam param = new OrderChangeStatueParam();
        param.setOrder_handle(order_handle);
        // The numeric id becomes a string, because addParams only takes string values.
        param.setHouse_preorder_id(item.getId() + "");

        // Each request carries the app version code as a form parameter and the saved app_token as
        // a Bearer Authorization header. If the token has not been stored, the header holds
        // whatever PreferencesUtils returns for a missing key.
        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1321/android")
                .addParams("data", param.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are logged and a failure toast is shown.
                Log.i("1321/android", e.toString());
                ToastMessage.showToast(context, "请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1321/android", "========" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Any status other than 100000 shows the same failure toast as a network
                    // error, and success shows nothing. A body without a status key or a body that
                    // is not JSON throws JSONException. That exception is only printed, so the
                    // user sees no toast.
                    if (!status.equals("100000")) {
                        ToastMessage.showToast(context, "请求失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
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
        @Bind(R.id.info_appaly_refund)
        Button mInfoAppalyRefund;
        @Bind(R.id.appaly_refund)
        Button mAppalyRefund;
        @Bind(R.id.appaly_refund_ll)
        AutoLinearLayout mAppalyRefundLl;
        @Bind(R.id.info_service)
        Button mInfoService;
        @Bind(R.id.service)
        Button mService;
        @Bind(R.id.service_ll)
        AutoLinearLayout mServiceLl;
        @Bind(R.id.info_payment)
        Button mInfoPayment;
        @Bind(R.id.payment)
        Button mPayment;
        @Bind(R.id.payment_ll)
        AutoLinearLayout mPaymentLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
