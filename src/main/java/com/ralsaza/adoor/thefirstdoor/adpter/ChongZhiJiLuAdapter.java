/*
 * Renders recharge records one per row from RechargeRecordEntity.DataBean.ListBean items, choosing
 * field labels by each record's use value. A row shows the use name, a label with the diamond
 * count, a label with a human-readable time, the serial number and the month. The ViewHolder is
 * ButterKnife-bound on first inflation and carried in the view tag for reuse. A reused row
 * therefore keeps any text that this call does not overwrite.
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
import com.ralsaza.adoor.thefirstdoor.entity.RechargeRecordEntity;

import java.util.List;

/**
 * 充值记录
 */

public class ChongZhiJiLuAdapter extends MBaseAdapter<RechargeRecordEntity.DataBean.ListBean> {

    public ChongZhiJiLuAdapter(List<RechargeRecordEntity.DataBean.ListBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(int position, View view, ViewGroup parent) {
        ViewHolder vh;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_chongzhijilu, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        RechargeRecordEntity.DataBean.ListBean listData = list.get(position);

        // Concatenating with "" turns a null use_name into the text "null" instead of passing null
        // to setText.
        vh.mTextUseName.setText(listData.use_name + "");

        // use must be non-null. "call", "sell" and "rent" share the reward labels, while
        // "recharge" and "refund" get their own. Any other value sets the use name and clears the record values.
        if (listData.use.equals("call")) {

            vh.mFromName.setText("打赏钻石:");
            // Concatenation renders diamond as text followed by 钻, so a diamond of 50 shows as
            // 50钻.
            vh.mRechargeRecord.setText(listData.diamond + "钻");
            vh.mFromTime.setText("打赏时间:");
            // created_at_human + "" shows "null" for a null value, whereas created_month is passed
            // to setText unchanged.
            vh.mCreateTime.setText(listData.created_at_human + "");
            // The serial is prefixed with 单号:, so a serial of 123 shows as 单号:123.
            vh.mFromNum.setText("单号:" + listData.serial);
            vh.mTvDate.setText(listData.created_month);

        } else if (listData.use.equals("sell")) {

            vh.mFromName.setText("打赏钻石:");
            vh.mRechargeRecord.setText(listData.diamond + "钻");
            vh.mFromTime.setText("打赏时间:");
            vh.mCreateTime.setText(listData.created_at_human + "");
            vh.mFromNum.setText("单号:" + listData.serial);
            vh.mTvDate.setText(listData.created_month);

        } else if (listData.use.equals("rent")) {

            vh.mFromName.setText("打赏钻石:");
            vh.mRechargeRecord.setText(listData.diamond + "钻");
            vh.mFromTime.setText("打赏时间:");
            vh.mCreateTime.setText(listData.created_at_human + "");
            vh.mFromNum.setText("单号:" + listData.serial);
            vh.mTvDate.setText(listData.created_month);

        } else if (listData.use.equals("recharge")) {

            // A recharge differs from the reward branches only in its two labels; it sets the same
            // fields from the same values.
            vh.mFromName.setText("充值钻石:");
            vh.mRechargeRecord.setText(listData.diamond + "钻");
            vh.mFromTime.setText("充值时间:");
            vh.mCreateTime.setText(listData.created_at_human + "");
            vh.mFromNum.setText("单号:" + listData.serial);
            vh.mTvDate.setText(listData.created_month);
        } else if (listData.use.equals("refund")) {//退款

            // A refund also differs only in its labels; the values shown come from the same fields
            // as the other branches.
            vh.mFromName.setText("退款钻石:");
            vh.mRechargeRecord.setText(listData.diamond + "钻");
            vh.mFromTime.setText("退款时间:");
            vh.mCreateTime.setText(listData.created_at_human + "");
            vh.mFromNum.setText("单号:" + listData.serial);
            vh.mTvDate.setText(listData.created_month);
        } else {
            // mFromName and mFromTime are not reset here, so on a reused row they keep the labels
            // left by the earlier item.
            vh.mRechargeRecord.setText("");
            vh.mCreateTime.setText("");
            vh.mFromNum.setText("");
            vh.mTvDate.setText("");
        }

        return view;
    }

    /**
     * The constructor's ButterKnife.bind call runs the ChongZhiJiLuAdapter binder, which assigns
     * these fields, so their names and ids must stay in step with that binder.
     */
    static class ViewHolder {
        //时间
        @Bind(R.id.tv_date)
        TextView mTvDate;
        //钻石数
        @Bind(R.id.from_name)
        TextView mFromName;
        //充值记录
        @Bind(R.id.recharge_record)
        TextView mRechargeRecord;
        //充值时间
        @Bind(R.id.from_time)
        TextView mFromTime;
        //创建时间
        @Bind(R.id.create_time)
        TextView mCreateTime;
        //来源编号
        @Bind(R.id.from_num)
        TextView mFromNum;
        //用途
        @Bind(R.id.text_use_name)
        TextView mTextUseName;
        //ID
        @Bind(R.id.IDLayout)
        LinearLayout mIDLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
