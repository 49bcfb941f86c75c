/*
 * Feeds a list of map search results to a list view and keeps the index of the single checked row
 * in mSelection. mSelection starts at 0, so the first row shows as checked until clearSelection
 * picks another.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.ralsaza.adoor.thefirstdoor.R;

import java.util.List;

/**
 * Places around the map centre, one row each with name and address; the picked place is checked.
 */
public class PlaceListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<PoiInfo> mList;
    /**
     * An index outside the list leaves no row checked.
     */
    private int mSelection;

    public PlaceListAdapter(LayoutInflater inflater, List<PoiInfo> list) {
        mInflater = inflater;
        mList = list;
    }

    /** Makes position the only checked row; call notifyDataSetChanged afterwards. */
    public void clearSelection(int position) {
        mSelection = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never reached for it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_place_list_adapter, parent, false);
        }
        PoiInfo info = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(info.name);
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(info.address);
        ((RadioButton) convertView.findViewById(R.id.rb_place)).setChecked(position == mSelection);
        return convertView;
    }
}
