// Stand-in for the Zego LiveRoom SDK: no media. Room, publish and play calls succeed and report, in order, on the
// main thread through the callbacks set; a stream published in a room reaches the other ZegoLiveRoom objects of this
// process that are logged in to that room (login result and onStreamUpdated).
package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoavkit2.ZegoStreamExtraPlayInfo;
import com.zego.zegoliveroom.callback.IZegoIMCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ZegoLiveRoom {
    public interface SDKContext {
        String getSoFullPath();

        String getLogPath();

        Application getAppContext();
    }

    public interface SDKContextEx extends SDKContext {
        long getLogFileSize();

        String getSubLogFolder();

        IZegoLogHookCallback getLogHookCallback();
    }

    private static final int STREAM_ADDED = 2001, STREAM_DELETED = 2002;
    private static final List<ZegoLiveRoom> LOGGED_IN = new ArrayList<>();
    private static SDKContextEx sContext;
    private static String sUserID = "", sUserName = "";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IZegoLivePublisherCallback mPublisherCallback;
    private IZegoLivePlayerCallback mPlayerCallback;
    private IZegoRoomCallback mRoomCallback;
    private IZegoIMCallback mIMCallback;
    private String mRoomID;
    private ZegoStreamInfo mPublished;

    public static boolean setSDKContext(SDKContextEx context) {
        sContext = context;
        return true;
    }

    /**
     * The flag is ignored here, while the real SDK uses it to choose its test or its production
     * environment.
     */
    public static void setTestEnv(boolean testEnv) {
    }

    public static boolean setUser(String userID, String userName) {
        sUserID = userID == null ? "" : userID;
        sUserName = userName == null ? "" : userName;
        return true;
    }

    /**
     * Any appID and signKey are accepted here, while the real SDK uses them to authenticate the
     * app with its service.
     */
    public boolean initSDK(long appID, byte[] signKey) {
        return true;
    }

    public boolean unInitSDK() {
        logoutRoom();
        return true;
    }

    /**
     * The config is ignored here, while the real SDK applies its resolution, frame rate and
     * bitrate to capture and encoding.
     */
    public boolean setAVConfig(ZegoAvConfig config) {
        return true;
    }

    /**
     * Both flags are ignored here, while in the real SDK they decide whether an audience member
     * may create the room and whether user join and leave updates are sent.
     */
    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) { mPublisherCallback = callback; }
    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) { mPlayerCallback = callback; }
    public void setZegoRoomCallback(IZegoRoomCallback callback) { mRoomCallback = callback; }
    public void setZegoIMCallback(IZegoIMCallback callback) { mIMCallback = callback; }

    /** Logs in and answers with the streams other members of this process publish in the room. */
    public boolean loginRoom(final String roomID, int role, final IZegoLoginCompletionCallback callback) {
        logoutRoom();
        final List<ZegoStreamInfo> streams = new ArrayList<>();
        for (ZegoLiveRoom member : LOGGED_IN) {
            if (roomID.equals(member.mRoomID) && member.mPublished != null) streams.add(member.mPublished);
        }
        mRoomID = roomID;
        LOGGED_IN.add(this);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onLoginCompletion(0, streams.toArray(new ZegoStreamInfo[0]));
            }
        });
        return true;
    }

    public boolean logoutRoom() {
        stopPublishing();
        LOGGED_IN.remove(this);
        mRoomID = null;
        return true;
    }

    public boolean startPublishing(final String streamID, String title, int flag) {
        if (mRoomID == null) return false;
        stopPublishing();
        mPublished = new ZegoStreamInfo();
        mPublished.userID = sUserID;
        mPublished.userName = sUserName;
        mPublished.streamID = streamID;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPublisherCallback != null) mPublisherCallback.onPublishStateUpdate(0, streamID, streamUrls());
            }
        });
        tellRoom(STREAM_ADDED, mPublished);
        return true;
    }

    public boolean stopPublishing() {
        if (mPublished == null) return false;
        tellRoom(STREAM_DELETED, mPublished);
        mPublished = null;
        return true;
    }

    public boolean updateStreamExtraInfo(String extraInfo) {
        if (mPublished == null) return false;
        mPublished.extraInfo = extraInfo;
        tellRoom(0, mPublished);
        return true;
    }

    public boolean startPlayingStream(final String streamID, Object view) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayerCallback != null) mPlayerCallback.onPlayStateUpdate(0, streamID);
            }
        });
        return true;
    }

    public boolean startPlayingStream(String streamID, Object view, ZegoStreamExtraPlayInfo info) {
        return startPlayingStream(streamID, view);
    }

    public boolean stopPlayingStream(String streamID) {
        return true;
    }

    public boolean respondJoinLiveReq(int seq, int result) {
        return true;
    }

    public boolean setViewMode(int mode, String streamID) { return true; }
    public boolean setPreviewView(Object view) { return true; }
    public boolean setPreviewViewMode(int mode) { return true; }
    /**
     * Preview and device calls only return true here, while the real SDK starts the camera preview
     * and switches the named devices on or off.
     */
    public boolean startPreview() { return true; }
    public boolean stopPreview() { return true; }
    public boolean setFrontCam(boolean front) { return true; }
    public boolean enableMic(boolean enable) { return true; }
    public boolean enableCamera(boolean enable) { return true; }
    public boolean enableSpeaker(boolean enable) { return true; }
    public boolean enableLoopback(boolean enable) { return true; }
    public boolean enableBeautifying(int feature) { return true; }

    // The stream URL lists of a publish result; empty, as nothing reaches a CDN here.
    private static HashMap<String, Object> streamUrls() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("rtmpList", new String[0]);
        info.put("hlsList", new String[0]);
        info.put("flvList", new String[0]);
        return info;
    }

    // Reports a stream change (type 0: extra info) to the other members of this room.
    private void tellRoom(final int type, final ZegoStreamInfo stream) {
        for (final ZegoLiveRoom member : LOGGED_IN) {
            if (member == this || mRoomID == null || !mRoomID.equals(member.mRoomID)) continue;
            final String roomID = mRoomID;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    IZegoRoomCallback cb = member.mRoomCallback;
                    if (cb == null) return;
                    if (type == 0) {
                        cb.onStreamExtraInfoUpdated(new ZegoStreamInfo[]{stream}, roomID);
                    } else {
                        cb.onStreamUpdated(type, new ZegoStreamInfo[]{stream}, roomID);
                    }
                }
            });
        }
    }
}
