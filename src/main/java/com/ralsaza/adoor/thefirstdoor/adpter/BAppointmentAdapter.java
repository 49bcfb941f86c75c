/*
 * Shows one row per house-viewing appointment from the list held by MBaseAdapter, recycling rows
 * through a tagged ViewHolder. Each call writes the house name, contact name and mobile, viewing
 * time and creation time. It then attaches fresh click handlers bound to that row's item: the
 * message icon opens a RongIM private chat, and the phone icon dials the contact mobile through
 * RingUp.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerAppointmentEntity;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import io.rong.imkit.RongIM;

import java.util.List;

/**
 * 预约看房
 */
public class BAppointmentAdapter extends MBaseAdapter<BrokerAppointmentEntity.DataBean> {


    public  BAppointmentAdapter(List list, Context context) {
        super(list, context);
    }



    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        final ViewHolder VH;
        // A row is inflated and given a holder only when none is passed in to reuse. The holder
        // then rides along on the row's tag across reuses.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_broker_appointment, null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (ViewHolder) convertView.getTag();
        }

          // listData is final, so both click handlers keep the item for this position even after
          // the row is rebound.
          final BrokerAppointmentEntity.DataBean listData = list.get(position);
        VH.mTvHouseName.setText(listData.house_name);
        VH.mTvCustomerName.setText(listData.contact_name);
        VH.mTvLinkMethod.setText(listData.contact_mobile);
        VH.mTvOrderTime.setText(listData.show_time);
        VH.create_time.setText(listData.created_at);

        /***
         * 发消息拨打电话
         */
        VH.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's app_uid becomes the chat target id, and its note becomes the chat
                // title.
                RongIM.getInstance().startPrivateChat(context, String.valueOf(listData.app_uid), listData.note);

            }
        });

        VH.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String phoneNum = listData.contact_mobile;
                // A null number shows a toast instead of dialing. Any non-null string is passed to
                // RingUp.
                if (phoneNum == null){
                    ToastMessage.showToast(context,"电话号码为空！");
                }else {
                    RingUp.getInstance().callPhone(context,phoneNum);

                }

            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvHouseName)
        TextView mTvHouseName;
        @Bind(R.id.tvCustomerName)
        TextView mTvCustomerName;
        @Bind(R.id.tvLinkMethod)
        TextView mTvLinkMethod;
        @Bind(R.id.tvOrderTime)
        TextView mTvOrderTime;
        @Bind(R.id.message)
        ImageView message;
        @Bind(R.id.phone)
        ImageView phone;
        @Bind(R.id.create_time)
        TextView create_time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
