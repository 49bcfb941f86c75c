/*
 * Tracks a vertical drag in two stages. onInterceptTouchEvent watches a fresh gesture until it
 * passes the touch slop at the top edge (downward) or, with load-more on, at the bottom edge
 * (upward), then takes it over. onTouchEvent moves the child by half the finger distance and
 * decides what to do on release. mRefreshing and mLoading block new drags until the matching
 * finish call, which animates the child back and hides its spinner.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling child. Pulling it down from the top past the threshold and releasing refreshes
 * (onRefresh); with load-more on, pulling it up at the end loads more (onRefreshLoadMore). A spinner
 * shows until finishRefresh / finishRefreshLoadMore.
 */
public class MaterialRefreshLayout extends FrameLayout {
    /**
     * The child moves half as far as the finger, so a 100 px pull shifts it by 50 px.
     */
    private static final float DRAG_RATIO = 0.5f;
    private final int mThreshold, mTouchSlop;
    private final ProgressBar mHeader, mFooter;
    private View mChild;
    private MaterialRefreshListener mListener;
    private boolean mLoadMore, mRefreshing, mLoading;
    private float mDownY;
    private int mDragging; // 1 pulling down, -1 pulling up

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pull distance needed to trigger is 64 dp, which is 192 px at density 3.
        mThreshold = (int) (64 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = spinner(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFooter = spinner(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar spinner(Context context, int gravity) {
        ProgressBar bar = new ProgressBar(context);
        // The spinner is two thirds of the threshold, and the rest is split as margin. At a 192 px
        // threshold that gives size 128 and margin 32.
        int size = mThreshold * 2 / 3, margin = (mThreshold - size) / 2;
        LayoutParams lp = new LayoutParams(size, size, gravity);
        lp.topMargin = lp.bottomMargin = margin;
        bar.setVisibility(GONE);
        addView(bar, lp);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // The last child that is not one of the two spinners becomes the moving content.
            if (getChildAt(i) != mHeader && getChildAt(i) != mFooter) mChild = getChildAt(i);
        }
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    /** Starts a refresh as if the user had pulled. */
    public void autoRefresh() {
        // Posted, so it runs after the caller returns. It is skipped if a refresh or load is
        // already running.
        post(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing && !mLoading) startRefresh();
            }
        });
    }

    public void finishRefresh() {
        // Calls made when no refresh is running do nothing, so onfinish fires once per refresh.
        if (!mRefreshing) return;
        mRefreshing = false;
        settle(0);
        mHeader.setVisibility(GONE);
        if (mListener != null) mListener.onfinish();
    }

    public void finishRefreshLoadMore() {
        // The same guard as finishRefresh applies to loading, so stray calls never fire onfinish.
        if (!mLoading) return;
        mLoading = false;
        settle(0);
        mFooter.setVisibility(GONE);
        if (mListener != null) mListener.onfinish();
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        settle(mThreshold);
        if (mListener != null) mListener.onRefresh(this);
    }

    private void startLoadMore() {
        mLoading = true;
        mFooter.setVisibility(VISIBLE);
        settle(-mThreshold);
        if (mListener != null) mListener.onRefreshLoadMore(this);
    }

    private void settle(float y) {
        // Animates rather than jumps. With no child found, nothing moves.
        if (mChild != null) mChild.animate().translationY(y).setDuration(200).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // During a refresh or load, or with no child, gestures pass through untouched.
        if (mChild == null || mRefreshing || mLoading) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // canScrollVertically(-1) being false means the child is at its top, so a downward
                // move past the slop there starts a pull-down.
                if (dy > mTouchSlop && !mChild.canScrollVertically(-1)) mDragging = 1;
                else if (dy < -mTouchSlop && mLoadMore && !mChild.canScrollVertically(1)) mDragging = -1;
                if (mDragging != 0) {
                    // The anchor is reset to where the pull was recognised, so the slop distance
                    // is not added to the offset.
                    mDownY = ev.getY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a gesture this layout intercepted is handled here; all others go to FrameLayout.
        if (mDragging == 0 || mChild == null) return super.onTouchEvent(ev);
        float offset = (ev.getY() - mDownY) * DRAG_RATIO;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped to one direction and to twice the threshold. Pulling down
                // with a 192 px threshold, a 500 px finger move gives 250, and a -40 px move gives
                // 0.
                offset = mDragging > 0 ? Math.max(0, Math.min(2 * mThreshold, offset)) : Math.min(0, Math.max(-2 * mThreshold, offset));
                mChild.setTranslationY(offset);
                (mDragging > 0 ? mHeader : mFooter).setVisibility(Math.abs(offset) > 0 ? VISIBLE : GONE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a lift, not a cancel, can trigger, and only if the child ended at least one
                // threshold away. For example, a 200 px translation against 192 starts the action.
                boolean far = Math.abs(mChild.getTranslationY()) >= mThreshold && ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (far && mDragging > 0) {
                    startRefresh();
                } else if (far) {
                    startLoadMore();
                } else {
                    settle(0);
                    mHeader.setVisibility(GONE);
                    mFooter.setVisibility(GONE);
                }
                // Reset so that the next gesture is judged afresh by onInterceptTouchEvent.
                mDragging = 0;
                break;
        }
        return true;
    }
}
