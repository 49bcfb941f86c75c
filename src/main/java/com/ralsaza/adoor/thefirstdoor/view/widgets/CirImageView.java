/*
 * Passes each of the three view constructors straight to CircleImageView, so the widget can be
 * created in code or inflated from XML, with or without a default style.
 */
package com.ralsaza.adoor.thefirstdoor.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round avatar image.
 */
public class CirImageView extends CircleImageView {
    public CirImageView(Context context) {
        super(context);
    }

    public CirImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
