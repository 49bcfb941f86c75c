/*
 * Draws a Gallery as a carousel: once static transformations are on, Gallery asks
 * getChildStaticTransformation for each drawn child, and that method scales and fades the child
 * linearly by its distance from the center.
 */
package com.ralsaza.adoor.thefirstdoor.cardroll;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Horizontal card carousel: the centered card is full size and cards shrink and fade the further
 * they are from the center.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {
    private static final float UNSELECTED_SCALE = 0.8f;
    private static final float UNSELECTED_ALPHA = 0.6f;

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.galleryStyle);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setStaticTransformationsEnabled(true);
        setUnselectedAlpha(1f);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        // The same Transformation object is reused across children, so earlier values are cleared
        // first.
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        float center = getWidth() / 2f;
        float childCenter = child.getLeft() + child.getWidth() / 2f;
        // Offset is the distance in card widths, capped at 1, and Math.max guards a zero width.
        // Example: view 1000 wide, card 400 wide at left 500 gives |700−500|/400 = 0.5, so scale
        // 0.9 and alpha 0.8.
        float offset = Math.min(1f, Math.abs(childCenter - center) / Math.max(1, child.getWidth()));
        float scale = 1f - (1f - UNSELECTED_SCALE) * offset;
        t.setAlpha(1f - (1f - UNSELECTED_ALPHA) * offset);
        Matrix m = t.getMatrix();
        m.setScale(scale, scale, child.getWidth() / 2f, child.getHeight() / 2f);
        return true;
    }
}
