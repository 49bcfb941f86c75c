/*
 * Bound service that posts a foreground notification when bound, so screen capture can run, and
 * records whether startForeground threw a SecurityException. The manager reads that flag through
 * the local binder in onServiceConnected and decides whether to create the projection. Unbinding
 * removes the foreground state and its notification.
 */
package im.zego.internal.screencapture;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ZegoScreenCaptureService extends Service {
    /**
     * Set when startForeground throws; never reset for this service instance.
     */
    private boolean occurSecurityException = false;

    @Override
    public IBinder onBind(Intent intent) {
        createNotificationChannel();
        return new ZegoScreenCaptureLocalBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Removes the notification as well as the foreground state.
        stopForeground(true);
        return super.onUnbind(intent);
    }

    /**
     * Gives the binding client direct access to this same service instance.
     */
    public class ZegoScreenCaptureLocalBinder extends Binder {
        final ZegoScreenCaptureService service = ZegoScreenCaptureService.this;

        public ZegoScreenCaptureService getService() {
            return service;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createNotificationChannel() {
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("notification_id");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("notification_id",
                    "notification_name", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // The three-argument form, available from Q, also passes a foreground service type
                // given as a raw value.
                startForeground(110, notification, 32);
            } catch (SecurityException ex) {
                ex.printStackTrace();
                occurSecurityException = true;
            }
        } else {
            try {
                startForeground(110, notification);
            } catch (SecurityException ex) {
                ex.printStackTrace();
                occurSecurityException = true;
            }
        }
    }

    public boolean occurSecurityException() {
        return occurSecurityException;
    }
}
