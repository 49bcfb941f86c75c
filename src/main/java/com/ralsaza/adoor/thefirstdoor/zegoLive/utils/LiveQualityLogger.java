package com.ralsaza.adoor.thefirstdoor.zegoLive.utils;

import com.ralsaza.adoor.thefirstdoor.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends live-stream quality lines to live_quality.log in the app's files folder. The file is
 * opened by the first write and closed when the room is left.
 */
public class LiveQualityLogger {

    private static Writer sWriter;

    public static synchronized void write(String line) {
        try {
            if (sWriter == null) {
                sWriter = new FileWriter(new File(MyApplication.mContext.getFilesDir(), "live_quality.log"), true);
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            sWriter.write(time + " " + line + "\n");
            sWriter.flush();
        } catch (IOException e) {
            close();
        }
    }

    public static synchronized void close() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException e) {
                // nothing left to release
            }
            sWriter = null;
        }
    }
}
