/*
 * Lays adapter views side by side in one LinearLayout inside a HorizontalScrollView. setAdapter
 * moves the data observer to the new adapter and rebuilds. Each notifyDataSetChanged or
 * invalidation rebuilds again, reusing views by index, and then shows or hides the empty view.
 */
package com.ralsaza.adoor.thefirstdoor.view.HorizontalScrollView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontally scrolling row of adapter items (for short lists such as avatars or pictures). It
 * follows the adapter's data changes, reports item taps and shows an empty view when there are no
 * items.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout mRow;
    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mListener;
    private View mEmptyView;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mRow = new LinearLayout(context);
        // The row wraps its width so it can grow wider than the screen and scroll; it is the
        // scroll view's single child.
        addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        // Clearing first means a new adapter is never handed another adapter's views as
        // convertView.
        mRow.removeAllViews();
        rebuild();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmpty();
    }

    /**
     * Binds positions 0 to count-1 in place, then removes any children past count; going from 5
     * items to 3 drops the last two. Each pass replaces every click listener.
     */
    private void rebuild() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < mRow.getChildCount() ? mRow.getChildAt(i) : null;
            // The view already at index i is offered back as convertView. If the adapter returns a
            // different view, that view takes the old one's place.
            View v = mAdapter.getView(i, old, mRow);
            if (v != old) {
                if (old != null) mRow.removeViewAt(i);
                mRow.addView(v, i);
            }
            final int position = i;
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The parent argument is null, so listeners must not rely on the AdapterView
                    // they receive.
                    if (mListener != null) mListener.onItemClick(null, view, position, mAdapter.getItemId(position));
                }
            });
        }
        while (mRow.getChildCount() > count) mRow.removeViewAt(count);
        updateEmpty();
    }

    private void updateEmpty() {
        boolean empty = mAdapter == null || mAdapter.getCount() == 0;
        if (mEmptyView != null) mEmptyView.setVisibility(empty ? VISIBLE : GONE);
    }
}
