// Stand-in for the Zego SDK: camera focus modes.
package com.zego.zegoavkit2.camera;

public enum ZegoCameraFocusMode {
    AUTO, CONTINUOUS_VIDEO
}
