/*
 * Shrinks a photo in two passes. A bounds-only decode picks a power-of-two sample size, then the
 * real decode loads the reduced bitmap, which is turned upright from its EXIF tag and written as
 * JPEG. If decoding or writing fails, the source path is returned, so callers can use whichever
 * path comes back.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo for upload.
 */
public class ImageFactory {

    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * Decodes srcPath scaled down to about 480x800, turns it upright by its EXIF orientation and
     * writes it as JPEG at the given quality to targetPath. Returns targetPath, or srcPath when the
     * image cannot be read or written.
     */
    public String compressImage(String srcPath, String targetPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the dimensions into outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Doubles the sample only while both halved sides stay at or above 480x800. A 4000x3000
        // photo gets 2: 2000x1500 passes, 1000x750 fails on height. An unreadable file leaves the
        // sizes too small for the loop to run, and the real decode then returns null.
        while (options.outWidth / (sample * 2) >= MAX_WIDTH && options.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        // EXIF is read from the original file because the decoded bitmap carries no orientation.
        int degree = readPictureDegree(srcPath);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // Produces a new, filtered bitmap; width and height swap for 90 and 270 degrees.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        try (FileOutputStream out = new FileOutputStream(targetPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return targetPath;
        } catch (IOException e) {
            L.e("ImageFactory", "compress " + srcPath + ": " + e);
            return srcPath;
        } finally {
            // Runs after both success and failure, so the pixel memory is freed before the method
            // returns.
            bitmap.recycle();
        }
    }

    /**
     * Maps the EXIF orientation to clockwise degrees; mirrored orientations, a missing tag or an
     * unreadable file give 0.
     */
    private static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
