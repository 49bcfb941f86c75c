/*
 * Extends HBaseRecyclerAdapter with one fixed row layout and a scroll flag. A listener added to
 * the RecyclerView in the constructor tracks whether the list is scrolling. onBindViewHolder first
 * lets the parent attach the click handler, then passes the item and the flag to bindConvert.
 */
package com.ralsaza.adoor.thefirstdoor.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter that inflates one item layout for every row and hands each row to
 * bindConvert, telling whether the list is scrolling (so images can wait until it stops).
 */
public abstract class BaseRecyclerAdapter<T> extends HBaseRecyclerAdapter<T> {
    private final int mItemLayoutId;
    private boolean isScrolling;

    public BaseRecyclerAdapter(RecyclerView recyclerView, List<T> datas, int itemLayoutId) {
        super(datas);
        mItemLayoutId = itemLayoutId;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                boolean was = isScrolling;
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                // Only the change from moving to idle redraws all rows. Rows bound while
                // scrolling, for example with their images skipped, are then bound again with
                // isScrolling false.
                if (was && !isScrolling) notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The parent call attaches the row click listener; leaving it out would make rows ignore
        // taps.
        super.onBindViewHolder(holder, position);
        bindConvert(holder, position, mDatas.get(position), isScrolling);
    }

    public abstract void bindConvert(RecyclerViewHolder holder, int position, T item, boolean isScrolling);
}
