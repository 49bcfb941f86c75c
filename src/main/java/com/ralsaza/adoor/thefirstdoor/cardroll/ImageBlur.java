/*
 * Loads a native library once and exposes its static bitmap-blurring entry point.
 */
package com.ralsaza.adoor.thefirstdoor.cardroll;

import android.graphics.Bitmap;

public class ImageBlur {
    static {
        System.loadLibrary("JNI_ImageBlur");
    }
    public native static void blurBitMap(Bitmap bitmap, int r);
}
