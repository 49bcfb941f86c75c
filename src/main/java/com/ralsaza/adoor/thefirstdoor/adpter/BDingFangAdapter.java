/*
 * Shows one row per room-booking order from the list held by MBaseAdapter, reusing rows through a
 * tagged ViewHolder. Each call fills the serial, project name, nickname and mobile, shows or hides
 * the creation time, and colours the payment status. It also attaches new message and phone
 * handlers tied to that row's item.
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
import com.ralsaza.adoor.thefirstdoor.entity.BReservationEntity;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import io.rong.imkit.RongIM;

import java.util.List;

/**
 * 订房订单
 */
public class BDingFangAdapter extends MBaseAdapter<BReservationEntity.DataBean> {

    private Context mContext;
    public BDingFangAdapter(List<BReservationEntity.DataBean> list, Context context) {
        super(list, context);


    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        final ViewHolder VH;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_b_reservation, null);
            VH = new ViewHolder(convertView);
            convertView.setTag(VH);
        } else {
            VH = (ViewHolder) convertView.getTag();
        }

        // Captured as final so the click handlers built below act on this position's item.
        final BReservationEntity.DataBean listData = list.get(position);
        VH.mTvOrderCode.setText(listData.serial);

        // Both a null and an empty created_at hide the whole time layout, and every other value
        // shows it. Because both branches set visibility, a recycled row never keeps the previous
        // row's visibility.
        if (listData.created_at == null || listData.created_at.equals("")) {

            VH.mLayoutTime.setVisibility(View.GONE);

        } else {

            VH.mLayoutTime.setVisibility(View.VISIBLE);

            VH.mCreate_time.setText(listData.created_at);
        }

        VH.mTvHouseName.setText(listData.project_name);
        VH.mTvCustomerName.setText(listData.nickname);
        VH.mTvLinkMethod.setText(listData.mobile);

        // is_pay false gives 未支付 (unpaid) in orange, and true gives 已支付 (paid) in gray. Setting
        // both text and colour in each branch resets whatever the recycled row showed before.
        if (!listData.is_pay){

            VH.mPayStatus.setText("未支付");

            VH.mPayStatus.setTextColor(context.getResources().getColor(R.color.orange));

        }else{
            VH.mPayStatus.setText("已支付");
            VH.mPayStatus.setTextColor(context.getResources().getColor(R.color.gray));

        }

        /***
         * 发消息拨打电话
         */
        VH.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a RongIM private chat whose target id is the item's app_uid and whose
                // title is its note.
                RongIM.getInstance().startPrivateChat(context, String.valueOf(listData.app_uid), listData.note);

            }
        });

        VH.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String phoneNum = listData.mobile;
                // Both null and empty numbers stop here with a toast. Any other mobile is handed
                // to RingUp to dial.
                if (phoneNum == null || phoneNum.equals("")){
                    ToastMessage.showToast(context,"电话号码为空！");
                }else {
                    RingUp.getInstance().callPhone(context,phoneNum);

                }

            }
        });
        return convertView;
    }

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
        @Bind(R.id.message)
        ImageView message;
        @Bind(R.id.phone)
        ImageView phone;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
