/*
 * Binds one money choice per row, built on CommonRecyclerAdapter, into item_money_select. The
 * row's background shows whether the item is chosen, and two text views show its reward and its
 * price.
 */
package com.ralsaza.adoor.thefirstdoor.activity.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.bean.MoneyBean;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.CommonRecyclerAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.ViewHolder;

import java.util.List;

public class MoneyAdapter extends CommonRecyclerAdapter<MoneyBean.DataEntity> {

    public MoneyAdapter(Context context, List<MoneyBean.DataEntity> datas) {
        super(context, datas);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_money_select;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, MoneyBean.DataEntity item, final int position) {
        LinearLayout mCheckBox = holder.get(R.id.cb_box);
        TextView mCheckBoxZuan = holder.get(R.id.cb_box_zuan);
        TextView mCheckBoxMoneu = holder.get(R.id.cb_box_money);

        // Reads the element from the base class's list at the bound position. The choice flag
        // picks the yes or no button background on every bind, so a recycled row never keeps the
        // old one.
        if (list.get(position).isIschoose()) {
            mCheckBox.setBackgroundResource(R.mipmap.background_button_yes);
        } else {
            mCheckBox.setBackgroundResource(R.mipmap.background_button_no);
        }
        // If the getter returns a number, appending an empty string makes it a String, so setText
        // shows the value instead of treating a number as a string resource id.
        mCheckBoxZuan.setText(list.get(position).getReward() + "");
        mCheckBoxMoneu.setText(list.get(position).getPrice() + "");
    }
}
