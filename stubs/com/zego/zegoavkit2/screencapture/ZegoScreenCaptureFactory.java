// Stand-in for the Zego SDK: video capture factory for screen sharing.
package com.zego.zegoavkit2.screencapture;

import android.content.Context;

import com.zego.zegoavkit2.ZegoVideoCaptureFactory;

public class ZegoScreenCaptureFactory extends ZegoVideoCaptureFactory {
    public ZegoScreenCaptureFactory(Context context) {
    }
}
