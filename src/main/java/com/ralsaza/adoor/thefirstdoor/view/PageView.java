/*
 * Lays pages side by side in one horizontal LinearLayout inside the scroll view, each sized to the
 * view's width. Touch release rounds the scroll offset to a page index, clamps it, and
 * smooth-scrolls there. A listener is told only when that index differs from the page last
 * reported, with flinging disabled so only this snapping moves between pages.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal pager of full-width pages added with addPage. After a swipe it snaps to the nearest
 * page and reports it (1-based) to the OnDownActionListener.
 */
public class PageView extends HorizontalScrollView {

    public interface OnDownActionListener {
        void OnDown(int page);
    }

    private final LinearLayout mContainer;
    private OnDownActionListener mListener;
    /**
     * Zero-based index of the last snapped page; starting at 0 means settling on the first page is
     * not reported.
     */
    private int mPage;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addPage(View page) {
        // Before layout the width is still 0, so the screen width is used until onSizeChanged
        // corrects it.
        mContainer.addView(page, new LinearLayout.LayoutParams(getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnDownActionListener(OnDownActionListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizes every page to the new width so each still fills exactly one screen of the pager.
        for (int i = 0; i < mContainer.getChildCount(); i++) mContainer.getChildAt(i).getLayoutParams().width = w;
        mContainer.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getWidth() > 0) {
            // Rounds to the nearest page: with width 1000, scrollX 1400 gives 1 and 1600 gives 2.
            int page = Math.round((float) getScrollX() / getWidth());
            // Clamps to existing pages; with no pages the upper bound is -1 and the lower bound
            // turns it into 0.
            page = Math.max(0, Math.min(mContainer.getChildCount() - 1, page));
            smoothScrollTo(page * getWidth(), 0);
            if (page != mPage) {
                mPage = page;
                // The listener receives a 1-based page number, so index 1 is reported as 2.
                if (mListener != null) mListener.OnDown(page + 1);
            }
        }
        return handled;
    }

    @Override
    public void fling(int velocityX) {
        // Paging snaps in onTouchEvent, so free flinging is turned off.
    }
}
