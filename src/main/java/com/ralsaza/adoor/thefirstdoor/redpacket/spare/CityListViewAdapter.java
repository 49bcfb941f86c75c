/*
 * Fills each row of the caller's item layout with one city's name in its tv_letter view.
 * Everything else about the list, including the null-list handling and row recycling, comes from
 * CommonAdapter.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.R;

import java.util.List;

/**
 * City search results: one city name per row.
 */
public class CityListViewAdapter extends CommonAdapter<CityBean> {

    public CityListViewAdapter(Context context, List<CityBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, CityBean item, int position) {
        helper.setText(R.id.tv_letter, item.getName());
    }
}
