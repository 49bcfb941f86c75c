// Stand-in for RongCloud's io.rong.push.notification.PushNotificationMessage: the IM message a push notification is about.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only target id, sender id and sender name are kept; the real class also carries push content,
 * push data and conversation type.
 */
public class PushNotificationMessage implements Parcelable {
    private String targetId;
    private String senderId;
    private String senderName;

    public PushNotificationMessage() {
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetId);
        dest.writeString(senderId);
        dest.writeString(senderName);
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel in) {
            PushNotificationMessage message = new PushNotificationMessage();
            message.targetId = in.readString();
            message.senderId = in.readString();
            message.senderName = in.readString();
            return message;
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}
