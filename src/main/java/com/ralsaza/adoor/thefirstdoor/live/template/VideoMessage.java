/*
 * Carries one string, adver_video, in a message tagged live:quizgame:video. The byte constructor
 * and encode convert it to and from UTF-8 JSON bytes. The Parcel constructor, writeToParcel and
 * CREATOR carry it through a Parcel, and getAdver_video hands it out.
 */
package com.ralsaza.adoor.thefirstdoor.live.template;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The quiz game plays an advert video.
 */
@MessageTag(value = "live:quizgame:video", flag = MessageTag.STATUS)
public class VideoMessage extends MessageContent {
    private String adver_video;

    /**
     * A missing adver_video key, or a payload that fails to parse, leaves the field null; the
     * failure is only logged.
     */
    public VideoMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            adver_video = jsonObj.optString("adver_video", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("VideoMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // When adver_video is null, Android's JSONObject.put removes the key. encode then
            // yields {}, and decoding that gives null again.
            jsonObj.put("adver_video", adver_video);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("VideoMessage", e.toString());
        }
        // Reached only when building or encoding fails, so callers get null instead of bytes.
        return null;
    }

    protected VideoMessage(Parcel in) {
        adver_video = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, adver_video);
    }

    public static final Creator<VideoMessage> CREATOR = new Creator<VideoMessage>() {
        @Override
        public VideoMessage createFromParcel(Parcel source) {
            return new VideoMessage(source);
        }

        @Override
        public VideoMessage[] newArray(int size) {
            return new VideoMessage[size];
        }
    };

    public String getAdver_video() {
        return adver_video;
    }
}
