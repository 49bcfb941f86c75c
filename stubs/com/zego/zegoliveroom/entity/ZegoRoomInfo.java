// Stand-in for the Zego LiveRoom SDK: room details (never reported here).
package com.zego.zegoliveroom.entity;

public class ZegoRoomInfo {
}
