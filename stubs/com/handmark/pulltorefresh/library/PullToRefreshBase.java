// Replacement for the unserved Android-PullToRefresh library: a vertical layout that wraps a scrolling view and reports pull-down refresh and pull-up load-more.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final float FRICTION = 2.0f;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum AnimationStyle {
        ROTATE, FLIP
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode;
    private boolean mRefreshing, mBeingDragged;
    private float mInitialY, mLastY, mInitialX;
    private final int mTouchSlop, mIndicatorHeight;
    private LinearLayout mHeader, mFooter;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private ValueAnimator mAnimator;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicatorHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            // Layouts may give app:ptrMode (0 disabled, 1 start, 2 end, 3 both).
            int m = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "ptrMode", 1);
            // Only the values 0 to 3 map to a mode here, so the library's fifth value, manual
            // refresh only, and any other value leave the mode at PULL_FROM_START.
            if (m >= 0 && m < Mode.values().length) mMode = Mode.values()[m];
        }
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, (AttributeSet) null);
        mMode = mode;
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        // animStyle is ignored in this stub, whereas the library uses it to choose between the
        // rotating and the flipping indicator.
        this(context, mode);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        mHeader = indicator(context);
        mFooter = indicator(context);
        addViewInternal(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight));
        addViewInternal(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addViewInternal(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight));
        // The indicators sit just outside the visible area; scrolling reveals them.
        super.setPadding(0, -mIndicatorHeight, 0, -mIndicatorHeight);
    }

    private LinearLayout indicator(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setGravity(Gravity.CENTER);
        ProgressBar p = new ProgressBar(context);
        int size = mIndicatorHeight / 2;
        p.setVisibility(GONE);
        l.addView(p, new LayoutParams(size, size));
        TextView t = new TextView(context);
        t.setPadding(size / 2, 0, 0, 0);
        l.addView(t);
        return l;
    }

    private void addViewInternal(View child, LayoutParams lp) {
        super.addView(child, -1, lp);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Only the two-way listener can be set here; the library also accepts a single-method
     * OnRefreshListener.
     */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final void onRefreshComplete() {
        if (!mRefreshing) return;
        mRefreshing = false;
        showIndicator(mCurrentMode == Mode.PULL_FROM_END ? mFooter : mHeader, false, "");
        smoothScrollTo(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = mInitialY = event.getY();
                mInitialX = event.getX();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY, dx = event.getX() - mInitialX;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0 && mMode.allowsStart() && isReadyForPullStart()) {
                        mCurrentMode = Mode.PULL_FROM_START;
                    } else if (dy < 0 && mMode.allowsEnd() && isReadyForPullEnd()) {
                        mCurrentMode = Mode.PULL_FROM_END;
                    } else {
                        break;
                    }
                    mLastY = event.getY();
                    mInitialY = mLastY;
                    mBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = mInitialY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) return false;
                mLastY = event.getY();
                int value = Math.round((mInitialY - mLastY) / FRICTION);
                value = mCurrentMode == Mode.PULL_FROM_START ? Math.min(0, value) : Math.max(0, value);
                scrollTo(0, value);
                boolean release = Math.abs(value) >= mIndicatorHeight;
                boolean start = mCurrentMode == Mode.PULL_FROM_START;
                // The labels are fixed strings in this stub, whereas the library takes them from
                // its string resources and lets an app replace them.
                showIndicator(start ? mHeader : mFooter, false,
                        release ? "释放立即刷新" : start ? "下拉刷新" : "上拉加载更多");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mBeingDragged) return false;
                mBeingDragged = false;
                if (Math.abs(getScrollY()) >= mIndicatorHeight && mOnRefreshListener2 != null) {
                    startRefreshing();
                } else {
                    smoothScrollTo(0);
                }
                return true;
        }
        return false;
    }

    private void startRefreshing() {
        mRefreshing = true;
        boolean start = mCurrentMode == Mode.PULL_FROM_START;
        showIndicator(start ? mHeader : mFooter, true, "正在加载...");
        smoothScrollTo(start ? -mIndicatorHeight : mIndicatorHeight);
        if (start) mOnRefreshListener2.onPullDownToRefresh(this);
        else mOnRefreshListener2.onPullUpToRefresh(this);
    }

    private void showIndicator(LinearLayout indicator, boolean progress, String text) {
        indicator.getChildAt(0).setVisibility(progress ? VISIBLE : GONE);
        ((TextView) indicator.getChildAt(1)).setText(text);
    }

    private void smoothScrollTo(int y) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(getScrollY(), y);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
