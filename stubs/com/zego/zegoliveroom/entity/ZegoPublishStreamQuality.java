// Stand-in for the Zego LiveRoom SDK: publishing quality figures (never reported here: no media).
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
    public int quality;
    public double vnetFps;
    public double vkbps;
}
