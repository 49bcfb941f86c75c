package com.zego.biz.callback;

import com.zego.biz.BizRoom;

/**
 * Receives room-list pages on the main thread through BizLiveRoom.
 */
public interface BizRoomListCallback {

    void  onGetRoomList(final int errCode, final int total, final int beginIndex, final BizRoom[] roomList, final int len);
}
