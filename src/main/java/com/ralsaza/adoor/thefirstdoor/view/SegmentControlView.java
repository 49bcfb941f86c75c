package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Segmented switch: each child view (for example a TextView with a selector background) is one
 * segment. Tapping a segment selects it (setSelected on the child) and reports its index.
 */
public class SegmentControlView extends LinearLayout {

    public interface OnSegmentChangedListener {
        void onSegmentChanged(int newSelectedIndex);
    }

    private OnSegmentChangedListener mListener;
    private int mSelected = -1;

    public SegmentControlView(Context context) {
        super(context);
    }

    public SegmentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener listener) {
        mListener = listener;
    }

    public int getSelectedIndex() {
        return mSelected;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index != mSelected) setSelectedIndex(index);
                }
            });
        }
        if (mSelected < 0 && getChildCount() > 0) setSelectedIndexSilently(0);
    }

    /** Selects a segment and tells the listener. */
    public void setSelectedIndex(int index) {
        setSelectedIndexSilently(index);
        if (mListener != null) mListener.onSegmentChanged(index);
    }

    /** Selects a segment without telling the listener. */
    public void setSelectedIndexSilently(int index) {
        mSelected = index;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
    }
}
