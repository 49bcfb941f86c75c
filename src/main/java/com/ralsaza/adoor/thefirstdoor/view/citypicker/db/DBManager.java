/*
 * Copies an asset database to the path given by getDatabasePath and skips the copy when that file
 * already exists, so later calls neither repeat nor overwrite it. Bytes are streamed in 8 KB
 * chunks. On an IOException the partly written file is deleted, so the next call retries from the
 * start.
 */
package com.ralsaza.adoor.thefirstdoor.view.citypicker.db;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs the bundled city database (assets/china_cities.db) into the app's database folder the
 * first time it is needed.
 */
public class DBManager {
    private static final String DB_NAME = "china_cities.db";
    private final Context mContext;

    public DBManager(Context context) {
        mContext = context;
    }

    public void copyDBFile() {
        File target = mContext.getDatabasePath(DB_NAME);
        if (target.exists()) return;
        // Creates the databases folder first, because FileOutputStream cannot create a file whose
        // parent folder is missing.
        target.getParentFile().mkdirs();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = mContext.getAssets().open(DB_NAME);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (IOException e) {
            Log.e("DBManager", "copy " + DB_NAME + " failed: " + e.getMessage());
            target.delete();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
