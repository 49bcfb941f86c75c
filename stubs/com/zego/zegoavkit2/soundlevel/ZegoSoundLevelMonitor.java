// Stand-in for the Zego SDK: sound level monitor (no audio here).
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelMonitor {
    private static final ZegoSoundLevelMonitor INSTANCE = new ZegoSoundLevelMonitor();

    public static ZegoSoundLevelMonitor getInstance() {
        return INSTANCE;
    }

    public boolean stop() {
        return true;
    }
}
