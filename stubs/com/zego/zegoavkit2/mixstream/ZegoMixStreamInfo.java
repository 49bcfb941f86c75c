// Stand-in for the Zego SDK: one input stream of a mix and its place in the output.
package com.zego.zegoavkit2.mixstream;

public class ZegoMixStreamInfo {
    public String streamID;
    public int top, left, bottom, right;
}
