/*
 * Recycler adapter over plain strings that inflates item_my_labal_adapter for every view type and
 * sets each string as the tv_label text.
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
 * Lists the labels of the order popup, one item_my_labal_adapter row each.
 */
public class MyLabalAdapter extends CommonRecyclerAdapter<String> {

    public MyLabalAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // viewType is ignored, so all rows share this one layout.
        return R.layout.item_my_labal_adapter;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewDataBinding binding, String item, int position) {
        TextView tv = holder.get(R.id.tv_label);
        // Only the text changes per row; binding and position are unused.
        tv.setText(item);
    }
}
