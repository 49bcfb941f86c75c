/*
 * Draws a vertical picker without child views. Row views come from the adapter, are cached per
 * index, and are drawn around a center band shifted by a pixel offset. Dragging changes the offset
 * and steps the current item whenever the offset passes half a row. Release starts a fling or a
 * short snap, both run by an OverScroller through computeScroll, which feeds deltas back into
 * scrollBy. Changing listeners hear every step, not only the final one.
 */
package com.ralsaza.adoor.thefirstdoor.view.pickerview.loction;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems rows of its WheelViewAdapter around the current item,
 * scrolls and flings by touch, snaps to a row and tells the changing listeners each time the
 * current item changes.
 */
public class WheelView extends View {
    private WheelViewAdapter mAdapter;
    private int mVisibleItems = 5;
    private int mCurrentItem;
    /**
     * Starts at 40 dp and is raised to the first row's measured height when an adapter is set; it
     * never shrinks.
     */
    private int mItemHeight;
    /**
     * Pixel shift of all rows from rest, where positive moves them down. scrollBy keeps it within
     * half a row, or a third at the list ends.
     */
    private float mOffset;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final SparseArray<View> mItemViews = new SparseArray<>();
    private final Paint mLinePaint = new Paint();
    private final Paint mShadePaint = new Paint();
    private final OverScroller mScroller;
    private VelocityTracker mVelocity;
    private float mLastY;
    private int mLastScrollY;
    /**
     * Marks the running scroll as a snap, so when it ends the offset is zeroed instead of another
     * snap being started.
     */
    private boolean mSnapping;
    private final int mMinFling;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Cached rows hold old text, so they are dropped and rebuilt on the next draw. The
            // index is clamped in case the list shrank.
            mItemViews.clear();
            clampCurrent();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new OverScroller(context);
        mMinFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mShadePaint.setColor(0x99FFFFFF);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        mItemViews.clear();
        mOffset = 0;
        // The current index is kept if it still fits rather than reset, which is why
        // OptionsPopupWindow calls setCurrentItem(0) afterwards.
        clampCurrent();
        View first = itemView(0);
        if (first != null) {
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mItemHeight = Math.max(mItemHeight, first.getMeasuredHeight());
        }
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return mAdapter;
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.remove(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) return;
        // An out-of-range index is clamped, e.g. 7 with 5 items selects 4. Any fling or snap in
        // progress is stopped so it cannot move the row afterwards.
        index = Math.max(0, Math.min(count - 1, index));
        mScroller.forceFinished(true);
        mOffset = 0;
        changeCurrent(index);
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private void clampCurrent() {
        // With zero items the upper bound is max(0, -1) = 0, so the index becomes 0.
        mCurrentItem = Math.max(0, Math.min(Math.max(0, count() - 1), mCurrentItem));
    }

    private void changeCurrent(int index) {
        if (index == mCurrentItem) return;
        int old = mCurrentItem;
        mCurrentItem = index;
        // Iterates over a copy so a listener can remove itself during its callback.
        for (OnWheelChangedListener l : new ArrayList<>(mChangingListeners)) l.onChanged(this, old, index);
    }

    private View itemView(int index) {
        if (index < 0 || index >= count()) return null;
        View v = mItemViews.get(index);
        if (v == null) {
            v = mAdapter.getItem(index, null, null);
            mItemViews.put(index, v);
        }
        return v;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width falls back to 100 dp when unbounded. Height asks for visibleItems rows, e.g. 5
        // rows of 120 px is 600 px, and resolveSize fits that to the spec.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (100 * getResources().getDisplayMetrics().density) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // e.g. 600 px of height with 120 px rows puts the center band's top at 240.
        float centerTop = (getHeight() - mItemHeight) / 2f;
        // One extra row is drawn past each edge so rows sliding in are already visible; 5 visible
        // items draws offsets -3 to +3.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            View v = itemView(mCurrentItem + i);
            if (v == null) continue;
            // Rows have no parent, so the wheel measures and lays them out itself, and only when
            // their size differs.
            if (v.getWidth() != getWidth() || v.getHeight() != mItemHeight) {
                v.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
                v.layout(0, 0, getWidth(), mItemHeight);
            }
            int save = canvas.save();
            canvas.translate(0, centerTop + i * mItemHeight + mOffset);
            v.draw(canvas);
            canvas.restoreToCount(save);
        }
        canvas.drawRect(0, 0, getWidth(), centerTop, mShadePaint);
        canvas.drawRect(0, centerTop + mItemHeight, getWidth(), getHeight(), mShadePaint);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mLinePaint);
        canvas.drawLine(0, centerTop + mItemHeight, getWidth(), centerTop + mItemHeight, mLinePaint);
    }

    /** Moves the rows by dy pixels, stepping the current item as rows pass the center. */
    private void scrollBy(float dy) {
        int count = count();
        if (count == 0) return;
        mOffset += dy;
        // Dragging down past half a row makes the previous item current and pulls the offset back
        // one row, e.g. 70 px with 120 px rows becomes -50. The loops handle moves across several
        // rows.
        while (mOffset > mItemHeight / 2f && mCurrentItem > 0) {
            mOffset -= mItemHeight;
            changeCurrent(mCurrentItem - 1);
        }
        while (mOffset < -mItemHeight / 2f && mCurrentItem < count - 1) {
            mOffset += mItemHeight;
            changeCurrent(mCurrentItem + 1);
        }
        // At either end the offset is capped at a third of a row, e.g. 40 px for 120 px rows, a
        // short overscroll that snap returns to 0.
        float limit = mItemHeight / 3f;
        if (mCurrentItem == 0) mOffset = Math.min(mOffset, limit);
        if (mCurrentItem == count - 1) mOffset = Math.max(mOffset, -limit);
        invalidate();
    }

    private void snap() {
        mSnapping = true;
        mLastScrollY = 0;
        // Animates minus the offset over 200 ms, and computeScroll passes each frame's step to
        // scrollBy.
        mScroller.startScroll(0, 0, 0, Math.round(-mOffset), 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // Only the change since the last frame is applied, because scrollBy adds to the
            // offset.
            scrollBy(y - mLastScrollY);
            mLastScrollY = y;
            if (!mScroller.isFinished()) {
                postInvalidateOnAnimation();
            } else if (mSnapping) {
                mOffset = 0;
                invalidate();
            } else {
                snap();
            }
        } else if (!mSnapping && mOffset != 0 && mVelocity == null) {
            snap();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return true;
        if (mVelocity == null) mVelocity = VelocityTracker.obtain();
        mVelocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mSnapping = false;
                mLastY = event.getY();
                // Stops scrolling parents from taking over the gesture.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - mLastY);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second. Nulling the tracker afterwards tells
                // computeScroll that no touch is in progress.
                mVelocity.computeCurrentVelocity(1000);
                int vy = (int) mVelocity.getYVelocity();
                mVelocity.recycle();
                mVelocity = null;
                mLastScrollY = 0;
                if (Math.abs(vy) > mMinFling) {
                    mSnapping = false;
                    // The fling starts at 0 with wide bounds, so its distance comes from the
                    // velocity. scrollBy clamps each step at the list ends.
                    mScroller.fling(0, 0, 0, vy, 0, 0, -100000, 100000);
                    invalidate();
                } else {
                    snap();
                }
                break;
        }
        return true;
    }
}
