/*
 * Single shared instance that loads an address into an ImageView with Glide, tying the request to
 * the view's context.
 */
package com.ralsaza.adoor.thefirstdoor.utils.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads network images into views with Glide.
 */
public class ImageLoaderUtil {

    private static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    public void loadImage(String url, ImageView imageView) {
        // SOURCE keeps the downloaded original on disk, and dontAnimate drops the fade-in.
        Glide.with(imageView.getContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .into(imageView);
    }
}
