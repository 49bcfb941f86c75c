package com.ralsaza.adoor.thefirstdoor.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.ralsaza.adoor.thefirstdoor.R;

import java.io.File;

/**
 * Glide image loader for the image picker, plus avatar loading.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(Uri.fromFile(new File(path)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide trims its own memory cache.
    }

    /** Loads an avatar, showing the default portrait until it arrives or when it fails. */
    public static void loadHeadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.mipmap.portrait1)
                .error(R.mipmap.portrait1)
                .dontAnimate()
                .into(imageView);
    }
}
