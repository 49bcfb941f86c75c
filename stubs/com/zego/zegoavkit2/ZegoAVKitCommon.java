// Stand-in for the old Zego AVKit SDK: view slots and view modes.
package com.zego.zegoavkit2;

public class ZegoAVKitCommon {
    public enum ZegoRemoteViewIndex { First, Second, Third }

    public enum ZegoVideoViewMode { ScaleAspectFit, ScaleAspectFill, ScaleToFill }
}
