package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.widget.SeekBar;

/**
 * SeekBar.OnSeekBarChangeListener with empty methods, so callers override only what they need.
 */
public class OnSeekBarChangeListenerAdapter implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
