/*
 * Adds pull refresh and load-more to a ListView by setting the height of an inner header box
 * directly and by driving a footer hint. Refresh state lives in mRefreshing and mAnimator, and
 * load state in mLoading. startLoadMore refuses while a load or a refresh is running.
 * dispatchTouchEvent keeps the previous event's raw Y in mLastY, which onTouchEvent turns into
 * per-event drag distance. A wrapping scroll listener checks for auto load before forwarding to
 * the caller's listener.
 */
package com.ralsaza.adoor.thefirstdoor.swipemenuview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more. Pulling the list down past the header height and
 * releasing calls onRefresh; scrolling to the end, pulling up at the end or tapping the footer calls
 * onLoadMore while loading is enabled. stopRefresh and stopLoadMore end the two states.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The header grows by the finger's travel divided by this: a 180 px pull opens it 100 px.
     */
    private static final float PULL_RATIO = 1.8f;

    /**
     * Protected; PullToRefreshSwipeMenuListView uses the same slop for swipe detection.
     */
    protected int mTouchSlop;
    private int mRefreshHeight;
    private LinearLayout mHeaderBox;
    private TextView mHeaderHint, mHeaderTime, mFooterHint;
    private IXListViewListener mListener;
    private OnScrollListener mScrollListener;
    private boolean mRefreshEnable = true, mLoadEnable, mAutoLoad = true, mRefreshing, mLoading;
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private float mDownY, mLastY;
    private ValueAnimator mAnimator;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // 60 dp, for example 180 px at density 3. Reaching this height arms a refresh.
        mRefreshHeight = (int) (60 * density);

        LinearLayout header = new LinearLayout(context);
        mHeaderBox = new LinearLayout(context);
        mHeaderBox.setOrientation(LinearLayout.VERTICAL);
        mHeaderBox.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mHeaderBox.setPadding(0, 0, 0, (int) (8 * density));
        mHeaderHint = hintText(context, 14);
        mHeaderTime = hintText(context, 12);
        mHeaderTime.setVisibility(GONE);
        mHeaderBox.addView(mHeaderHint);
        mHeaderBox.addView(mHeaderTime);
        // Height 0 hides the header until a pull sets it.
        header.addView(mHeaderBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Not selectable, and given no data.
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        mFooterHint = hintText(context, 14);
        int padding = (int) (12 * density);
        mFooterHint.setPadding(0, padding, 0, padding);
        mFooterHint.setVisibility(GONE);
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(mFooterHint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);

        // Registered on super, while the public setOnScrollListener override only stores the
        // caller's listener. Auto load therefore always sees scroll events first.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
                if (mScrollListener != null) mScrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Loads only during a scroll or fling, when the list holds more than the header
                // and footer, and once the last row is visible. Example: one header, one footer
                // and 10 items give a total of 12. First 5 with 7 visible reaches 12 and loads.
                if (mAutoLoad && mScrollState != SCROLL_STATE_IDLE && total > getHeaderViewsCount() + getFooterViewsCount()
                        && first + visible >= total) {
                    startLoadMore();
                }
                if (mScrollListener != null) mScrollListener.onScroll(view, first, visible, total);
            }
        });
    }

    private static TextView hintText(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(Color.GRAY);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        mRefreshEnable = enable;
        // An active refresh keeps its header until stopRefresh.
        if (!enable && !mRefreshing) setHeaderHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        setPullLoadEnable(enable, true);
    }

    /**
     * @param autoLoad whether scrolling to the end loads by itself; otherwise only a tap on the footer
     *                 or a pull up at the end does.
     */
    public void setPullLoadEnable(boolean enable, boolean autoLoad) {
        mLoadEnable = enable;
        mAutoLoad = autoLoad;
        // Clears any loading state and restores the idle footer text.
        mLoading = false;
        mFooterHint.setText("查看更多");
        mFooterHint.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRefreshTime(String time) {
        // An empty or null time hides the line.
        mHeaderTime.setText(TextUtils.isEmpty(time) ? "" : "上次更新：" + time);
        mHeaderTime.setVisibility(TextUtils.isEmpty(time) ? GONE : VISIBLE);
    }

    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            animateHeader(0);
        }
    }

    public void stopLoadMore() {
        if (mLoading) {
            mLoading = false;
            mFooterHint.setText("查看更多");
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    protected void startLoadMore() {
        // At most one load at a time, and none while disabled or refreshing.
        if (!mLoadEnable || mLoading || mRefreshing) return;
        mLoading = true;
        mFooterHint.setText("正在加载...");
        if (mListener != null) mListener.onLoadMore();
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeaderHint.setText("正在刷新...");
        animateHeader(mRefreshHeight);
        if (mListener != null) mListener.onRefresh();
    }

    private int getHeaderHeight() {
        return mHeaderBox.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderBox.getLayoutParams();
        // Clamped so that a drag upward never gives a negative height.
        lp.height = Math.max(0, height);
        mHeaderBox.setLayoutParams(lp);
        // During a refresh the refreshing hint stays. Otherwise the hint switches to the release
        // hint once the height reaches mRefreshHeight.
        if (!mRefreshing) mHeaderHint.setText(lp.height >= mRefreshHeight ? "松开刷新数据" : "下拉刷新");
    }

    private void animateHeader(int to) {
        if (mAnimator != null) mAnimator.cancel();
        // Animates from the current height over 250 ms, after cancelling any earlier animation.
        mAnimator = ValueAnimator.ofInt(getHeaderHeight(), to).setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw screen Y is used because the list's own coordinates shift as the header grows.
            mDownY = mLastY = ev.getRawY();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // Updated after super has run onTouchEvent, so inside onTouchEvent mLastY still holds the
        // previous event's Y.
        mLastY = ev.getRawY();
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mLastY;
                // Works only at the top of the list. Once the header is open, moving up shrinks
                // it; otherwise only a downward move opens it.
                if (mRefreshEnable && getFirstVisiblePosition() == 0 && (getHeaderHeight() > 0 || dy > 0)) {
                    if (mAnimator != null) mAnimator.cancel();
                    setHeaderHeight((int) (getHeaderHeight() + dy / PULL_RATIO));
                    // Keeps the list at its first row so the growing header stays in view.
                    setSelection(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getHeaderHeight() > 0) {
                    // A release during a refresh snaps back to the refresh height. A real up, not
                    // a cancel, past the threshold starts a refresh. Anything else collapses the
                    // header.
                    if (mRefreshing) {
                        animateHeader(mRefreshHeight);
                    } else if (mRefreshEnable && getHeaderHeight() >= mRefreshHeight
                            && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        animateHeader(0);
                    }
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDownY - ev.getRawY() > mTouchSlop
                        && getLastVisiblePosition() >= getCount() - 1) {
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
