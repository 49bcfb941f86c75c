package com.ralsaza.adoor.thefirstdoor.live.animation;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Waiting indicator while a live or recorded stream loads: spinning image and "加载中" with dots.
 */
public class LiveLoading extends ExternalLoading {
    public LiveLoading(ImageView image, TextView hint) {
        super(image, hint, "加载中");
    }
}
