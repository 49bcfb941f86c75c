// Stand-in for the Zego SDK: audio effects (no audio here; switching succeeds).
package com.zego.zegoavkit2.audioprocessing;

public class ZegoAudioProcessing {
    public static boolean enableVirtualStereo(boolean enable, int angle) {
        return true;
    }

    public static boolean enableReverb(boolean enable, ZegoAudioReverbMode mode) {
        return true;
    }
}
