/*
 * Fills three text views of each row with a red-packet record's type name, creation time and
 * amount, using a row layout chosen by the caller.
 */
package com.ralsaza.adoor.thefirstdoor.activity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.bean.RedDetsilBean;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.CommonListAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.ListViewHolder;

import java.util.List;

/**
 * 红包明细adapter
 */
public class RedDetsilAdapter extends CommonListAdapter<RedDetsilBean> {
    /**
     * The layout id comes from the caller and must contain red_name, red_time and red_money.
     */
    public RedDetsilAdapter(Context context, List<RedDetsilBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    protected void convert(ListViewHolder helper, RedDetsilBean item) {
        TextView mRedName = helper.getView(R.id.red_name);
        TextView mRedTime = helper.getView(R.id.red_time);
        TextView mRedMoney = helper.getView(R.id.red_money);
        mRedName.setText(item.getType_name());
        mRedTime.setText(item.getCreated_at());
        mRedMoney.setText(item.getAmount());
    }
}
