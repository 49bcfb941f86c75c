/*
 * Renders one titled grid of Filter options and tracks which of them are checked.
 * RecyclerFilterAdapter reports each checkbox change to onCheckedChange, which syncs
 * mCheckedFilters with the item's checkbox state. It then forwards the group title plus that list
 * to OnFilterChangeListener. The type and key given to the constructor only choose the grid's
 * column count. setTitle must be called for the listener to receive a non-null title.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GroupFilterView extends FrameLayout implements RecyclerFilterAdapter.CheckedChangeListener{

    private LayoutInflater mInflator;
    private TextView mTitle;
    private RecyclerView mRecyclerView;
    private FilterView.FILTER_TYPE type;
    private String key;
    /**
     * The same list object is given to the adapter in init, and setDatas refills it in place
     * rather than replacing it.
     */
    private List<Filter> mDatas = new ArrayList<>();
    private RecyclerFilterAdapter mAdapter;
    private List<Filter> mCheckedFilters = new LinkedList<>();
    private OnFilterChangeListener mListener;
    private String title;

    public GroupFilterView(Context context, FilterView.FILTER_TYPE type, String key) {
        super(context);
        this.mInflator = LayoutInflater.from(context);
        this.type = type;
        this.key = key;

        init();
    }

    private void init() {
        View inflate = mInflator.inflate(R.layout.group_filter, null);
        mTitle = (TextView) inflate.findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) inflate.findViewById(R.id.rv_list);
        // Turns off nested scrolling, so scroll gestures on this grid are not dispatched as nested
        // scrolls to a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        // Three columns by default; only the RENT_HOUSE type combined with the key equal to this
        // literal gets two.
        int spanCount = 3;
        if ((type == FilterView.FILTER_TYPE.RENT_HOUSE) && (key.equals("价格"))) {
            spanCount = 2;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        mAdapter = new RecyclerFilterAdapter(mDatas);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setCheckedChangeListener(this);

        addView(inflate);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDatas(List<Filter> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChange(int postion, Filter item) {
        // The checkbox state, not the position, decides the change. A repeated report with the
        // same state leaves the list unchanged, so an item appears in it at most once.
        boolean checked = item.getBox().isChecked();
        boolean contains = mCheckedFilters.contains(item);
        if (checked && !contains) {
            mCheckedFilters.add(item);
        } else if (!checked && contains) {
            mCheckedFilters.remove(item);
        }

        if (mListener != null) {
            // The listener receives the live mCheckedFilters list, not a copy.
            mListener.onFilterChange(getTitle(), mCheckedFilters);
        }
    }

    public void closeAll() {
        mAdapter.closeAll();
        mCheckedFilters.clear();
    }

    public void closeByName(String name) {
        mAdapter.closeByName(name);
    }

    public interface OnFilterChangeListener {
        void onFilterChange(String title, List<Filter> selected);
    }

    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        mListener = listener;
    }

}
