package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.utils.L;

import java.io.File;

/**
 * Describe:图片压缩工具类
 */

public class ImageComPressUtils {

    /**
     * 压缩单张图片 指定压缩后的文件大小 ,超过才压缩
     */
    public static void compress(Context context, File file, int maxSize, OnCompressListenerAdapter listener) {

        // Size in KB, truncated toward zero. A 2,560-byte file gives 2.5, so wholeKb is 2, and with
        // maxSize 3 it is returned uncompressed.
        long length = file.length();
        Float sizeKb = (float) length / 1024f;
        L.e("length: " + sizeKb);
        int wholeKb = (int) (sizeKb.floatValue());

        // The early return needs a listener. With a null listener, small files go through
        // compression as well.
        if (wholeKb < maxSize && listener != null) {
            listener.onSuccess(file);
            return;
        }

        Luban.get(context)
                .load(file)
                .putGear(3)
                .setCompressListener(listener)
                .launch(true);    //启动压缩
    }

    /**
     * 压缩单张图片
     */
    public static void compress(Context context, File file, OnCompressListenerAdapter listener) {

        // This overload always compresses; the size is only logged.
        long length = file.length();
        Float sizeKb = (float) length / 1024f;
        L.e("length: " + sizeKb);

        Luban.get(context)
                .load(file)
                .putGear(3)
                .setCompressListener(listener)
                .launch(true);    //启动压缩
    }

}
