/*
 * Defines the custom IM message tagged live:quizgame:question, which the io.rong library persists
 * and counts, and which carries question_id and guess_activity_id. obtain builds one for sending.
 * encode turns it into UTF-8 JSON with those two keys, and the byte[] constructor parses that JSON
 * back. writeToParcel and the Parcel constructor, used by CREATOR, copy both ints through an
 * Android Parcel.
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

@MessageTag(value = "live:quizgame:question", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class LiveQuestionMessage extends MessageContent {
    private int question_id;
    private int guess_activity_id;

    public LiveQuestionMessage() {
    }

    public static LiveQuestionMessage obtain(int question_id, int guess_activity_id) {
        LiveQuestionMessage message = new LiveQuestionMessage();
        message.question_id = question_id;
        message.guess_activity_id = guess_activity_id;
        return message;
    }

    /**
     * Parses the received bytes, setting the fields in order and stopping at the first missing or
     * non-integer key, which is logged. For example, {"question_id":5} yields question_id 5 and
     * guess_activity_id 0, while a payload without question_id leaves both fields at 0.
     */
    public LiveQuestionMessage(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            this.setQuestion_id(jsonObj.getInt("question_id"));
            this.setGuess_activity_id(jsonObj.getInt("guess_activity_id"));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
    }

    public static final Creator<LiveQuestionMessage> CREATOR = new Creator<LiveQuestionMessage>() {

        @Override
        public LiveQuestionMessage createFromParcel(Parcel source) {
            return new LiveQuestionMessage(source);
        }

        @Override
        public LiveQuestionMessage[] newArray(int size) {
            return new LiveQuestionMessage[size];
        }
    };

    /**
     * Reads question_id and then guess_activity_id, the same order writeToParcel writes them;
     * swapping either side would exchange the two values.
     */
    public LiveQuestionMessage(Parcel in) {
        this.setQuestion_id(ParcelUtils.readIntFromParcel(in));
        this.setGuess_activity_id(ParcelUtils.readIntFromParcel(in));
    }
    public int describeContents() {
        return 0;
    }

    /**
     * 写入到Parcel中
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, question_id);
        ParcelUtils.writeToParcel(dest, guess_activity_id);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("question_id", question_id);
            jsonObj.put("guess_activity_id", guess_activity_id);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returned only if the UTF-8 conversion throws, leaving the caller with null.
        return null;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getGuess_activity_id() {
        return guess_activity_id;
    }

    public void setGuess_activity_id(int guess_activity_id) {
        this.guess_activity_id = guess_activity_id;
    }

    @Override
    public String toString() {
        return "LiveQuestionMessage{" +
                "question_id=" + question_id +
                ", guess_activity_id=" + guess_activity_id +
                '}';
    }
}
