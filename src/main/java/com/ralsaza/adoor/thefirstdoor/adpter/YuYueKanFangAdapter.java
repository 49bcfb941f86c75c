/*
 * Shows viewing appointments as list rows with house name, customer name, contact number, shown
 * time and creation time. createView reuses the holder kept in a recycled view's tag and reads one
 * AppointmentEntity.DataBean per row from the list inherited from MBaseAdapter. Its message icon
 * opens a RongIM private chat with the broker, and its phone icon dials secret_mobile through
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
import com.ralsaza.adoor.thefirstdoor.entity.AppointmentEntity;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import io.rong.imkit.RongIM;

import java.util.List;

public class YuYueKanFangAdapter extends MBaseAdapter<AppointmentEntity.DataBean>{


    /**
     * The raw List is handed to MBaseAdapter, which supplies the list, context and inflater used
     * in createView.
     */
    public YuYueKanFangAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder VH;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_yuyuekanfang, null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (ViewHolder) convertView.getTag();
        }
        final AppointmentEntity.DataBean listData = list.get(position);
        VH.mTvHouseName.setText(listData.house_name);
        VH.mTvCustomerName.setText(listData.realname);
        // A null secret_mobile is shown as an empty string.
        VH.mTvLinkMethod.setText(listData.secret_mobile == null ? "" : listData.secret_mobile);
        VH.mTvOrderTime.setText(listData.show_time);
        VH.create_time.setText(listData.created_at);
        VH.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a private chat with the broker's uid as the target id and the appointment
                // note as the chat title.
                RongIM.getInstance().startPrivateChat(context, String.valueOf(listData.broker_uid), listData.note);
            }
        });
        VH.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String phoneNum = listData.secret_mobile;
                // Only a null number is rejected with a toast; an empty string is passed to
                // callPhone.
                if (phoneNum == null) {
                    ToastMessage.showToast(context, "电话号码为空！");
                } else {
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
        @Bind(R.id.create_time)
        TextView create_time;
        @Bind(R.id.message)
        ImageView message;
        @Bind(R.id.phone)
        ImageView phone;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
