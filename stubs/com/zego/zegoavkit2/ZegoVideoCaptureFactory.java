// Stand-in for the Zego SDK: source of external video capture devices.
package com.zego.zegoavkit2;

public abstract class ZegoVideoCaptureFactory {
}
