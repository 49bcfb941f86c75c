/*
 * Binds a list of strings to a recycler list: every view type uses the same item layout, and each
 * item's string is written into its tv_label text view.
 */
package com.ralsaza.adoor.thefirstdoor.activity.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.CommonRecyclerAdapter;
import com.ralsaza.adoor.thefirstdoor.activity.recycleutils.ViewHolder;

import java.util.List;

/**
 * Shows each house or review tag as one item_my_house_adapter chip.
 */
public class MyHouseAdapter extends CommonRecyclerAdapter<String> {

    public MyHouseAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_my_house_adapter;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, String item, int position) {
        TextView tv = holder.get(R.id.tv_label);
        // binding and position are not used; a null string leaves the label empty.
        tv.setText(item);
    }
}
