/*
 * Holds two inflated row views stacked in the frame: the current row at rest and the next one
 * pushed below. A self-reposting timer, started by startScroll, animates both up by the view's
 * height; when the animation ends the two views swap roles, the index advances with wrap-around,
 * and render refills both. commit must run after datas and builder are set, since it inflates the
 * rows and draws the first entry. A click on the layout reports the index of the entry currently
 * shown.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Shows one row of a list at a time and, while scrolling is on, moves the next row up into view
 * every few seconds. Rows are drawn by the OnItemBuilder: assemble fills a row that is about to be
 * or is shown, nextassemble is told which row view holds the following entry.
 * Use: datas(list, layout).builder(...).listener(...).commit(); startScroll().
 */
public class VerticalMarqueeLayout<T> extends FrameLayout {
    /**
     * Milliseconds between scrolls.
     */
    private static final long INTERVAL = 3000;
    /**
     * Milliseconds each scroll animation lasts.
     */
    private static final long DURATION = 500;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public abstract class OnItemBuilder {
        public abstract void assemble(View itemView, T data);

        public abstract void nextassemble(View itemView, T data);
    }

    private List<T> mDatas;
    private int mLayoutId;
    private OnItemBuilder mBuilder;
    private OnItemClickListener mListener;
    /**
     * The two rows trade places after each scroll, so neither view is tied to a fixed entry.
     */
    private View mCurrent, mNext;
    /**
     * Position in mDatas of the entry shown in mCurrent.
     */
    private int mIndex;
    private boolean mScrolling;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            scrollNext();
            // Reposts itself, so scrolls repeat every INTERVAL until the callback is removed.
            postDelayed(this, INTERVAL);
        }
    };

    public VerticalMarqueeLayout(Context context) {
        super(context);
    }

    public VerticalMarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalMarqueeLayout<T> datas(List<T> datas, int layoutId) {
        mDatas = datas;
        mLayoutId = layoutId;
        return this;
    }

    public VerticalMarqueeLayout<T> builder(OnItemBuilder builder) {
        mBuilder = builder;
        return this;
    }

    public VerticalMarqueeLayout<T> listener(OnItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public void commit() {
        // Stops the timer first so no scroll runs against views that are about to be removed.
        stopScroll();
        removeAllViews();
        // With no data or no builder the layout stays empty and scrollNext does nothing.
        if (mDatas == null || mDatas.isEmpty() || mBuilder == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mCurrent = inflater.inflate(mLayoutId, this, false);
        mNext = inflater.inflate(mLayoutId, this, false);
        // mCurrent is added last so it is drawn above mNext.
        addView(mNext);
        addView(mCurrent);
        mIndex = 0;
        render();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // During an animation this still reports the outgoing entry, since the index
                // advances only when the animation ends.
                if (mListener != null) mListener.onItemClick(mIndex);
            }
        });
    }

    /** Fills the next row first, so that the shown row is the last one assembled. */
    private void render() {
        // Wraps around: with three entries, index 2 is followed by 0; with one entry both rows
        // show the same item.
        int next = (mIndex + 1) % mDatas.size();
        mBuilder.assemble(mNext, mDatas.get(next));
        mBuilder.nextassemble(mNext, mDatas.get(next));
        mBuilder.assemble(mCurrent, mDatas.get(mIndex));
        mCurrent.setTranslationY(0);
        // Before layout the height is 0, so a large offset keeps the next row out of sight.
        mNext.setTranslationY(getHeight() > 0 ? getHeight() : 10000);
    }

    private void scrollNext() {
        // Fewer than two entries means nothing to scroll to.
        if (mDatas == null || mDatas.size() < 2 || mCurrent == null) return;
        int h = getHeight();
        // Placed exactly one row below before sliding up, as render may have used the fallback
        // offset.
        mNext.setTranslationY(h);
        mNext.animate().translationY(0).setDuration(DURATION).start();
        // The end action swaps the views and advances the index; render then resets both
        // translations.
        mCurrent.animate().translationY(-h).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                View shown = mNext;
                mNext = mCurrent;
                mCurrent = shown;
                mIndex = (mIndex + 1) % mDatas.size();
                render();
            }
        }).start();
    }

    public void startScroll() {
        if (mScrolling) return;
        mScrolling = true;
        postDelayed(mTick, INTERVAL);
    }

    public void stopScroll() {
        mScrolling = false;
        removeCallbacks(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTick);
        // A later startScroll posts the timer again once the view is back.
        mScrolling = false;
    }
}
