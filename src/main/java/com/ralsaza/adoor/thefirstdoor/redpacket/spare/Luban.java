package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Older Luban interface: get(context).load(file).putGear(THIRD_GEAR).setCompressListener(l).launch(..).
 * The compression itself is utils.luban.Luban's; results reach the listener on the main thread.
 */
public class Luban {

    /** Luban's size-based compression, the only gear there is here. */
    public static final int THIRD_GEAR = 3;

    private final Context context;
    private File file;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban putGear(int gear) {
        if (gear != THIRD_GEAR) {
            throw new IllegalArgumentException("unsupported gear " + gear);
        }
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts the compression: on a worker thread when async is true, otherwise on this thread.
     * onStart, onSuccess and onError are always called on the main thread.
     */
    public void launch(boolean async) {
        final Handler main = new Handler(Looper.getMainLooper());
        post(main, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStart();
            }
        });
        Runnable work = new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = com.ralsaza.adoor.thefirstdoor.utils.luban.Luban.compress(context, file);
                    post(main, new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    post(main, new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onError(e);
                        }
                    });
                }
            }
        };
        if (async) {
            new Thread(work, "luban").start();
        } else {
            work.run();
        }
    }

    private static void post(Handler main, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }
}
