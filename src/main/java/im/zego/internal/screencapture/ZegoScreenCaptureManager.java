/*
 * Runs screen and audio capture over a MediaProjection for one publish channel, through a single
 * static instance, reporting status codes to native via OnScreenCaptureExceptionOccurredNative.
 * startScreenCapture stores the config and launches the assistant activity, which asks the user
 * for projection consent. On consent it binds the foreground service; once that connects without a
 * SecurityException, getMediaProjection creates the projection and setMediaProjection builds the
 * video and audio capture objects and pushes the config into them. The factory setters pick the
 * channel, updateScreenCaptureConfig re-applies config to running capture, and stopCapture tears
 * everything down, also when the projection stops.
 */
package im.zego.internal.screencapture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Window;

import com.zego.zegoavkit2.ZegoExternalVideoCapture;
import com.zego.zegoavkit2.screencapture.ZegoScreenCaptureFactory;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ZegoScreenCaptureManager {
    private static final ZegoScreenCaptureManager instance = new ZegoScreenCaptureManager();
    /**
     * Static handle shared by every report; the instance method setThis writes it.
     */
    private static long mThis;

    private Context context;

    private MediaProjectionManager projectionManager;
    private Intent mediaProjectionIntent;
    private int mediaProjectionResultCode;
    private MediaProjection mediaProjection;
    /**
     * Both channels are -1 until set; factoryChannel records where the factory is registered so it
     * can be unregistered when the channel changes.
     */
    private int publishChannel = -1;
    private int factoryChannel = -1;

    private ZegoScreenCaptureFactory factory;
    private ZegoScreenCapture screenCapture;
    private ZegoAudioCapture audioCapture;
    private volatile Rect cropRect;
    private int sampleRate;
    private int channels;
    private boolean captureVideo;
    private boolean captureAudio; // config capture audio;
    private boolean sourceAudio;  // whether to capture audio from MediaProjection;
    private ServiceConnection connection;

    public static native void OnScreenCaptureExceptionOccurredNative(long This, int error);

    /**
     * Saves the consent result first because getMediaProjection reads it later from
     * onServiceConnected. Any earlier connection is unbound, ignoring errors, so only one binding
     * is held.
     */
    private void bindForegroundService(int resultCode, Intent data) {
        saveMediaProjectionIntent(resultCode, data);

        if (connection != null) {
            try {
                context.getApplicationContext().unbindService(connection);
            } catch (Exception ex) {
            }
            connection = null;
        }

        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                ZegoScreenCaptureService service =
                        ((ZegoScreenCaptureService.ZegoScreenCaptureLocalBinder) binder).getService();
                // If the service could not enter the foreground, reports 4 and creates no
                // projection.
                if (service.occurSecurityException()) {
                    OnScreenCaptureExceptionOccurredNative(mThis, 4);
                } else {
                    instance.getMediaProjection();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Stops the projection and reports 7; the capture objects stay until stopCapture.
                if (mediaProjection != null) {
                    mediaProjection.stop();
                    mediaProjection = null;
                }
                OnScreenCaptureExceptionOccurredNative(mThis, 7);
            }
        };

        Intent intent = new Intent(context, ZegoScreenCaptureService.class);
        context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Uses the saved consent result. With a null handler the onStop callback runs on the calling
     * thread's looper, and it tears down all capture when the system ends the projection.
     */
    private void getMediaProjection() {
        MediaProjection mediaProjection = projectionManager.getMediaProjection(
                mediaProjectionResultCode, mediaProjectionIntent);
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                instance.stopCapture();
            }
        }, null);
        setMediaProjection(mediaProjection);
    }

    private void saveMediaProjectionIntent(int resultCode, Intent data) {
        mediaProjectionIntent = data;
        mediaProjectionResultCode = resultCode;
    }

    /**
     * Sets the context, publish channel and whether audio is captured from MediaProjection,
     * and applies the config if audio capture is already running. Reports error 6 when a
     * projection is active on another channel.
     */
    public static void setAudioCaptureFactory(Context context, int channel, boolean enable) {
        if (context == null) {
            return;
        }
        // Another channel cannot be taken while a projection is active; reports 6 and changes
        // nothing.
        if (instance.mediaProjection != null && instance.publishChannel != channel) {
            OnScreenCaptureExceptionOccurredNative(mThis, 6);
            return;
        }

        instance.context = context;
        instance.publishChannel = channel;
        instance.sourceAudio = enable;
        // The capture objects exist only after consent; before that the stored values are picked
        // up by setMediaProjection.
        if (instance.audioCapture != null) {
            instance.updateMediaConfig();
        }
    }

    /**
     * Each capture object is built only when null, so existing ones keep the projection and
     * channel they were made with and just receive the current config.
     */
    private void setMediaProjection(MediaProjection mediaProjection) {
        this.mediaProjection = mediaProjection;
        if (screenCapture == null) {
            screenCapture = new ZegoScreenCapture(context, factory, mediaProjection, publishChannel);
            screenCapture.setThis(mThis);
        }

        if (audioCapture == null) {
            audioCapture = new ZegoAudioCapture(context, channels, sampleRate, mediaProjection,
                    publishChannel);
            audioCapture.setThis(mThis);
        }

        // update audio
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Audio is on only when both the config's captureAudio and the sourceAudio flag are
            // true, e.g. true and false gives off. Below Q audio is not updated and 2 is reported.
            audioCapture.updateAudioConfig(captureAudio && sourceAudio, sampleRate, channels);
        } else {
            OnScreenCaptureExceptionOccurredNative(mThis, 2);
        }

        // update capture video
        screenCapture.updateVideoConfig(captureVideo);

        // update video rect
        screenCapture.updateVideoCropRect(cropRect);
    }

    /**
     * Registers the screen capture factory for the publish channel and applies the config if
     * screen capture is already running. Reports error 6 when a projection is active on another
     * channel.
     */
    public static void setVideoCaptureFactory(Context context, int channel) {
        if (context == null) {
            return;
        }
        if (instance.mediaProjection != null && instance.publishChannel != channel) {
            OnScreenCaptureExceptionOccurredNative(mThis, 6);
            return;
        }

        // On a channel change the old registration is removed and the same factory instance is
        // registered on the new channel.
        if (instance.factoryChannel != channel && instance.factory != null) {
            ZegoExternalVideoCapture.setVideoCaptureFactory(null, instance.factoryChannel);
        }
        if (instance.factory == null) {
            instance.factory = new ZegoScreenCaptureFactory(context);
        }
        ZegoExternalVideoCapture.setVideoCaptureFactory(instance.factory, channel);
        instance.factoryChannel = channel;

        instance.context = context;
        instance.publishChannel = channel;
        if (instance.screenCapture != null) {
            instance.updateMediaConfig();
        }
    }

    /**
     * projectionManager must exist before the assistant activity's onCreate reads it, so it is
     * fetched before launching.
     */
    private void startCapture() {
        if (projectionManager == null) {
            projectionManager =
                    (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }

        Intent intent = new Intent(context, ZegoScreenCaptureAssistantActivity.class);
        // The context is the application context set in startScreenCapture, not an Activity, so a
        // new task is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startScreenCapture(Context context, ZegoScreenCaptureInnerConfig config) {
        // Only one projection at a time; a second start reports 6.
        if (instance.mediaProjection != null) {
            OnScreenCaptureExceptionOccurredNative(mThis, 6);
            return;
        }

        instance.context = context.getApplicationContext();
        instance.captureVideo = config.captureVideo;
        instance.captureAudio = config.captureAudio;
        instance.sampleRate = config.sampleRate;
        instance.channels = config.channel;
        instance.cropRect = config.cropRect;

        // config.cropRect is dereferenced here, so the config must carry a non-null rectangle.
        Log.i("ScreenCapture",
                String.format("captureVideo:%b, captureAudio:%b, sampleRate:%d, channel:%d, " +
                                "left:%d, top:%d, right:%d, bottom:%d",
                        config.captureVideo, config.captureAudio, config.sampleRate, config.channel,
                        config.cropRect.left, config.cropRect.top, config.cropRect.right,
                        config.cropRect.bottom));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            instance.startCapture();
        } else {
            OnScreenCaptureExceptionOccurredNative(mThis, 1);
        }
    }

    private void stopCapture() {
        // Unbinding first lets the service drop its foreground state, then the captures stop, then
        // the projection. Each step checks and nulls its field, so a repeated call does nothing.
        synchronized (this) {
            if (connection != null) {
                try {
                    context.getApplicationContext().unbindService(connection);
                } catch (Exception ex) {
                }
                connection = null;
            }

            if (screenCapture != null) {
                screenCapture.stopCapture();
                screenCapture = null;
            }

            if (audioCapture != null) {
                audioCapture.stopCapture();
                audioCapture = null;
            }

            if (mediaProjection != null) {
                mediaProjection.stop();
                mediaProjection = null;
            }
        }
    }

    public static void stopScreenCapture() {
        instance.stopCapture();
    }

    private void updateMediaConfig() {
        // Reports 5 when no capture exists yet. Both objects are created together in
        // setMediaProjection and cleared together in stopCapture, so past this check both are
        // present.
        if (audioCapture == null && screenCapture == null) {
            OnScreenCaptureExceptionOccurredNative(mThis, 5);
            return;
        }

        // update capture video
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && !screenCapture.IsCapturing() && captureVideo) {
            stopCapture();
            startCapture();
        } else {
            // update capture audio
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                audioCapture.updateAudioConfig(captureAudio && sourceAudio, sampleRate, channels);
            } else {
                OnScreenCaptureExceptionOccurredNative(mThis, 2);
            }
            screenCapture.updateVideoConfig(captureVideo);
            screenCapture.updateVideoCropRect(cropRect);
        }
    }

    /**
     * The fields are stored even if updateMediaConfig reports 5, so a later setMediaProjection
     * still applies them.
     */
    public static void updateScreenCaptureConfig(ZegoScreenCaptureInnerConfig config) {
        instance.captureVideo = config.captureVideo;
        instance.captureAudio = config.captureAudio;
        instance.sampleRate = config.sampleRate;
        instance.channels = config.channel;
        instance.cropRect = config.cropRect;

        instance.updateMediaConfig();
    }

    /**
     * Asks for projection consent on creation; on RESULT_OK it binds the service and reports 0,
     * otherwise reports 4, then finishes.
     */
    public static class ZegoScreenCaptureAssistantActivity extends Activity {
        private final int REQUEST_CODE = 1001;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Intent screenCaptureIntent = instance.projectionManager.createScreenCaptureIntent();
            startActivityForResult(screenCaptureIntent, REQUEST_CODE);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                instance.bindForegroundService(resultCode, data);
                OnScreenCaptureExceptionOccurredNative(mThis, 0);
            } else {
                OnScreenCaptureExceptionOccurredNative(mThis, 4);
            }
            finish();
        }
    }

    public void setThis(long This) {
        mThis = This;
    }
}
