// Stand-in for RongCloud's io.rong.push.notification.PushMessageReceiver: turns the push broadcasts into arrived/clicked calls.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

/** Actions io.rong.push.intent.MESSAGE_ARRIVED / MESSAGE_CLICKED, extras "message" (PushNotificationMessage) and "pushType" (a PushType name). */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = intent.getParcelableExtra("message");
        String pushType = intent.getStringExtra("pushType");
        // A name other than these five constants makes valueOf throw, while the real PushType has
        // more channels.
        PushType type = pushType == null ? PushType.RONG : PushType.valueOf(pushType);
        // The callbacks' boolean results are ignored here; in the real SDK, false lets it handle
        // the notification itself.
        if (ACTION_ARRIVED.equals(intent.getAction())) onNotificationMessageArrived(context, type, message);
        else if (ACTION_CLICKED.equals(intent.getAction())) onNotificationMessageClicked(context, type, message);
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
