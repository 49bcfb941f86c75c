/*
 * Displays customer reservations in a list and lets the user act on each one. createView builds or
 * reuses a row, fills its text from one DataBean and attaches four click handlers: chat with the
 * broker through RongIM, dial the contact's mobile, cancel the reservation, and open the order
 * detail screen. Cancelling goes through delorder, which posts the item's id to the server. Once
 * the reply reports success, it removes that same object from the list that createView reads and
 * redraws.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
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
import com.ralsaza.adoor.thefirstdoor.entitty.param.DelOrederParam;
import com.ralsaza.adoor.thefirstdoor.entity.RoomReservationCustomerToAcceptEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:客户预约
 */

public class BNRoomReservationToAcceptCAdapter extends MBaseAdapter<RoomReservationCustomerToAcceptEntity.DataBean> {


    public BNRoomReservationToAcceptCAdapter(List<RoomReservationCustomerToAcceptEntity.DataBean> list, Context context) {
        super(list, context);

    }

    /**
     * A new row is inflated and bound only when convertView is null; otherwise the holder stored
     * as its tag is taken back. Because rows are recycled, every view below is set for each item,
     * including visibility and the cleared house image, so nothing from the previously shown item
     * remains.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.adapter_roomreservation,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // item and position are final so the click listeners below capture this row's values. A
        // recycled row gets new listeners on its next bind, which replace the old ones.
        final RoomReservationCustomerToAcceptEntity.DataBean item = list.get(position);
        viewHolder.mInfo.setVisibility(View.VISIBLE);
        // With no live_type the image is cleared explicitly; otherwise the row would show the
        // house type of whichever item last used it.
        if (item.getLive_type() != null) {
            Rank.getInstance().house_type(item.getLive_type(), viewHolder.mHouseType);
        } else {
            viewHolder.mHouseType.setImageDrawable(null);
        }
        viewHolder.mProjectName.setText(item.getHouse_name());
        Rank.getInstance().preorder_status(item.getPreorder_status(), viewHolder.mStateTv);
        viewHolder.mProjectNameTv.setText(item.getHouse_name());
        viewHolder.mCustomerName.setText(item.getContact_name());
        viewHolder.mContactWay.setText(item.getContact_mobile());
        viewHolder.mOrderTime.setText(item.getCard_number());
        viewHolder.mNote.setText(item.getRemark());
        viewHolder.mStaus.setText(item.getOrder_status_cn());
        viewHolder.mOrderChangetime.setText(item.getCreated_at());
        viewHolder.mAffirmOrder.setVisibility(View.GONE);
        viewHolder.mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broker's id, the contact's name and the broker's avatar URL go into RongIM's
                // user cache first. The chat opened next can then show that name and picture for
                // the broker's id, which is also the chat target.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(item.getBroker().getId()),  item.getContact_name(), Uri.parse(item.getBroker().getAvatar())));
                RongIM.getInstance().startPrivateChat(context, String.valueOf(item.getBroker().getId()), item.getContact_name());
            }
        });
        viewHolder.mCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The number is passed twice: once prefixed with tel: as a dial URI, and once
                // bare.
                RingUp.getInstance().call(context, "tel:" + item.getContact_mobile(), item.getContact_mobile(), "");
            }
        });
        // The item captured here is the one that delorder removes from the list on success.
        viewHolder.mCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delorder(position,item);
            }
        });
        viewHolder.mSureOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is cast to Activity here, so this adapter must be created with an
                // Activity context. Any other Context fails with ClassCastException on tap.
                BNOrderInfoAct.actionStart((Activity)context,item.getId());


            }
        });
        return convertView;
    }

    /**
     * Sends the cancel request for one reservation. The form carries the app's version code and
     * the DelOrederParam string under data, plus a bearer token read from preferences under
     * app_token. The reply arrives later through the StringCallback, so the list changes only when
     * the server answers.
     */
    private void delorder(final int position, final RoomReservationCustomerToAcceptEntity.DataBean item) {
        DelOrederParam param = new DelOrederParam();
        param.setId(item.getId());
        OkHttpUtils
                .post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1323/android")
                .addParams("data", param.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged; the row stays and the user gets no
                        // message.
                        Log.i("1323/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1323/android", "========" + response);
                        // A reply that is not JSON or lacks status lands in the catch below, which
                        // only prints the stack trace and leaves the list as it was.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // "100000" is the server's success status
                            if (jsonObject.getString("status").equals("100000")) {
                                // This removes the item captured at bind time, then redraws
                                // every row.
                                list.remove(item);
                                BNRoomReservationToAcceptCAdapter.this.notifyDataSetChanged();
                            } else {
                                // Any other status shows a fixed failure toast; the server's own
                                // message is not read.
                                ToastMessage.showToast(context, "请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    static class ViewHolder{
        @Bind(R.id.house_type)
        ImageView mHouseType;
        @Bind(R.id.project_name)
        TextView mProjectName;
        @Bind(R.id.img)
        ImageView mImg;
        @Bind(R.id.project_name_ing)
        TextView mProjectNameIng;
        @Bind(R.id.state_tv)
        TextView mStateTv;
        @Bind(R.id.info_order_link)
        AutoRelativeLayout mInfoOrderLink;
        @Bind(R.id.project_name_tv)
        TextView mProjectNameTv;
        @Bind(R.id.customer_name)
        TextView mCustomerName;
        @Bind(R.id.staus_title)
        TextView mStausTitle;
        @Bind(R.id.staus)
        TextView mStaus;
        @Bind(R.id.broker_name)
        TextView mBrokerName;
        @Bind(R.id.contact_way)
        TextView mContactWay;
        @Bind(R.id.order_changetime)
        TextView mOrderChangetime;
        @Bind(R.id.order_contact_way)
        TextView mOrderContactWay;
        @Bind(R.id.order_time)
        TextView mOrderTime;
        @Bind(R.id.note)
        TextView mNote;
        @Bind(R.id.order_num)
        TextView mOrderNum;
        @Bind(R.id.info_sendorder)
        AutoLinearLayout mInfoSendorder;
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
        @Bind(R.id.info)
        AutoLinearLayout mInfo;
        @Bind(R.id.info_order)
        Button mInfoOrder;
        @Bind(R.id.del_order)
        Button mDelOrder;
        @Bind(R.id.del_order_ll)
        AutoLinearLayout mDelOrderLl;
        @Bind(R.id.info_order_ing)
        TextView mInfoOrderIng;
        @Bind(R.id. del_order_ing)
        TextView mDelOrderIng;
        @Bind(R.id. del_order_ll_ing)
        AutoLinearLayout mDelOrderLlIng;
        ViewHolder(View view){
            // Because binding happens in the constructor, the holder is complete, or has thrown,
            // before it is stored as the row's tag.
            ButterKnife.bind(this,view);
        }
    }
}
