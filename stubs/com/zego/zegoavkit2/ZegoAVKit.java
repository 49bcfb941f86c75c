// Stand-in for the old Zego AVKit SDK: no media. Channel, publish and play calls succeed and report, in order,
// on the main thread through the ZegoLiveCallback set.
package com.zego.zegoavkit2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.entity.ZegoUser;

import java.util.HashMap;

public class ZegoAVKit {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ZegoLiveCallback mCallback;
    private String mChannel;

    /**
     * The arguments are ignored and success is always reported, while the real SDK uses appID and
     * signKey to authenticate the app.
     */
    public boolean init(long appID, byte[] signKey, Context context) {
        return true;
    }

    public void setZegoLiveCallback(ZegoLiveCallback callback) {
        mCallback = callback;
    }

    public boolean loginChannel(ZegoUser user, final String channel) {
        mChannel = channel;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) mCallback.onLoginChannel(channel, 0);
            }
        });
        return true;
    }

    public boolean logoutChannel() {
        mChannel = null;
        return true;
    }

    public boolean startPublish(String title, final String streamID) {
        final String channel = mChannel;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) mCallback.onPublishSucc(streamID, channel, new HashMap<String, Object>());
            }
        });
        return true;
    }

    public boolean startPlayStream(final String streamID, ZegoAVKitCommon.ZegoRemoteViewIndex index) {
        final String channel = mChannel;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) mCallback.onPlaySucc(streamID, channel);
            }
        });
        return true;
    }

    public boolean stopPublish() { return true; }
    public boolean stopPlayStream(String streamID) { return true; }
    public boolean setLocalView(View view) { return true; }
    public boolean setLocalViewMode(ZegoAVKitCommon.ZegoVideoViewMode mode) { return true; }
    public boolean setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex index, View view) { return true; }
    public boolean setRemoteViewMode(ZegoAVKitCommon.ZegoRemoteViewIndex index, ZegoAVKitCommon.ZegoVideoViewMode mode) { return true; }
    /**
     * Preview and device calls only return true here, while the real SDK drives the camera,
     * microphone and speaker.
     */
    public boolean startPreview() { return true; }
    public boolean stopPreview() { return true; }
    public boolean setFrontCam(boolean front) { return true; }
    public boolean enableMic(boolean enable) { return true; }
    public boolean enableSpeaker(boolean enable) { return true; }
    public boolean enableTorch(boolean enable) { return true; }
    public boolean enableBeautifying(int feature) { return true; }
    public boolean setFilter(int filter) { return true; }
}
