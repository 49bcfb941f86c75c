/*
 * Shows the cash record list with one row per ListBean, filling in amount, diamond count, creation
 * time, serial and month. It uses the list and context fields inherited from MBaseAdapter, and it
 * creates a row's holder only when no recycled view is passed in.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.RecordCashEntity;

import java.util.List;

public class RecodeCashAdapter extends MBaseAdapter<RecordCashEntity.DataBean.ListBean> {


    /**
     * Takes a raw List, so element types are not checked here. Each element must be a ListBean, or
     * createView fails with a ClassCastException when it reads list.get.
     */
    public RecodeCashAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View view, ViewGroup viewGroup) {

        ViewHolder vh;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.acy_recode_item, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        RecordCashEntity.DataBean.ListBean listData=list.get(position);
        // Wraps the amount in 领取：…元, so an amount of 50 reads "领取：50元"; the silver count gets 钻
        // appended the same way.
        vh.mTvSilver.setText("领取："+listData.amount+"元");
        vh.mRechargeRecord.setText(listData.silver + "钻");
        vh.mCreateTime.setText("" + listData.created_at_human);
        vh.mRechargeCopxde.setText(listData.serial);
        // mFromName, mFromTime, mFromNum and mIDLayout are bound but never written here, so they
        // show whatever the layout gives them.
        vh.mTvDate.setText(listData.created_month);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_silver)
        TextView mTvSilver;
        @Bind(R.id.from_name)
        TextView mFromName;
        @Bind(R.id.recharge_record)
        TextView mRechargeRecord;
        @Bind(R.id.from_time)
        TextView mFromTime;
        @Bind(R.id.create_time)
        TextView mCreateTime;
        @Bind(R.id.from_num)
        TextView mFromNum;
        @Bind(R.id.recharge_copxde)
        TextView mRechargeCopxde;
        @Bind(R.id.IDLayout)
        LinearLayout mIDLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
