// Stand-in for the Zego SDK: camera controls (no camera here; settings succeed).
package com.zego.zegoavkit2.camera;

public class ZegoCamera {
    public static boolean setCamFocusMode(ZegoCameraFocusMode mode, int channel) {
        return true;
    }

    public static boolean setCamExposureMode(ZegoCameraExposureMode mode, int channel) {
        return true;
    }

    public static boolean setCamFocusPoint(float x, float y, int channel) {
        return true;
    }
}
