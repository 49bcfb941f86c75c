// Zego's screen-capture helper (stand-in): what ZegoScreenCaptureManager is asked to capture.
package im.zego.internal.screencapture;

import android.graphics.Rect;

public class ZegoScreenCaptureInnerConfig {
    public boolean captureVideo;
    public boolean captureAudio;
    public int sampleRate;
    /** Audio channels, 1 or 2. */
    public int channel;
    /** The part of the screen to send. */
    public Rect cropRect = new Rect();
}
