/*
 * Base for ListView adapters that share one item layout: getView gets a row holder for that layout
 * and hands it, with the row's item, to the subclass's convert.
 */
package com.ralsaza.adoor.thefirstdoor.activity.recycleutils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with one item layout; subclasses fill each row in convert.
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonListAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        // Null becomes an empty list, so getCount never sees a null list; a given list is kept by
        // reference, not copied.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mItemLayoutId = itemLayoutId;
    }

    public Context getContext() {
        return mContext;
    }

    /** Replaces the rows and redraws the list. */
    public void updateData(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder = ListViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * Fills one row from its item; it is called on every getView, including for recycled rows.
     */
    protected abstract void convert(ListViewHolder helper, T item);
}
