// Stand-in for the Zego SDK: a mix request.
package com.zego.zegoavkit2.mixstream;

public class ZegoCompleteMixStreamInfo {
    public ZegoMixStreamInfo[] inputStreamList;
    public String outputStreamId;
    public boolean outputIsUrl;
    public int outputWidth, outputHeight, outputFps, outputBitrate, outputBackgroundColor;
}
