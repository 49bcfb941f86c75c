package com.ralsaza.adoor.thefirstdoor.view.imageCycleView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Cycling banner of the viewing-order pictures by address: the same banner as HouseImageCycleView,
 * including its ImageCycleViewListener.
 */
public class ImageCycleViews extends HouseImageCycleView {

    public ImageCycleViews(Context context) {
        this(context, null);
    }

    public ImageCycleViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
