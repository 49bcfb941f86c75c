/*
 * Fills list rows from room reservation items and connects each row's buttons to chat, phone,
 * cancel and confirm actions. createView takes the row's ViewHolder from the view tag when a view
 * is recycled, copies the item's fields into its views, and installs new click listeners that
 * capture the current position and item. The cancel button calls delorder, which posts the item id
 * to the server and, when the reply reports success, removes the item from the list and redraws.
 * The confirm button builds a ClientSendOrderMessage from the item and opens BNOrderInfoAct with
 * it.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.content.Intent;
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
import com.ralsaza.adoor.thefirstdoor.entity.RoomReservationToAcceptEntity;
import com.ralsaza.adoor.thefirstdoor.rong.message.ClientSendOrderMessage;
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

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BNRoomReservationToAcceptAdapter extends MBaseAdapter<RoomReservationToAcceptEntity.DataBean> {

    /**
     * createView and delorder read list and context, and neither is declared in this class, so
     * both come from MBaseAdapter.
     */
    public BNRoomReservationToAcceptAdapter(List<RoomReservationToAcceptEntity.DataBean> data, Context context) {
        super(data, context);
    }

    /**
     * position indexes into list, so it must be below the list size. The first time a row is
     * built, its layout is inflated and a new ViewHolder is stored as the view's tag. Later calls
     * that receive that recycled view read the holder back instead of binding again.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {

        ViewHolder myViewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout root's XML layout parameters are not
            // resolved against the parent here.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_roomreservation, null);
            myViewHolder = new ViewHolder(convertView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (ViewHolder) convertView.getTag();
        }

        final RoomReservationToAcceptEntity.DataBean item = list.get(position);
        // Visibility is set on every call rather than once at inflation, so a reused view shows
        // the info block whatever state it was left in.
        myViewHolder.mInfo.setVisibility(View.VISIBLE);
        // 房源类型
        if (item.getLive_type() != null) {
            Rank.getInstance().house_type(item.getLive_type(), myViewHolder.mHouseType);
        } else {
            // With a null live_type the icon is cleared, so a reused row does not keep its earlier
            // image.
            myViewHolder.mHouseType.setImageDrawable(null);
        }
        // 项目名称
        myViewHolder.mProjectName.setText(item.getHouse_name());
        // 预约状态
        Rank.getInstance().preorder_status(item.getPreorder_status(),myViewHolder.mStateTv);
        // 项目名称
        myViewHolder.mProjectNameTv.setText(item.getHouse_name());
        // 客户姓名
        myViewHolder.mCustomerName.setText(item.getContact_name());
        // 联系电话
        myViewHolder.mContactWay.setText(item.getContact_mobile());
        // 预约时间
        myViewHolder.mOrderTime.setText(item.getCard_number());
        // 备注
        myViewHolder.mNote.setText(item.getRemark());
        // 状态
        myViewHolder.mStaus.setText("\u7b49\u5f85\u786e\u8ba4\u8ba2\u623f\u4fe1\u606f");
        // 状态时间
        myViewHolder.mOrderChangetime.setText(item.getCreated_at());

        // 待确认订房才有的按钮
        myViewHolder.mAffirmOrder.setVisibility(View.VISIBLE);

        // message 聊天按钮
        myViewHolder.mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item without an appuser has no id to chat with, so the click does nothing.
                if (item.getAppuser() == null) {
                    return;
                }

                // The user cache is refreshed before the chat opens, so RongIM can show this
                // contact's name and avatar for the id.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo
                        (String.valueOf(item.getAppuser().getId()), item.getContact_name(),
                                Uri.parse(item.getAppuser().getThumb_avatar())));
                RongIM.getInstance().startPrivateChat(context, String.valueOf(item.getAppuser().getId()), item.getContact_name());
            }
        });

        // callPhone 拨打电话接口
        myViewHolder.mCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is passed twice, once as a tel: URI and once as plain text.
                RingUp.getInstance().call(context, "tel:" + item.getContact_mobile(), item.getContact_mobile(), "");
            }
        });

        // cancel_order 取消订单接口
        myViewHolder.mCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and item are the values captured when this row was last filled, not the
                // values of the row's first use.
                delorder(position,item);
            }
        });

        // sureOrder
        myViewHolder.mSureOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId stays an empty string when the item has no appuser, so BNOrderInfoAct
                // still receives the extra, but with no id.
                String userId = "";
                if (item.getAppuser()!=null){
                    userId = String.valueOf(item.getAppuser().getId());
                }
                // The message carries the row's display fields to the order info screen in one
                // serialized object.
                ClientSendOrderMessage clientSendOrderMessage = new ClientSendOrderMessage();
                clientSendOrderMessage.setProjectName(item.getHouse_name());
                clientSendOrderMessage.setClientName(item.getContact_name());
                clientSendOrderMessage.setContactPhone(item.getContact_mobile());
                clientSendOrderMessage.setIdCard(item.getCard_number());
                clientSendOrderMessage.setOrderId(item.getRemark());
                clientSendOrderMessage.setOrderId(String.valueOf(item.getId()));
                Intent intent = new Intent(context, BNOrderInfoAct.class);
                // The cast requires ClientSendOrderMessage to implement Serializable; otherwise it
                // throws at run time.
                intent.putExtra("clientSendOrderMessage", (Serializable) clientSendOrderMessage);
                intent.putExtra("userId", userId);
                context.startActivity(intent);
            }
        });

        // The returned view keeps the holder in its tag, and the next call that receives this view
        // depends on that.
        return convertView;
    }

    // 取消订单接口
    private void delorder(final int postion, final RoomReservationToAcceptEntity.DataBean item ) {



        // Only the item id goes into the request. On success the item object is removed rather
        // than an index, so an item whose position shifted while the request was pending is still
        // the one removed.
        DelOrederParam delOrederParam = new DelOrederParam();
        delOrederParam.setId(item.getId());

        // The form fields are app_version and data, where data is the string form of
        // delOrederParam. The Authorization header carries the app_token stored in preferences as
        // a bearer token.
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(context))
        ).addHeader("Authorization", "Bearer " + PreferencesUtils.getString
                (context, "app_token")).url(Urls.WEB_SERVER_PATH +"1323/android").addParams(
                "data", delOrederParam.toString()).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged: the row stays in the list and the user sees no
                // message.
                Log.i("1323/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1323/android", "========" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a status string of exactly "100000" counts as success, and any other
                    // value shows a failure toast. A reply that is not JSON, or that has no status
                    // key, raises JSONException. That exception is caught and printed, and the
                    // list is left as it was.
                    if (jsonObject.getString("status").equals("100000")) {

                        // The cancelled row's item is removed, then the whole list is redrawn.
                        list.remove(item);
                        notifyDataSetChanged();
                    } else {
                        ToastMessage.showToast(context, "\u8bf7\u6c42\u5931\u8d25");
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

            // Binding happens once per inflated row. Every listed id must exist in the
            // adapter_roomreservation layout, or binding fails.
            ButterKnife.bind(this, view);
        }

    }

}
