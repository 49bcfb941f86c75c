// Stand-in for the Zego biz layer's native bridge: every call succeeds and is answered through the
// BizJNICallback, as the native side would (BizLiveRoom moves the answers to the UI thread).
package com.zego.biz;

import com.zego.biz.callback.BizJNICallback;

public class BizJni {
    private BizJNICallback mCallback;
    private long mNextRoomKey = 1, mMsgSeq;

    public void setBizJNICallback(BizJNICallback callback) { mCallback = callback; }
    public boolean initSdk(long appID, byte[] signKey, int signKeyLen) { return true; }
    public boolean unInitSdk() { return true; }
    public boolean setLogLevel(int logLevel, String logDir) { return true; }
    public boolean dropRoomInfoCache() { return true; }
    public boolean reportStreamState(boolean isActive, String streamID, String userID) { return true; }

    public boolean getInExistedRoom(long roomKey, long serverKey, String userID, String userName) {
        if (mCallback != null) mCallback.onLoginRoom(0, roomKey, serverKey);
        return true;
    }

    public boolean getInCustomRoom(long roomKey, String userID, String userName) {
        return getInExistedRoom(roomKey, 0, userID, userName);
    }

    public boolean createRoomAndGetIn(String userID, String userName) {
        return getInExistedRoom(mNextRoomKey++, 0, userID, userName);
    }

    public boolean createSreamInRoom(String title, String streamID) {
        if (mCallback != null) mCallback.onStreamCreate(streamID, "");
        return true;
    }

    public boolean leaveRoom() {
        if (mCallback != null) mCallback.onLeaveRoom(0);
        return true;
    }

    /** No room directory here: the list is empty. */
    public boolean getRoomList(long beginIndex, long count) {
        if (mCallback != null) mCallback.onGetRoomList(0, 0, (int) beginIndex, new BizRoom[0], 0);
        return true;
    }

    public boolean getStreamList() {
        if (mCallback != null) mCallback.onStreamUpdate(new BizStream[0], 0);
        return true;
    }

    public long sendRelayBroadcastCustomMsg(String message, int length) {
        if (mCallback != null) mCallback.onSendMsg(0, 0, message);
        return ++mMsgSeq;
    }
}
