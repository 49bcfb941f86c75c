/*
 * Builds display options for list images loaded through Universal Image Loader; each call returns
 * a new options object.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class ImageOption {
    public static DisplayImageOptions getListOptions() {
        // Skipping the memory cache and decoding as RGB_565, which uses two bytes per pixel
        // instead of four, lowers memory use. The view is cleared before loading, and the image
        // fades in over 100 ms after a 100 ms delay.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false) //设置图片下载后不在内存缓存
                .cacheOnDisc(true) //设置图片下载后在硬盘缓存
                .considerExifParams(true) //解码时考虑图片的EXIF方向信息
                .bitmapConfig(Bitmap.Config.RGB_565) //设置图片的解码类型
                .considerExifParams(true)
                .delayBeforeLoading(100) //设置图片在下载前的延迟
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new FadeInBitmapDisplayer(100)) //图片加载好后渐入的动画时间
                .build(); // 创建配置过得DisplayImageOption对象
        return displayImageOptions;
    }
}
