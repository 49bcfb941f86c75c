package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Segmented switch between the domestic and overseas city lists; the child views are the segments.
 */
public class SegmentCityControlView extends SegmentControlView {

    public interface OnSegmentChangedListener extends SegmentControlView.OnSegmentChangedListener {
    }

    public SegmentCityControlView(Context context) {
        super(context);
    }

    public SegmentCityControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
