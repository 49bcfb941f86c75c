// Zego's screen-capture helper in its plainest working form: the screen is mirrored through MediaProjection
// into an ImageReader and each frame is cut to the crop rect; the frames then go nowhere, as the Zego
// encoder they would feed is not present.
package im.zego.internal.screencapture;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;

import com.zego.zegoavkit2.screencapture.ZegoScreenCaptureFactory;

/**
 * Mirrors the screen through a MediaProjection virtual display into an ImageReader that is as
 * large as the display metrics, and handles each frame on a HandlerThread of its own, named after
 * the channel. updateVideoConfig and stopCapture run under the object's lock and start or release
 * the capture; a non-null virtualDisplay marks that a capture is running. start builds the thread,
 * then the reader and its listener, then the display. release takes them down in the reverse
 * order. The crop rect is set without the lock and is read on the capture thread for each frame.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ZegoScreenCapture {
    private final Context context;
    private final MediaProjection mediaProjection;
    private final int channel;
    private long mThis;
    /**
     * Volatile because updateVideoCropRect writes it without the lock while the capture thread
     * reads it.
     */
    private volatile Rect cropRect;
    private HandlerThread thread;
    private ImageReader imageReader;
    private VirtualDisplay virtualDisplay;

    public ZegoScreenCapture(Context context, ZegoScreenCaptureFactory factory, MediaProjection mediaProjection,
                             int channel) {
        this.context = context;
        this.mediaProjection = mediaProjection;
        this.channel = channel;
    }

    public void setThis(long This) {
        mThis = This;
    }

    public synchronized boolean IsCapturing() {
        return virtualDisplay != null;
    }

    public synchronized void updateVideoConfig(boolean captureVideo) {
        // Acts only on a change, so repeated calls with the same flag never make a second thread,
        // reader or display.
        if (captureVideo && virtualDisplay == null) {
            start();
        } else if (!captureVideo && virtualDisplay != null) {
            release();
        }
    }

    /**
     * Takes effect from the next frame; a null or empty rect leaves frames uncropped.
     */
    public void updateVideoCropRect(Rect rect) {
        cropRect = rect;
    }

    public synchronized void stopCapture() {
        release();
    }

    private void start() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        thread = new HandlerThread("ZegoScreenCapture" + channel);
        thread.start();
        // Holds at most two images, so each one must be closed to keep frames coming.
        imageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // Can be null when no new frame is ready.
                Image image = reader.acquireLatestImage();
                if (image == null) {
                    return;
                }
                Rect rect = cropRect;
                if (rect != null && !rect.isEmpty()) {
                    image.setCropRect(rect);
                }
                image.close();
            }
        }, new Handler(thread.getLooper()));
        // Created last, once the listener and its handler exist, with the same size as the reader.
        virtualDisplay = mediaProjection.createVirtualDisplay("ZegoScreenCapture", metrics.widthPixels,
                metrics.heightPixels, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                imageReader.getSurface(), null, null);
    }

    private void release() {
        // The display goes first, so it stops drawing into the reader's surface before that
        // surface is closed.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (thread != null) {
            // quitSafely still runs the messages that are already due before the looper ends.
            thread.quitSafely();
            thread = null;
        }
    }
}
