// Stand-in for the Zego LiveRoom SDK: capture/encode settings by quality level.
package com.zego.zegoliveroom.constants;

public class ZegoAvConfig {
    public static class Level {
        public static final int VeryLow = 0, Low = 1, Generic = 2, High = 3, VeryHigh = 4, SuperHigh = 5;
    }

    // Capture resolution (short side x long side, portrait) per level.
    private static final int[][] RESOLUTIONS = {{240, 320}, {270, 480}, {360, 640}, {540, 960}, {720, 1280}, {1080, 1920}};
    private final int mWidth, mHeight;

    public ZegoAvConfig(int level) {
        int[] r = RESOLUTIONS[Math.max(0, Math.min(RESOLUTIONS.length - 1, level))];
        mWidth = r[0];
        mHeight = r[1];
    }

    public int getVideoCaptureResolutionWidth() { return mWidth; }
    public int getVideoCaptureResolutionHeight() { return mHeight; }
}
