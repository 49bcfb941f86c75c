/*
 * Runs as a foreground service that records the screen to an mp4 file: a MediaProjection mirrors
 * the display into a VirtualDisplay whose surface is the MediaRecorder's input. Binding returns a
 * RecordBinder, whose getRecordService hands the binder this instance. A caller passes a
 * projection to setMediaProject, may size the capture with setConfig, then calls startRecord and
 * later stopRecord. The running flag is what both recording calls check.
 */
package com.ralsaza.adoor.thefirstdoor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import java.io.File;

/**
 * 录屏服务：MyApplication 以前台服务启动，直播发布页绑定后用 MediaProjection 把屏幕录成 mp4。
 */
public class RecordService extends Service {

    private static final String CHANNEL_ID = "record";
    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    private boolean running;
    private int width = 720;
    private int height = 1080;
    /**
     * Stays 0 unless setConfig is called before startRecord.
     */
    private int dpi;

    public class RecordBinder extends Binder {
        public RecordService getRecordService() {
            return RecordService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "录屏", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // On Android O and later the channel must exist before a notification is built for it. The
        // notification shows the app's label.
        startForeground(1, builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(getApplicationInfo().loadLabel(getPackageManager())).build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RecordBinder();
    }

    public void setMediaProject(MediaProjection project) {
        mediaProjection = project;
    }

    public boolean isRunning() {
        return running;
    }

    public void setConfig(int width, int height, int dpi) {
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    public boolean startRecord() {
        // Refuses when no projection is set or when a recording is already running.
        if (mediaProjection == null || running) {
            return false;
        }
        // Cleared so that the failure path releases only a display created in this attempt.
        virtualDisplay = null;
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            String path = new File(getExternalFilesDir(null), System.currentTimeMillis() + ".mp4").getAbsolutePath();
            // the live room reads the recording's path under "video" when it is saved or previewed
            PreferencesUtils.putString(this, "video", path);
            mediaRecorder.setOutputFile(path);
            mediaRecorder.setVideoSize(width, height);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // 5 * 1024 * 1024 is 5,242,880 bits per second.
            mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
            mediaRecorder.setVideoFrameRate(30);
            // prepare must follow all the setters and come before getSurface, which has no surface
            // until then.
            mediaRecorder.prepare();
            virtualDisplay = mediaProjection.createVirtualDisplay("record", width, height, dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
            mediaRecorder.start();
            running = true;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the display and recorder are released and running stays false, so the
            // method returns false.
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
            }
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
        }
        return running;
    }

    public boolean stopRecord() {
        if (!running) {
            return false;
        }
        // Cleared first so that a second stopRecord returns false.
        running = false;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
            // example when called right after start. The error is logged and release still runs.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mediaRecorder.release();
        virtualDisplay.release();
        // Ends the capture the projection granted; recording again needs a projection passed to
        // setMediaProject.
        mediaProjection.stop();
        return true;
    }
}
