package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /** Saves the bitmap as a JPEG named fileName in the app's cache folder; returns its path, "" on failure. */
    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return saveFile(context, dir.getAbsolutePath(), fileName, bitmap);
    }

    /** Saves the bitmap as a JPEG named fileName in dirPath; returns its path, "" on failure. */
    public static String saveFile(Context context, String dirPath, String fileName, Bitmap bitmap) {
        File dir = new File(dirPath);
        if (bitmap == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return "";
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            L.e("FileUtil", "save " + file + ": " + e);
            return "";
        }
    }
}
