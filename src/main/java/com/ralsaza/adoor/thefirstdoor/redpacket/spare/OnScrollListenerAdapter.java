package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.widget.AbsListView;

/**
 * AbsListView.OnScrollListener with empty methods, so callers override only what they need.
 */
public class OnScrollListenerAdapter implements AbsListView.OnScrollListener {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
