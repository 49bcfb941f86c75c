/*
 * Adds nothing to RoundCornerImageView beyond three pass-through constructors, which let the view
 * be built from code or inflated from layout XML with attributes and a style.
 */
package com.ralsaza.adoor.thefirstdoor.cardroll;

import android.content.Context;
import android.util.AttributeSet;

import com.ralsaza.adoor.thefirstdoor.view.RoundCornerImageView;

/**
 * Card picture of the cover flow, with rounded corners.
 */
public class RoundedImageView extends RoundCornerImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
