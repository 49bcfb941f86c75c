/*
 * Adds up the byte sizes of the internal and external cache trees recursively and formats the
 * total with a 1024-based unit.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size of the app's caches.
 */
public class DataCleanManager {

    /** Total size of the internal and external cache folders, e.g. "0K", "512.00KB", "3.25MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A file counts its length, a null or missing path counts 0, and a folder adds up its
        // children recursively.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    static String getFormatSize(double size) {
        double kb = size / 1024;
        // Totals under 1024 bytes report "0K" rather than a fraction.
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 once per unit and stops at TB. For example, 3407872 bytes is 3328 KB,
        // then 3.25 MB.
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        // Rounds half up to two places, so 1536 bytes gives "1.50KB".
        return new BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
