// Stand-in for the Zego SDK: camera exposure modes.
package com.zego.zegoavkit2.camera;

public enum ZegoCameraExposureMode {
    AUTO
}
