/*
 * Drives a spinning image and a dot-cycling hint text from one main-thread Handler. start_timer
 * first resets everything through stop_timer, then starts an endless one-second rotation and runs
 * the tick once. The tick reposts itself every STEP ms until stop_timer removes it. Subclasses
 * only change the base text, through the protected constructor.
 */
package com.ralsaza.adoor.thefirstdoor.live.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Waiting indicator while an external camera connects: between start_timer and stop_timer the image
 * spins and the hint text counts dots ("连接外接设备中", then ".", "..", "...").
 */
public class ExternalLoading {
    private static final long STEP = 500;
    private final ImageView mImage;
    private final TextView mHint;
    private final String mText;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ObjectAnimator mSpin;
    private int mDots;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // mDots cycles 0, 1, 2, 3, 0. start_timer sets it to -1, so the first tick shows the
            // bare text with no dots.
            mDots = (mDots + 1) % 4;
            StringBuilder sb = new StringBuilder(mText);
            for (int i = 0; i < mDots; i++) sb.append('.');
            if (mHint != null) mHint.setText(sb);
            // Reposting keeps the cycle going, and only removeCallbacks in stop_timer ends it.
            mHandler.postDelayed(this, STEP);
        }
    };

    public ExternalLoading(ImageView image, TextView hint) {
        this(image, hint, "连接外接设备中");
    }

    protected ExternalLoading(ImageView image, TextView hint, String text) {
        mImage = image;
        mHint = hint;
        mText = text;
    }

    public void start_timer() {
        // Stopping first means a second start doesn't leave two ticks posted or two animators
        // spinning the image.
        stop_timer();
        if (mImage != null) {
            mSpin = ObjectAnimator.ofFloat(mImage, "rotation", 0f, 360f).setDuration(1000);
            mSpin.setRepeatCount(ValueAnimator.INFINITE);
            mSpin.setInterpolator(new LinearInterpolator());
            mSpin.start();
        }
        mDots = -1;
        mTick.run();
    }

    public void stop_timer() {
        mHandler.removeCallbacks(mTick);
        if (mSpin != null) mSpin.cancel();
        mSpin = null;
        // Cancel leaves the image at whatever angle it had reached, so the rotation is reset to
        // upright.
        if (mImage != null) mImage.setRotation(0);
    }
}
