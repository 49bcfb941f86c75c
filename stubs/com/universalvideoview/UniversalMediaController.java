// Replacement for the unserved UniversalVideoView library: the play/pause, seek bar, time and fullscreen bar over a UniversalVideoView, with a loading spinner.
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class UniversalMediaController extends FrameLayout {
    private static final int TIMEOUT = 3000;

    private UniversalVideoView mPlayer;
    private final LinearLayout mBar;
    private final ImageButton mPauseButton;
    private final TextView mCurrentTime, mEndTime, mFullscreenButton;
    private final SeekBar mProgress;
    private final ProgressBar mLoading;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDragging;

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            if (!mDragging) setProgress();
            if (mBar.getVisibility() == VISIBLE) mHandler.postDelayed(this, 500);
        }
    };

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mBar = new LinearLayout(context);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        mBar.setBackgroundColor(0x99000000);
        mBar.setClickable(true);
        mBar.setVisibility(GONE);
        mPauseButton = new ImageButton(context);
        mPauseButton.setBackgroundColor(Color.TRANSPARENT);
        mPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) return;
                if (mPlayer.isPlaying()) mPlayer.pause();
                else mPlayer.start();
                show();
            }
        });
        mCurrentTime = timeView(context, pad);
        mEndTime = timeView(context, pad);
        mProgress = new SeekBar(context);
        mProgress.setMax(1000);
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser || mPlayer == null) return;
                long position = (long) mPlayer.getDuration() * progress / 1000L;
                mPlayer.seekTo((int) position);
                mCurrentTime.setText(stringForTime((int) position));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
                mHandler.removeCallbacks(mHide);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                show();
            }
        });
        mFullscreenButton = timeView(context, pad);
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null) mPlayer.setFullscreen(!mPlayer.isFullscreen());
            }
        });
        mBar.addView(mPauseButton);
        mBar.addView(mCurrentTime);
        mBar.addView(mProgress, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mBar.addView(mEndTime);
        mBar.addView(mFullscreenButton);
        addView(mBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        updatePausePlay();
        updateFullscreen();
    }

    private static TextView timeView(Context context, int pad) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(12);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    void setVideoView(UniversalVideoView player) {
        mPlayer = player;
        updatePausePlay();
    }

    public void show() {
        mBar.setVisibility(VISIBLE);
        setProgress();
        updatePausePlay();
        mHandler.removeCallbacks(mUpdate);
        mHandler.post(mUpdate);
        mHandler.removeCallbacks(mHide);
        if (mPlayer != null && mPlayer.isPlaying()) mHandler.postDelayed(mHide, TIMEOUT);
    }

    public void hide() {
        mBar.setVisibility(GONE);
        mHandler.removeCallbacks(mUpdate);
        mHandler.removeCallbacks(mHide);
    }

    void toggle() {
        if (mBar.getVisibility() == VISIBLE) hide();
        else show();
    }

    void showLoading(boolean loading) {
        mLoading.setVisibility(loading ? VISIBLE : GONE);
    }

    void updatePausePlay() {
        boolean playing = mPlayer != null && mPlayer.isPlaying();
        mPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    void updateFullscreen() {
        mFullscreenButton.setText(mPlayer != null && mPlayer.isFullscreen() ? "退出全屏" : "全屏");
    }

    private void setProgress() {
        if (mPlayer == null) return;
        int position = mPlayer.getCurrentPosition(), duration = mPlayer.getDuration();
        if (duration > 0) mProgress.setProgress((int) (1000L * position / duration));
        mProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
        mEndTime.setText(stringForTime(Math.max(duration, 0)));
        mCurrentTime.setText(stringForTime(position));
    }

    private static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60, minutes = (totalSeconds / 60) % 60, hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
    }
}
