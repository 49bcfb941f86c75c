/*
 * Countdown text driven by an Android CountDownTimer. start cancels any running timer and shows
 * the starting value. Each one-second tick then rewrites the text and tells the listener, and the
 * end shows 00:00:00 and calls onEnd. mRemain keeps the last value shown for getRemainTime, and
 * detaching from the window cancels the timer.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text that counts down from the time given to start(millis), showing HH:mm:ss (with days in front
 * when more than a day is left). The listener hears every second and the end.
 */
public class BNCountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(BNCountdownView cv);

        void onTick(long remainTime);
    }

    private CountDownTimer mTimer;
    private OnCountdownEndListener mListener;
    private long mRemain;

    public BNCountdownView(Context context) {
        super(context);
    }

    public BNCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BNCountdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mListener = listener;
    }

    public void start(long millis) {
        stop();
        show(Math.max(0, millis));
        // A zero or negative time shows 00:00:00 and starts no timer, so onEnd is not called for
        // it.
        if (millis <= 0) return;
        mTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
                if (mListener != null) mListener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                // Cleared so that a later stop() finds no timer to cancel.
                mTimer = null;
                if (mListener != null) mListener.onEnd(BNCountdownView.this);
            }
        }.start();
    }

    public void stop() {
        if (mTimer != null) mTimer.cancel();
        mTimer = null;
    }

    public long getRemainTime() {
        return mRemain;
    }

    private void show(long millis) {
        mRemain = millis;
        // Seconds round up, so the text reaches 00:00:00 only at the end. For example, 1500 ms
        // shows 00:00:02 and 90061000 ms shows 1天 01:01:01.
        long s = (millis + 999) / 1000;
        long days = s / 86400;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", s % 86400 / 3600, s % 3600 / 60, s % 60);
        setText(days > 0 ? days + "天 " + hms : hms);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
