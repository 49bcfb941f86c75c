// Stand-in for the Zego SDK's stream mixer: every mix request succeeds and is answered on the main thread.
package com.zego.zegoavkit2.mixstream;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class ZegoStreamMixer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IZegoMixStreamCallback mCallback;

    public void setCallback(IZegoMixStreamCallback callback) {
        mCallback = callback;
    }

    /** The answer carries the output stream's URL lists, empty as nothing reaches a CDN here. */
    public boolean mixStream(final ZegoCompleteMixStreamInfo config, int seq) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback == null) return;
                HashMap<String, Object> info = new HashMap<>();
                info.put("rtmpList", new String[0]);
                info.put("hlsList", new String[0]);
                info.put("flvList", new String[0]);
                mCallback.onMixStreamConfigUpdate(0, config.outputStreamId, info);
            }
        });
        return true;
    }
}
