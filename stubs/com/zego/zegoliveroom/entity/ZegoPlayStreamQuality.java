// Stand-in for the Zego LiveRoom SDK: playing quality figures (never reported here: no media).
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
    public int quality;
    public double vdjFps;
    public double vkbps;
}
