/*
 * Backs the search result list, one platform simple_list_item_1 row per City showing getName. The
 * list is held by reference, and a null list gives a count of zero and null items.
 */
package com.ralsaza.adoor.thefirstdoor.view.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.view.citypicker.model.City;

import java.util.List;

/**
 * City search results, one name per row. A null list shows no rows.
 */
public class ResultListAdapter extends BaseAdapter {
    private Context mContext;
    private List<City> mResultCities;

    public ResultListAdapter(Context context, List<City> results) {
        mContext = context;
        mResultCities = results;
    }

    @Override
    public int getCount() {
        return mResultCities == null ? 0 : mResultCities.size();
    }

    @Override
    public City getItem(int position) {
        return mResultCities == null ? null : mResultCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is itself a TextView, which is why getView casts
            // convertView directly instead of looking up a child view.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
