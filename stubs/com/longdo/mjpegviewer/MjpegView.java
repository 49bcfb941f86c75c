// Replacement for the unserved mjpeg-view library: a view that reads an MJPEG stream over HTTP and draws each JPEG frame, fitted to the view.
package com.longdo.mjpegviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MjpegView extends View {
    private static final String TAG = "MjpegView";
    private String url;
    private volatile Thread downloader;
    private Bitmap lastBitmap;
    private final Rect dst = new Rect();

    public MjpegView(Context context) {
        super(context);
    }

    public MjpegView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public synchronized void startStream() {
        if (downloader != null || url == null) return;
        downloader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(url);
            }
        }, TAG);
        downloader.start();
    }

    public synchronized void stopStream() {
        if (downloader != null) {
            downloader.interrupt();
            downloader = null;
        }
    }

    /** Cuts the stream into frames at the JPEG start (FFD8) and end (FFD9) markers. */
    private void read(String address) {
        Thread self = Thread.currentThread();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = new BufferedInputStream(conn.getInputStream());
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            boolean inFrame = false;
            int prev = -1, b;
            while (downloader == self && (b = in.read()) != -1) {
                if (!inFrame) {
                    if (prev == 0xFF && b == 0xD8) {
                        inFrame = true;
                        frame.reset();
                        frame.write(0xFF);
                        frame.write(b);
                    }
                } else {
                    frame.write(b);
                    if (prev == 0xFF && b == 0xD9) {
                        inFrame = false;
                        byte[] bytes = frame.toByteArray();
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap != null) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    lastBitmap = bitmap;
                                    invalidate();
                                }
                            });
                        }
                    }
                }
                prev = b;
            }
        } catch (IOException e) {
            Log.w(TAG, "stream stopped: " + e);
        } finally {
            if (conn != null) conn.disconnect();
            synchronized (this) {
                if (downloader == self) downloader = null;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = lastBitmap;
        if (bitmap == null) return;
        // The frame is always scaled to fit inside the view and centred, whereas the library's
        // view follows the mode chosen with setMode, such as fit-width or stretch.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        int w = Math.round(bitmap.getWidth() * scale), h = Math.round(bitmap.getHeight() * scale);
        int left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        dst.set(left, top, left + w, top + h);
        canvas.drawBitmap(bitmap, null, dst, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopStream();
        super.onDetachedFromWindow();
    }
}
