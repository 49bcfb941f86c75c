// Stand-in for RongCloud's io.rong.message.ImageMessage: the built-in image message ("RC:ImgMsg"); in process the local file stands for the upload.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        return message;
    }

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            remoteUri = uri(json.optString("imageUri"));
            thumUri = uri(json.optString("thumUri"));
        } catch (JSONException e) {
            remoteUri = null;
        }
    }

    private static Uri uri(String value) {
        return TextUtils.isEmpty(value) ? null : Uri.parse(value);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // With no remote URI the local file URI is sent as imageUri, whereas the real SDK
            // uploads the image first and sends the uploaded address.
            Uri image = remoteUri != null ? remoteUri : localUri;
            if (image != null) json.put("imageUri", image.toString());
            if (thumUri != null) json.put("thumUri", thumUri.toString());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, thumUri);
        ParcelUtils.writeToParcel(dest, localUri);
        ParcelUtils.writeToParcel(dest, remoteUri);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            ImageMessage message = obtain(ParcelUtils.readFromParcel(in, Uri.class), ParcelUtils.readFromParcel(in, Uri.class));
            message.remoteUri = ParcelUtils.readFromParcel(in, Uri.class);
            return message;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
