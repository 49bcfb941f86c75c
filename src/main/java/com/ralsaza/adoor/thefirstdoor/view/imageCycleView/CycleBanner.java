/*
 * Puts a ViewPager under a row of dots and lets subclasses supply each item's image address, image
 * loading and tap handling. setItems gives the pager items × LOOPS virtual pages and starts in the
 * middle, so swiping either way wraps by taking the position modulo the item count. A posted
 * runnable turns one page every INTERVAL while cycling. Touches pause it, and window attach or
 * detach resumes or cancels it.
 */
package com.ralsaza.adoor.thefirstdoor.view.imageCycleView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner shared by the cycle views: a pager of images with dots that moves to the next image
 * every few seconds while cycling and not touched, and wraps around endlessly.
 */
abstract class CycleBanner<T> extends FrameLayout {
    /**
     * Milliseconds between automatic turns, and also the wait after a touch is released.
     */
    private static final long INTERVAL = 4000;
    /**
     * With 3 items the pager has 3000 pages and starts at 1500, far from both ends.
     */
    private static final int LOOPS = 1000;

    private final ViewPager mPager;
    private final LinearLayout mDots;
    protected final List<T> mItems = new ArrayList<>();
    /**
     * Set by startCycle and cleared by stopCycle, so touch release and reattachment resume only
     * when cycling was asked for.
     */
    private boolean mCycling;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // Turns only when there are two or more items, but reposts itself either way; it stops
            // only through removeCallbacks.
            if (mItems.size() > 1) mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
            postDelayed(this, INTERVAL);
        }
    };

    CycleBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        int pad = dp(8);
        mDots.setPadding(pad, pad, pad, pad);
        addView(mDots, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the virtual position to a real index, e.g. page 1501 with 3 items is index
                // 1. The empty check keeps the modulo from dividing by zero.
                if (mItems.isEmpty()) return;
                int index = position % mItems.size();
                showDot(index);
                onPageChanged(index);
            }
        });
    }

    /** Image address of an item. */
    abstract String urlOf(T item);

    /** Loads the image of an item into its view. */
    abstract void display(String url, BitmapImageView view);

    abstract void onClick(T item, int index, View view);

    void onPageChanged(int index) {
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /**
     * A null list clears the banner. The items are copied into mItems, so later edits to the
     * caller's list are not seen.
     */
    void setItems(List<T> items) {
        mItems.clear();
        if (items != null) mItems.addAll(items);
        mDots.removeAllViews();
        // Dots are built only for two or more items; with one item showDot finds no dots to color.
        for (int i = 0; mItems.size() > 1 && i < mItems.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.leftMargin = lp.rightMargin = dp(3);
            mDots.addView(dot, lp);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One item or none gives the real count, so a single image cannot be swiped and an
                // empty list has no pages.
                return mItems.size() > 1 ? mItems.size() * LOOPS : mItems.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Every virtual page builds its own image view. The click listener captures the
                // real index, so taps report 0 to size-1.
                final int index = position % mItems.size();
                final BitmapImageView image = new BitmapImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CycleBanner.this.onClick(mItems.get(index), index, v);
                    }
                });
                container.addView(image);
                display(urlOf(mItems.get(index)), image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // items × 500 is a multiple of the item count, so the start page maps to index 0 and
        // matches showDot(0).
        if (mItems.size() > 1) mPager.setCurrentItem(mItems.size() * LOOPS / 2, false);
        showDot(0);
        startCycle();
    }

    /**
     * Each dot gets a new oval background; the selected index gets the opaque color and the others
     * the half-transparent one.
     */
    private void showDot(int index) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == index ? 0xFFFFFFFF : 0x80FFFFFF);
            mDots.getChildAt(i).setBackground(d);
        }
    }

    void startCycle() {
        mCycling = true;
        // Removing first keeps repeated calls from queuing several runnables, which would shorten
        // the gap between turns.
        removeCallbacks(mNext);
        postDelayed(mNext, INTERVAL);
    }

    void stopCycle() {
        mCycling = false;
        removeCallbacks(mNext);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // DOWN cancels the pending turn so the page stays still under a finger. UP or CANCEL
        // reschedules a full INTERVAL later, but only while cycling.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mNext);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mCycling) {
            removeCallbacks(mNext);
            postDelayed(mNext, INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if cycling was on, because onDetachedFromWindow removed the pending
        // runnable.
        if (mCycling) startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
