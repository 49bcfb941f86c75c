/*
 * Builds a smaller JPEG from a picture file. with(context).load(file).get() runs compress on the
 * calling thread. compress first reads only the bounds, picks a sample size in computeSize,
 * decodes at that size, turns the picture by its EXIF orientation from angle, and writes it to a
 * new file under the app cache. The source file is only read, so callers get back either it or the
 * new file.
 */
package com.ralsaza.adoor.thefirstdoor.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression in the way of Luban: the picture is sampled down by a factor chosen from its
 * long side and aspect ratio, turned upright and saved as a JPEG at quality 60 in the cache folder.
 * Files of 100 KB or less are returned as they are.
 */
public class Luban {

    private static final String CACHE_DIR = "luban_disk_cache";
    private static final long IGNORE_BYTES = 100 * 1024;

    private final Context context;
    private File file;

    private Luban(Context context) {
        // Only the application context is kept, so the builder does not hold the activity that was
        // passed in.
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** Compresses on the calling thread and returns the new file (or the source, if small). */
    public File get() throws IOException {
        // If load was not called, file is null and compress throws an IOException.
        return compress(context, file);
    }

    /** Compresses src into the cache folder; throws when src is not a readable image. */
    public static File compress(Context context, File src) throws IOException {
        if (src == null || !src.isFile()) {
            throw new IOException("no image file: " + src);
        }
        if (src.length() <= IGNORE_BYTES) {
            return src;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode allocates no pixels and just fills outWidth and outHeight for
        // computeSize.
        BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        // The second decode returns each side divided by inSampleSize, so a size of 2 gives a
        // quarter of the pixels.
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + src);
        }
        // The turn is applied by hand because BitmapFactory does not apply the EXIF orientation
        // tag.
        int angle = angle(src.getAbsolutePath());
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The name is the current milliseconds plus a random number from 0 to 999, e.g.
        // <millis>_417.jpg.
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            // The bitmap is recycled even when writing fails, so it must not be used after this
            // point.
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Odd sides are first rounded up to even. For ratios above 0.5625 the size steps with the long
     * side: 1200x1600 gives 1, 3000x4000 gives 2, 6000x8000 gives 4, and from 10240 up it is
     * longSide/1280. Ratios in (0.5, 0.5625] give longSide/1280, e.g. 1080x1920 gives 1. Longer
     * strips give ceil(longSide*scale/1280), e.g. 1000x4000 gives 1.
     */
    private static int computeSize(int width, int height) {
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        // A failed bounds decode leaves the sides at -1, so no sampling is used and the later
        // decode decides whether the file is an image.
        if (longSide <= 0) {
            return 1;
        }
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide < 10240) {
                return 4;
            }
            return Math.max(1, longSide / 1280);
        } else if (scale <= 0.5625 && scale > 0.5) {
            return Math.max(1, longSide / 1280);
        }
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }

    /**
     * Maps the EXIF orientation to clockwise degrees. Mirrored orientations and unreadable tags
     * give 0, so those pictures are saved without turning.
     */
    private static int angle(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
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
