package com.ralsaza.adoor.thefirstdoor.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the advertisement pictures live rooms show offline: each is downloaded to the "cache"
 * folder on external storage under its advertisement id as the file name.
 */
public class AdvertisementLoading {
    private static final String TAG = "AdvertisementLoading";
    private static final AdvertisementLoading INSTANCE = new AdvertisementLoading();
    private final OkHttpClient mClient = new OkHttpClient();

    public static AdvertisementLoading getInstance() {
        return INSTANCE;
    }

    private static File cacheDir() {
        return new File(Environment.getExternalStorageDirectory(), "cache");
    }

    /** Downloads the picture at url in the background and stores it as cache/id. */
    public void loadingurl(String url, final String id) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(id)) return;
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "download " + id + " failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful() || response.body() == null) return;
                    File dir = cacheDir();
                    if (!dir.exists() && !dir.mkdirs()) return;
                    File tmp = new File(dir, id + ".tmp");
                    FileOutputStream out = new FileOutputStream(tmp);
                    try {
                        out.write(response.body().bytes());
                    } finally {
                        out.close();
                    }
                    if (!tmp.renameTo(new File(dir, id))) tmp.delete();
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Deletes the stored advertisement pictures (files named by an id). */
    public void deleteCache() {
        File[] files = cacheDir().listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isFile() && f.getName().matches("\\d+")) f.delete();
        }
    }
}
