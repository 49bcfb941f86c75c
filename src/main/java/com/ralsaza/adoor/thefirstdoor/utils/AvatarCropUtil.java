/*
 * Turns an image Uri into a 300×300 square Bitmap in three stages. decodeSampled probes the size
 * and picks a power-of-two sample so the decoded image stays at or below 1024×1024 pixels.
 * cropSquare then cuts the centered square and scales it. decode is the only place a stream is
 * opened, and every failure path returns null after recycling any intermediate bitmap.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 经纪人头像等场景：对图片做中心方形截取并等比缩放到固定边长，避免原图过大导致卡顿或 OOM。
 */
public final class AvatarCropUtil {

    /** 输出边长 */
    private static final int AVATAR_SIZE = 300;
    /** 解码采样上限（宽×高像素数），超过时做降采样 */
    private static final int MAX_DECODE_PIXELS = 1024 * 1024;

    private AvatarCropUtil() {
    }

    /**
     * 从本地相册/拍照得到的 Uri 生成方形头像 Bitmap。
     * 内部先用 {@link BitmapFactory.Options#inJustDecodeBounds} 探测尺寸，再按需采样解码，最后截取中心区域。
     *
     * @return 成功为等比缩放到 {@link #AVATAR_SIZE}×{@link #AVATAR_SIZE} 的 Bitmap，调用方负责在使用完毕后 recycle；
     *         失败（null/异常/解码失败）为 null，不 recycle。
     */
    public static Bitmap cropSquare(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        Bitmap decoded = decodeSampled(context, uri);
        if (decoded == null) {
            return null;
        }
        int w = decoded.getWidth();
        int h = decoded.getHeight();
        if (w <= 0 || h <= 0) {
            decoded.recycle();
            return null;
        }
        // Example: a 1000×750 decode gives a side of 750, x 125 and y 0, keeping the middle 750
        // columns.
        int side = Math.min(w, h);
        int x = (w - side) / 2;
        int y = (h - side) / 2;
        Bitmap cropped;
        try {
            cropped = Bitmap.createBitmap(decoded, x, y, side, side);
        } catch (OutOfMemoryError e) {
            decoded.recycle();
            return null;
        }
        // createBitmap can return the source itself when the region is the whole image, as with a
        // square input, so the source is recycled only when a new bitmap was made.
        if (cropped != decoded) {
            decoded.recycle();
        }
        if (cropped == null) {
            return null;
        }
        Bitmap scaled;
        try {
            scaled = Bitmap.createScaledBitmap(cropped, AVATAR_SIZE, AVATAR_SIZE, true);
        } catch (OutOfMemoryError e) {
            cropped.recycle();
            return null;
        }
        // Same rule: a crop that is already 300×300 may come back unchanged from
        // createScaledBitmap.
        if (scaled != cropped) {
            cropped.recycle();
        }
        return scaled;
    }

    private static Bitmap decodeSampled(Context context, Uri uri) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels; the real
        // decode below opens a fresh stream because this one is consumed and closed.
        decode(context, uri, bounds);
        int outW = bounds.outWidth;
        int outH = bounds.outHeight;
        if (outW <= 0 || outH <= 0) {
            return null;
        }
        int sample = 1;
        // Example: 4000×3000 gives 12,000,000 pixels at sample 1, 3,000,000 at 2 and 750,000 at 4,
        // so the sample is 4 and the decode is about 1000×750.
        while (outW / sample * (outH / sample) > MAX_DECODE_PIXELS) {
            sample *= 2;
        }
        BitmapFactory.Options real = new BitmapFactory.Options();
        real.inSampleSize = sample;
        return decode(context, uri, real);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // With inJustDecodeBounds set, this returns null and only fills options, which is why
            // decodeSampled reads the size from the options object.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to turn a
            // failed large decode into null.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
