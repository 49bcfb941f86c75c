/*
 * Adds per-row swipe menus on top of XListView's refresh and load-more. When a creator is set,
 * setAdapter wraps the caller's adapter in MenuAdapter, so each row becomes a MenuLayout: the
 * content fills the row and the menu lies just past its right edge, shown by scrolling the row
 * left. dispatchTouchEvent records the down point and closes an open row, and checkSwipe chooses
 * between list scroll and horizontal swipe. onInterceptTouchEvent then takes the gesture from the
 * row's children, and onTouchEvent drags the row and settles it open or closed.
 */
package com.ralsaza.adoor.thefirstdoor.swipemenuview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Pull-to-refresh list whose rows can carry a swipe menu: with a SwipeMenuCreator set, swiping a row
 * to the left opens the buttons the creator added, and tapping one reports row position and index.
 */
public class PullToRefreshSwipeMenuListView extends XListView {

    public interface IXListViewListener extends XListView.IXListViewListener {
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mMenuListener;
    private OnSwipeListener mSwipeListener;
    private ListAdapter mRawAdapter;
    /**
     * mTouchRow is the row under the current gesture, or null when the finger is on no MenuLayout,
     * such as the header or footer. mOpenRow is the single row left open.
     */
    private MenuLayout mTouchRow, mOpenRow;
    private float mDownX, mDownY;
    private int mStartScroll;
    /**
     * Per-gesture flags, reset on each down. mDecided is set once the gesture is classified and
     * mSwiping while the row is dragged. mBlocked is set when the down only closed an open row, so
     * the rest of the gesture is swallowed.
     */
    private boolean mDecided, mSwiping, mBlocked;

    public PullToRefreshSwipeMenuListView(Context context) {
        super(context);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        mMenuCreator = creator;
        // Re-wraps the current adapter so that a creator set after setAdapter still takes effect.
        if (mRawAdapter != null) setAdapter(mRawAdapter);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mSwipeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mRawAdapter = adapter;
        // A row left open under the old adapter is forgotten.
        mOpenRow = null;
        super.setAdapter(adapter != null && mMenuCreator != null ? new MenuAdapter(adapter) : adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDecided = mSwiping = mBlocked = false;
            int pos = pointToPosition((int) mDownX, (int) mDownY);
            // pointToPosition counts header positions as well, so subtracting the first visible
            // position gives the child index.
            View v = pos == INVALID_POSITION ? null : getChildAt(pos - getFirstVisiblePosition());
            mTouchRow = v instanceof MenuLayout ? (MenuLayout) v : null;
            // Closes the open row when the touch lands on another row or on its visible content.
            // Example: a 1080 px row scrolled 300 px shows its menu from x 780 to 1080. A touch at
            // 900 reaches a menu button; a touch at 500 closes the row.
            if (mOpenRow != null && (mOpenRow != mTouchRow || mDownX < mOpenRow.getWidth() - mOpenRow.getScrollX())) {
                mOpenRow.smoothTo(0);
                mOpenRow = null;
                mBlocked = true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean checkSwipe(MotionEvent ev) {
        // Once the gesture is decided, when it is on no row, or for events other than a move, this
        // only repeats the current answer.
        if (mDecided || mTouchRow == null || ev.getActionMasked() != MotionEvent.ACTION_MOVE) return mSwiping;
        float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
        if (Math.abs(dy) > mTouchSlop) {
            mDecided = true;
        } else if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > 2 * Math.abs(dy)) {
            mDecided = mSwiping = true;
            mStartScroll = mTouchRow.getScrollX();
            // Resets the reference point so the row moves from where the swipe was recognised
            // instead of jumping by the slop.
            mDownX = ev.getX();
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            if (mSwipeListener != null) mSwipeListener.onSwipeStart(mTouchRow.position);
        }
        return mSwiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes the row's children receive a cancel, so a swipe or a closing touch
        // never becomes a click.
        return mBlocked || checkSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (mBlocked) {
            // Swallows every event of a blocked gesture and clears the flag when the gesture ends.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) mBlocked = false;
            return true;
        }
        // When the swipe is recognised here, the list's own scroll and press handling gets a
        // cancel copy of the event and stops tracking this gesture.
        if (!mSwiping && checkSwipe(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mSwiping) return super.onTouchEvent(ev);
        int menuWidth = mTouchRow.menuView.getWidth();
        if (action == MotionEvent.ACTION_MOVE) {
            // Moving the finger left raises the scroll. Example: with a 300 px menu and a starting
            // scroll of 0, 120 px left gives 120. 400 px left is clamped to 300, and moving right
            // past the start is clamped to 0.
            int x = mStartScroll + (int) (mDownX - ev.getX());
            mTouchRow.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The row opens when more than half the menu is revealed: with a 300 px menu, 151
            // opens and 150 closes.
            boolean open = mTouchRow.getScrollX() > menuWidth / 2;
            mTouchRow.smoothTo(open ? menuWidth : 0);
            mOpenRow = open ? mTouchRow : null;
            mSwiping = false;
            if (mSwipeListener != null) mSwipeListener.onSwipeEnd(mTouchRow.position);
        }
        return true;
    }

    /** A row: the adapter's view with the menu laid out to its right, revealed by scrolling. */
    private class MenuLayout extends ViewGroup {
        View content;
        final LinearLayout menuView;
        final SwipeMenu menu;
        /**
         * Set by MenuAdapter.getView on each bind, so a click reports the row's current position
         * even after recycling.
         */
        int position;
        private ValueAnimator mAnimator;

        MenuLayout(View content, SwipeMenu menu) {
            super(content.getContext());
            this.menu = menu;
            menuView = new LinearLayout(getContext());
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                // Each button gets its item's width and the full row height, in item order.
                menuView.addView(itemView(items.get(i), i),
                        new LinearLayout.LayoutParams(items.get(i).getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
            setContent(content);
            // ListView children need AbsListView layout params.
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void setContent(View view) {
            if (content != null) removeView(content);
            content = view;
            // Index 0 keeps the content below the menu in drawing order.
            addView(view, 0);
        }

        private View itemView(SwipeMenuItem item, final int index) {
            LinearLayout v = new LinearLayout(getContext());
            v.setOrientation(LinearLayout.VERTICAL);
            v.setGravity(Gravity.CENTER);
            v.setBackground(item.getBackground());
            if (item.getIcon() != null) {
                ImageView iv = new ImageView(getContext());
                iv.setImageDrawable(item.getIcon());
                v.addView(iv);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                TextView tv = new TextView(getContext());
                tv.setText(item.getTitle());
                tv.setGravity(Gravity.CENTER);
                if (item.getTitleSize() > 0) tv.setTextSize(item.getTitleSize());
                tv.setTextColor(item.getTitleColor());
                v.addView(tv);
            }
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMenuListener != null) mMenuListener.onMenuItemClick(position, menu, index);
                    // A click always closes its row and clears mOpenRow if it pointed here.
                    smoothTo(0);
                    if (mOpenRow == MenuLayout.this) mOpenRow = null;
                }
            });
            return v;
        }

        void smoothTo(int x) {
            // Cancels any running animation so two never drive the scroll at once. The new one
            // runs 200 ms from the current scroll.
            if (mAnimator != null) mAnimator.cancel();
            mAnimator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scrollTo((Integer) animation.getAnimatedValue(), 0);
                }
            });
            mAnimator.start();
        }

        void close() {
            // Snaps closed without animation; used when a recycled row is bound again.
            if (mAnimator != null) mAnimator.cancel();
            scrollTo(0, 0);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthSpec, 0, lp == null ? LayoutParams.MATCH_PARENT : lp.width),
                    getChildMeasureSpec(heightSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
            // The row takes the offered width unless the parent leaves it unspecified, and it
            // always takes the content's height.
            int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? content.getMeasuredWidth() : MeasureSpec.getSize(widthSpec);
            int height = content.getMeasuredHeight();
            int menuWidth = 0;
            // The menu is measured to the sum of the item widths (two 150 px items give 300) and
            // to the row's height.
            for (SwipeMenuItem item : menu.getMenuItems()) menuWidth += item.getWidth();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = getMeasuredWidth();
            content.layout(0, 0, w, content.getMeasuredHeight());
            // The menu sits from x w to w plus its width, outside the row's bounds until scrollX
            // brings it in.
            menuView.layout(w, 0, w + menuView.getMeasuredWidth(), getMeasuredHeight());
        }
    }

    /** Wraps the caller's adapter so that every row view gets its own menu. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override public int getCount() { return mAdapter.getCount(); }
        @Override public Object getItem(int position) { return mAdapter.getItem(position); }
        @Override public long getItemId(int position) { return mAdapter.getItemId(position); }
        @Override public boolean hasStableIds() { return mAdapter.hasStableIds(); }
        /**
         * Keeping the wrapped adapter's view types means a recycled convertView was built for the
         * same type.
         */
        @Override public int getViewTypeCount() { return mAdapter.getViewTypeCount(); }
        @Override public int getItemViewType(int position) { return mAdapter.getItemViewType(position); }
        @Override public boolean isEnabled(int position) { return mAdapter.isEnabled(position); }
        @Override public boolean areAllItemsEnabled() { return mAdapter.areAllItemsEnabled(); }
        @Override public boolean isEmpty() { return mAdapter.isEmpty(); }
        @Override public void registerDataSetObserver(DataSetObserver observer) { mAdapter.registerDataSetObserver(observer); }
        @Override public void unregisterDataSetObserver(DataSetObserver observer) { mAdapter.unregisterDataSetObserver(observer); }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuLayout row;
            if (convertView instanceof MenuLayout) {
                row = (MenuLayout) convertView;
                // A recycled row may have been open for another position, so it is shut and no
                // longer counted as the open row.
                row.close();
                if (mOpenRow == row) mOpenRow = null;
                // The wrapped adapter gets its own previous view back as convertView. If it
                // returns a different view, that view replaces the old content.
                View content = mAdapter.getView(position, row.content, parent);
                if (content != row.content) row.setContent(content);
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                // The creator runs once per new row; recycled rows keep the menu built for them.
                mMenuCreator.create(menu);
                row = new MenuLayout(mAdapter.getView(position, null, parent), menu);
            }
            row.position = position;
            return row;
        }
    }
}
