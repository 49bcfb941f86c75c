/*
 * Events reported by the native layer. BizLiveRoom implements this interface and registers itself
 * with BizJni in its constructor. It treats these calls as arriving off the main thread, re-posts
 * the ones it forwards, and passes onGetRoomList to a separate listener.
 */
package com.zego.biz.callback;

import com.zego.biz.BizRoom;
import com.zego.biz.BizStream;
import com.zego.biz.BizUser;

/**
 * JNI层回调，回调这边再封装到 BizCallback 和 BizRoomListCallback
 */
public interface BizJNICallback {

    void  onLoginRoom(final int errCode, final long roomKey, final long serverKey);     // 登录
    void  onLeaveRoom(final int errCode);

    void  onDisconnected(final int errCode, final long roomKey, final long serverKey);
    void  onKickOut(final int errCode, final String reason);


    void onRoomUserUpdate(final BizUser[] listUser, final int len, final int flag);       // 用户列表更新，带增加/删减flag
    void onRoomUserCountUpdate(final int userCount);

    /**
     * total and beginIndex describe the page returned for a getRoomList(beginIndex, count)
     * request.
     */
    void  onGetRoomList(final int errCode, final int total, final int beginIndex, final BizRoom[] roomList, final int len);

    void  onStreamCreate(final String streamID, final String url);
    /**
     * BizLiveRoom reads flag 0 as added streams and 1 as removed streams.
     */
    void  onStreamUpdate(final BizStream[] listStream, final int flag);
    void  onUploadCutomFile(final int errCode, final String key, final long roomKey, final long serverKey);


    void  onSendMsg(final int errCode, final int msgType, final String content);
    void  onReceiveMsg(final int msgType, final String data);
}
