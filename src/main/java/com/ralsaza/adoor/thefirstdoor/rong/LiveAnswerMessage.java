/*
 * Defines the custom IM message tagged live:quizgame:answer, which the io.rong library persists
 * and counts, and which carries one integer, answers_count_id. It travels in two forms. encode and
 * the byte[] constructor convert it to and from a UTF-8 JSON object with a single answers_count_id
 * key. writeToParcel and the Parcel constructor, reached through CREATOR, move it across Android
 * Parcels. Each pair must agree on the key and the field position for a round trip to restore the
 * value.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "live:quizgame:answer", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class LiveAnswerMessage extends MessageContent {
    private int answers_count_id;

    public LiveAnswerMessage() {
    }

    public static LiveAnswerMessage obtain(int answers_count_id) {
        LiveAnswerMessage message = new LiveAnswerMessage();
        message.answers_count_id = answers_count_id;
        return message;
    }
    /**
     * Decodes the wire bytes; if the JSON is malformed or lacks an integer answers_count_id, the
     * error is logged and the field stays 0.
     */
    public LiveAnswerMessage(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            this.setAnswers_count_id(jsonObj.getInt("answers_count_id"));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
    }

    public static final Creator<LiveAnswerMessage> CREATOR = new Creator<LiveAnswerMessage>() {

        @Override
        public LiveAnswerMessage createFromParcel(Parcel source) {
            return new LiveAnswerMessage(source);
        }

        @Override
        public LiveAnswerMessage[] newArray(int size) {
            return new LiveAnswerMessage[size];
        }
    };
    /**
     * Reads the single int from the same position where writeToParcel wrote it.
     */
    public LiveAnswerMessage(Parcel in) {
        this.setAnswers_count_id(ParcelUtils.readIntFromParcel(in));
    }
    public int describeContents() {
        return 0;
    }

    /**
     * 写入到Parcel中
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, answers_count_id);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("answers_count_id", answers_count_id);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the UTF-8 conversion throws, in which case callers receive null bytes.
        return null;
    }

    public int getAnswers_count_id() {
        return answers_count_id;
    }

    public void setAnswers_count_id(int answers_count_id) {
        this.answers_count_id = answers_count_id;
    }

    @Override
    public String toString() {
        return "LiveQuestionMessage{" +
                "answers_count_id=" + answers_count_id +
                '}';
    }
}
