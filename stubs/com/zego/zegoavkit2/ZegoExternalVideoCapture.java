// Stand-in for the Zego SDK: registers the external video capture factory per publish channel (no media here).
package com.zego.zegoavkit2;

public class ZegoExternalVideoCapture {
    public static void setVideoCaptureFactory(ZegoVideoCaptureFactory factory, int channel) {
    }
}
