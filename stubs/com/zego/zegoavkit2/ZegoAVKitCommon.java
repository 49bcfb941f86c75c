// Stand-in for the old Zego AVKit SDK: view slots and view modes.
package com.zego.zegoavkit2;

public class ZegoAVKitCommon {
    public enum ZegoRemoteViewIndex {
        First(0), Second(1), Third(2);

        public final int code;

        ZegoRemoteViewIndex(int code) {
            this.code = code;
        }
    }

    public enum ZegoVideoViewMode { ScaleAspectFit, ScaleAspectFill, ScaleToFill }
}
