/*
 * Renders room-reservation orders, one row per CReservationEntity.DataBean. Each row shows the
 * order serial, an optional creation time, project name, customer name, contact number and a paid
 * or unpaid status, plus chat and call buttons. Rows are recycled through a ViewHolder kept as the
 * view's tag. Each createView call resets every shown value, visibility, colour and listener,
 * because a reused row still holds the previous order's state.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.CReservationEntity;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import io.rong.imkit.RongIM;

import java.util.List;

public class DingFangAdapter extends MBaseAdapter<CReservationEntity.DataBean> {


    private Context mContext;

    public DingFangAdapter(List<CReservationEntity.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflates adapter_c_reservation and tags it with a new holder only when there is no row
        // to recycle. A recycled row must carry the holder set here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_c_reservation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the click listeners created below can read this order when tapped.
        final CReservationEntity.DataBean listData = list.get(position);

        /**
         * 订房码
         */
        holder.mTvOrderCode.setText(listData.serial);

        /**
         * 下单时间
         */
        if (listData.created_at == null || listData.created_at.equals("")) {
            // A null or empty created_at hides the whole time block. Both branches set visibility,
            // because a recycled row may have been hidden or shown for another order.
            holder.mLayoutTime.setVisibility(View.GONE);

        } else {
            holder.mLayoutTime.setVisibility(View.VISIBLE);
            holder.mCreate_time.setText(listData.created_at);
        }

        /**
         * 楼盘名
         */
        holder.mTvHouseName.setText(listData.project_name);

        /**
         * 顾客姓名
         */
        holder.mTvCustomerName.setText(listData.realname);

        /**
         * 联系方式
         */
        holder.mTvLinkMethod.setText(listData.secret_mobile);

        /**
         * 支付状态
         */
        if (!listData.is_pay) {
            // An is_pay of false shows the unpaid text in orange, and true shows the paid text in
            // gray. Colour is set in both branches for the same recycling reason.
            holder.mPayStatus.setText("未支付");
            holder.mPayStatus.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.mPayStatus.setText("已支付");
            holder.mPayStatus.setTextColor(context.getResources().getColor(R.color.gray));
        }

        // Starts a Rong IM private chat with the broker id as the target and the order's note as
        // the chat title.
        holder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startPrivateChat(context, String.valueOf(listData.broker_uid), listData.note);
            }
        });
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null number is rejected with the toast. Any other value, an empty string
                // included, goes straight to RingUp.callPhone.
                String phoneNum = listData.secret_mobile;

                if (phoneNum == null) {
                    ToastMessage.showToast(context, "电话号码为空！");
                } else {

                    RingUp.getInstance().callPhone(context, phoneNum);
                }


            }
        });

        return convertView;
    }

    /**
     * Fields are package-private and filled by ButterKnife.bind, which needs every listed id to
     * exist in adapter_c_reservation.
     */
    static class ViewHolder {
        @Bind(R.id.tvOrderCode)
        TextView mTvOrderCode;
        @Bind(R.id.tvHouseName)
        TextView mTvHouseName;
        @Bind(R.id.tvCustomerName)
        TextView mTvCustomerName;
        @Bind(R.id.tvLinkMethod)
        TextView mTvLinkMethod;
        @Bind(R.id.payStatus)
        TextView mPayStatus;
        @Bind(R.id.create_time)
        TextView mCreate_time;
        @Bind(R.id.layoutTime)
        LinearLayout mLayoutTime;

        @Bind(R.id.message)//message
                ImageView message;
        @Bind(R.id.phone)//call
                ImageView phone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
