/*
 * Each addHeart call builds a tinted ImageView, adds it at the bottom center, and drives it with
 * its own three-second ValueAnimator. The animator's update listener moves, scales and fades the
 * view, and its end listener removes the view again. A random amplitude and a random wave count
 * give each heart its own path.
 */
package com.ralsaza.adoor.thefirstdoor.live.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Layer for floating likes: every addHeart sends a tinted icon from the bottom center up along a
 * random wavy path, fading out on the way.
 */
public class HeartLayout extends FrameLayout {
    private static final long DURATION = 3000;
    private final Random mRandom = new Random();

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart(int color, int heartResId, int heartBorderResId) {
        // mutate gives this heart its own drawable state, so the color filter doesn't tint other
        // drawables loaded from the same resource.
        Drawable heart = getResources().getDrawable(heartResId).mutate();
        // MULTIPLY tints the heart layer with color, while the border layer drawn above it keeps
        // its own colors.
        heart.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        Drawable border = getResources().getDrawable(heartBorderResId);
        final ImageView view = new ImageView(getContext());
        view.setImageDrawable(new LayerDrawable(new Drawable[]{heart, border}));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The horizontal swing is up to plus or minus 40% of the layout width. For example,
        // nextFloat 0.9 on a 500 px wide layout gives 0.4 * 500 * 0.8 = 160 px to the right.
        final float amplitude = (mRandom.nextFloat() - 0.5f) * getWidth() * 0.8f;
        // Between 0.5 and 1.5 half sine periods are spread over the whole rise.
        final float waves = 0.5f + mRandom.nextFloat();
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                // Read on every frame, so the heart's top reaches the layout's top at the end even
                // if either size changed mid-flight.
                float rise = getHeight() - view.getHeight();
                view.setTranslationY(-rise * f);
                view.setTranslationX(amplitude * (float) Math.sin(Math.PI * waves * f));
                // The heart grows from 0.4 to full size within the first 15% of progress (0.4 +
                // 0.15 * 4 = 1), then stays at 1.
                float scale = Math.min(1f, 0.4f + f * 4);
                view.setScaleX(scale);
                view.setScaleY(scale);
                // Fades linearly against the decelerated progress, becoming invisible exactly at
                // the top.
                view.setAlpha(1f - f);
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view on end keeps finished hearts from piling up as children of the
                // layout.
                removeView(view);
            }
        });
        anim.start();
    }
}
