/*
 * A three-second CountDownTimer with one-second ticks drives the countdown. Each tick shows the
 * seconds left, rounded up, and replays the pulse, and onFinish swaps the panel for the chat view.
 * start_timer cancels any running timer first, so a restart always begins again from 3.
 */
package com.ralsaza.adoor.thefirstdoor.live.animation;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Three-second countdown shown before a broadcast starts: the title counts 3, 2, 1 while the
 * image pulses; then the countdown panel hides and the chat list shows.
 */
public class PrepareLoading {
    private static final int SECONDS = 3;
    private final ImageView mImage;
    private final TextView mTitle;
    private final View mPanel;
    private final View mChat;
    private CountDownTimer mTimer;

    public PrepareLoading(ImageView image, TextView title, View panel, View chat) {
        mImage = image;
        mTitle = title;
        mPanel = panel;
        mChat = chat;
    }

    public void start_timer() {
        if (mTimer != null) mTimer.cancel();
        mPanel.setVisibility(View.VISIBLE);
        mChat.setVisibility(View.INVISIBLE);
        mTimer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 2999 ms left shows 3 rather than 2: (2999 + 999) / 1000 = 3.
                mTitle.setText(String.valueOf((millisUntilFinished + 999) / 1000));
                // Jumps to 1.5x, then shrinks back over 600 ms, finishing well within the
                // one-second tick.
                mImage.setScaleX(1.5f);
                mImage.setScaleY(1.5f);
                mImage.animate().scaleX(1f).scaleY(1f).setDuration(600).start();
            }

            @Override
            public void onFinish() {
                mPanel.setVisibility(View.GONE);
                mChat.setVisibility(View.VISIBLE);
            }
        }.start();
    }
}
