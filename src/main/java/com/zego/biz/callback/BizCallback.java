package com.zego.biz.callback;

import com.zego.biz.BizStream;

/**
 * Listener for room and stream events. BizLiveRoom calls it from runnables posted to the main
 * looper and splits each flagged stream update into separate add and delete calls.
 */
public interface BizCallback {

    void  onLoginRoom(final int errCode, final long roomKey, final long serverKey);     // 登录
    void  onLeaveRoom(final int errCode);



    void  onStreamCreate(final String streamID, final String url);
    void  onStreamAdd(final BizStream[] listStream);
    void  onStreamDelete(final BizStream[] listStream);

    void  onReceiveMsg(final int msgType, final String data);
}
