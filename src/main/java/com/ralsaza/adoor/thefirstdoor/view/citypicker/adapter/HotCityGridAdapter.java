/*
 * Backs a grid of city name strings. Each cell is inflated from item_hot_city_grid_adapter once,
 * reused through convertView, and given its tv_city_name text from getItem. A null list counts as
 * zero cells, and the list is held by reference, so edits to it show once the grid is refreshed.
 */
package com.ralsaza.adoor.thefirstdoor.view.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

import java.util.List;

/**
 * Grid of city names (hot cities); getItem gives the name.
 */
public class HotCityGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mCities;

    public HotCityGridAdapter(Context context, List<String> cities) {
        mContext = context;
        mCities = cities;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public String getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the position rather than the city.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false so the parent's layout params apply while the grid adds the
            // cell itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city_grid_adapter, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(getItem(position));
        return convertView;
    }
}
