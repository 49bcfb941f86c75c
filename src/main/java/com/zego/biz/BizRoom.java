/*
 * Plain data holder for one entry of a room-list result, with its streams.
 */
package com.zego.biz;

public class BizRoom {
    public long id;
    public long createdTime;
    public String publishTitle;

    public long roomKey;        // 用于 login room
    public long serverKey;

    public long liveCount;

    public BizStream[] listStream; // stream


}
