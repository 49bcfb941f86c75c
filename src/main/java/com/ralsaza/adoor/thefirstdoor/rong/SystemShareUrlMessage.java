/*
 * Defines a RongCloud custom message that carries a share-reward offer plus sender details, and
 * converts it between three forms: a JSON byte payload for the wire, an Android Parcel for passing
 * between components, and plain fields. encode builds the JSON, writing only non-empty strings and
 * nesting the reward through shareToJson; the byte[] constructor reverses it, reading only keys
 * that are present and rebuilding the reward with parseJsonToShareReard. The Parcel constructor
 * and writeToParcel share one fixed field order, and the nested Share's own pair shares another.
 * All state is mutable through plain setters, so a decoded message may hold nulls or zeros for
 * absent keys.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the IM SDK uses to match incoming payloads to this class, so
 * sender and receiver must use the same string; ISPERSISTED has the message stored locally and
 * ISCOUNTED makes it count toward unread totals.
 */
@MessageTag(value = "OD:ShareBonusMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SystemShareUrlMessage extends MessageContent {

    /**
     * <p>
     * k:Share 输入值
     * k:From （来自那个人）
     * k:FromId （来自那个人的id）
     */
    private String content;
    /**
     * Left out of the encoded JSON when null or empty, so a receiver then decodes it as null.
     */
    private String title;
    /**
     * Kept as a string, unlike from_id, so the empty-check in encode applies to it.
     */
    private String house_id;
    /**
     * Nested reward details; stays null when neither a constructor nor decoding supplies one, and
     * encode then omits the share_reward key.
     */
    private Share share_reward;
    private String from;
    /**
     * Sender id as an int; a decoded message lacking from_id keeps 0.
     */
    private int from_id;

    public SystemShareUrlMessage(String content, String title, String house_id, String from,
                                 int from_id, Share reward) {
        this.content = content;
        this.title = title;
        this.house_id = house_id;
        this.share_reward = reward;
        this.from = from;
        this.from_id = from_id;
    }

    /**
     * Factory whose trailing parameters run reward, from_id, from, unlike the constructor's from,
     * from_id, reward; it only reorders them into the constructor call.
     */
    public static SystemShareUrlMessage obtain(String content, String title, String house_id,
                                               Share reward, int from_id, String from) {
        SystemShareUrlMessage share = new SystemShareUrlMessage(content, title, house_id, from, from_id, reward);
        return share;
    }

    /**
     * Decodes the UTF-8 JSON produced by encode. Each key is read only if present, so missing keys
     * leave fields at null or 0. A JSONException stops parsing at the failing key: fields set
     * before it are kept, later ones stay unset, and the error is only logged; for example
     * {"title":"t","from_id":"x","from":"a"} leaves title as t, from_id 0 and from null.
     */
    public SystemShareUrlMessage(byte[] data) {
        try {

            // An UnsupportedEncodingException here is caught and ignored, leaving every field
            // unset; UTF-8 is a charset every Java platform must provide.
            String jsonStr = new String(data, "UTF-8");

            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                setContent(jsonObj.getString("content"));
            }

            if (jsonObj.has("title")) {
                setTitle(jsonObj.getString("title"));
            }

            if (jsonObj.has("house_id")) {
                setHouse_id(jsonObj.getString("house_id"));
            }
            if (jsonObj.has("share_reward")) {
                // getJSONObject throws if share_reward is present but not an object, which lands
                // in the catch below and skips from_id and from.
                JSONObject jsonObject = jsonObj.getJSONObject("share_reward");
                setShare_reward(parseJsonToShareReard(jsonObject));
            }

            if (jsonObj.has("from_id")) {
                setFrom_id(jsonObj.getInt("from_id"));
            }
            if (jsonObj.has("from")) {
                setFrom(jsonObj.getString("from"));
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * Builds a Share from a reward JSON object, defaulting every absent int to 0 and every absent
     * string to the empty string. The has checks only gate the defaults; optInt also yields 0 when
     * a present value cannot be read as a number, and accepts numeric strings, so
     * {"silver_amount":"15","share_max_count":"many"} gives silver_amount 15 and share_max_count
     * 0.
     */
    public Share parseJsonToShareReard(JSONObject jsonObject) {

        int share_reward_id = 0;
        if (jsonObject.has("share_reward_id")) {
            share_reward_id = jsonObject.optInt("share_reward_id");
        }
        String share_type = "";
        if (jsonObject.has("share_type")) {
            share_type = jsonObject.optString("share_type");
        }

        String share_image = "";
        if (jsonObject.has("share_image")) {
            share_image = jsonObject.optString("share_image");
        }

        String share_link = "";
        if (jsonObject.has("share_link")) {
            share_link = jsonObject.optString("share_link");
        }

        int silver_amount = 0;
        if (jsonObject.has("silver_amount")) {
            silver_amount = jsonObject.optInt("silver_amount");
        }

        int share_rest_count = 0;
        if (jsonObject.has("share_rest_count")) {
            share_rest_count = jsonObject.optInt("share_rest_count");
        }

        int share_max_count = 0;
        if (jsonObject.has("share_max_count")) {
            share_max_count = jsonObject.optInt("share_max_count");
        }

        int share_live_id = 0;
        if (jsonObject.has("share_live_id")) {
            share_live_id = jsonObject.optInt("share_live_id");
        }
        int silver_amount_client = 0;
        if (jsonObject.has("silver_amount_client")) {
            silver_amount_client = jsonObject.optInt("silver_amount_client");
        }
        String share_content = "";
        if (jsonObject.has("share_content")) {
            share_content = jsonObject.optString("share_content");
        }
        String share_live_avatar = "";
        if (jsonObject.has("share_live_avatar")) {
            share_live_avatar = jsonObject.optString("share_live_avatar");
        }
        String share_link_image = "";
        if (jsonObject.has("share_link_image")) {
            share_link_image = jsonObject.optString("share_link_image");
        }
        String share_house_name = "";
        if (jsonObject.has("share_house_name")) {
            share_house_name = jsonObject.optString("share_house_name");
        }
        String share_image_url = "";
        if (jsonObject.has("share_image_url")) {
            share_image_url = jsonObject.optString("share_image_url");
        }
        int share_image_width = 0;
        if (jsonObject.has("share_image_width")) {
            share_image_width = jsonObject.optInt("share_image_width");
        }
        int share_image_height = 0;
        if (jsonObject.has("share_image_height")) {
            share_image_height = jsonObject.optInt("share_image_height");
        }


        // The Share constructor takes all eight ints first and then the eight strings, so
        // arguments here are grouped by type rather than in the order the keys were read; a
        // misplaced int or string of the same type would compile and silently swap values.
        Share share_reward = new Share(share_reward_id, silver_amount, share_rest_count, share_max_count, share_live_id,
                silver_amount_client, share_image_width, share_image_height, share_type, share_image, share_link,
                share_content, share_image_url, share_live_avatar, share_link_image, share_house_name);

        return share_reward;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side without
     * the other shifts every later value.
     */
    public SystemShareUrlMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setHouse_id(ParcelUtils.readFromParcel(in));
        setShare_reward(ParcelUtils.readFromParcel(in, Share.class));
        setFrom_id(ParcelUtils.readIntFromParcel(in));
        setFrom(ParcelUtils.readFromParcel(in));
    }

    /**
     * Required by Parcelable so Android can rebuild messages, and arrays of them, from a Parcel
     * through the Parcel constructor.
     */
    public static final Creator<SystemShareUrlMessage> CREATOR = new Creator<SystemShareUrlMessage>() {

        @Override
        public SystemShareUrlMessage createFromParcel(Parcel source) {
            return new SystemShareUrlMessage(source);
        }

        @Override
        public SystemShareUrlMessage[] newArray(int size) {
            return new SystemShareUrlMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, house_id);
        ParcelUtils.writeToParcel(dest, share_reward);
        ParcelUtils.writeToParcel(dest, from_id);
        ParcelUtils.writeToParcel(dest, from);
    }

    /**
     * 将消息内容类的数据编码进字节流
     *
     * @return 消息内容编码后的字节流。
     */
    @Override
    public byte[] encode() {
        // Null or empty strings are left out rather than written as empty keys, so the receiving
        // byte[] constructor leaves those fields null.
        JSONObject jsonObj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(getContent())) {
                jsonObj.put("content", content);
            }
            if (!TextUtils.isEmpty(getHouse_id())) {
                jsonObj.put("house_id", house_id);
            }
            if (!TextUtils.isEmpty(getTitle())) {
                jsonObj.put("title", title);
            }
            // The nested object comes from shareToJson; a null reward adds no key at all.
            if (getShare_reward() != null) {
                jsonObj.putOpt("share_reward", shareToJson(getShare_reward()));
            }
            // String.valueOf of an int is never empty, so this check always passes and from_id is
            // written even when it is 0.
            if (!TextUtils.isEmpty(String.valueOf(getFrom_id()))) {
                jsonObj.put("from_id", from_id);
            }

            if (!TextUtils.isEmpty(getFrom())) {
                jsonObj.put("from", from);
            }

            // The user and mentionedInfo entries come from the MessageContent base class and are
            // added only when set there.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());


        } catch (JSONException e) {
            // A JSONException is only logged; keys put before it still go into the payload.
            Log.e("JSONException", e.getMessage());
        }

        try {
            // Returns null only if UTF-8 encoding is unavailable, and standard Java requires that
            // charset to be present.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes all sixteen reward fields unconditionally, using the same keys parseJsonToShareReard
     * reads, so a Share survives a round trip; a null string field passed to JSONObject.put
     * removes that key instead, and decoding then turns it into the empty string.
     */
    private static JSONObject shareToJson(Share s) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("share_reward_id", s.share_reward_id);
        o.put("share_type", s.share_type);
        o.put("share_image", s.share_image);
        o.put("share_link", s.share_link);
        o.put("silver_amount", s.silver_amount);
        o.put("share_rest_count", s.share_rest_count);
        o.put("share_max_count", s.share_max_count);
        o.put("share_live_id", s.share_live_id);
        o.put("silver_amount_client", s.silver_amount_client);
        o.put("share_content", s.share_content);
        o.put("share_live_avatar", s.share_live_avatar);
        o.put("share_link_image", s.share_link_image);
        o.put("share_house_name", s.share_house_name);
        o.put("share_image_url", s.share_image_url);
        o.put("share_image_width", s.share_image_width);
        o.put("share_image_height", s.share_image_height);
        return o;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public Share getShare_reward() {
        return share_reward;
    }

    public void setShare_reward(Share share_reward) {
        this.share_reward = share_reward;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    @Override
    public String toString() {
        return "SystemShareUrlMessage{" +
                "content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", house_id='" + house_id + '\'' +
                ", share_reward=" + share_reward +
                ", from='" + from + '\'' +
                ", from_id=" + from_id +
                '}';
    }

    /**
     * Reward payload nested in the message: it travels as a nested JSON object via shareToJson and
     * parseJsonToShareReard, and as a Parcelable when the outer message is parcelled. Its fields
     * are public, so callers may bypass the setters.
     */
    public static class Share implements Parcelable {

        // 分享返现id
        public int share_reward_id;

        // 推荐返现金额
        public int silver_amount;

        // 剩余的分享次数
        public int share_rest_count;

        // 总的可以分享的次数
        public int share_max_count;

        // 直播间的主播id
        public int share_live_id;

        // 客户看到的返现金额
        public int silver_amount_client;

        // 图片宽度
        public int share_image_width;

        // 图片高度
        public int share_image_height;

        // 分享类型
        public String share_type;

        // 分享图片
        public String share_image;

        // 分享链接
        public String share_link;

        // 分享内容
        public String share_content;

        // 分享的图片
        public String share_image_url;

        // 分享的直播间图标
        public String share_live_avatar;

        // 分享的图片
        public String share_link_image;

        // 分享的房源名称
        public String share_house_name;

        /**
         * Takes the eight int fields first, then the eight strings; this order differs from both
         * the JSON key order and the Parcel order.
         */
        public Share(int share_reward_id, int silver_amount, int share_rest_count, int share_max_count, int share_live_id,
                     int silver_amount_client, int share_image_width, int share_image_height, String share_type,
                     String share_image, String share_link, String share_content, String share_image_url,
                     String share_live_avatar, String share_link_image, String share_house_name) {
            this.share_reward_id = share_reward_id;
            this.silver_amount = silver_amount;
            this.share_rest_count = share_rest_count;
            this.share_max_count = share_max_count;
            this.share_live_id = share_live_id;
            this.silver_amount_client = silver_amount_client;
            this.share_image_width = share_image_width;
            this.share_image_height = share_image_height;
            this.share_type = share_type;
            this.share_image = share_image;
            this.share_link = share_link;
            this.share_content = share_content;
            this.share_image_url = share_image_url;
            this.share_live_avatar = share_live_avatar;
            this.share_link_image = share_link_image;
            this.share_house_name = share_house_name;
        }

        /**
         * Reads in the same mixed int/string order writeToParcel uses, which is neither the field
         * declaration order nor the constructor order; the two must change together.
         */
        protected Share(Parcel in) {
            setShare_reward_id(in.readInt());
            setShare_type(in.readString());
            setShare_image(in.readString());
            setShare_link(in.readString());
            setSilver_amount(in.readInt());
            setShare_rest_count(in.readInt());
            setShare_max_count(in.readInt());
            setShare_live_id(in.readInt());
            setSilver_amount_client(in.readInt());
            setShare_content(in.readString());
            setShare_live_avatar(in.readString());
            setShare_link_image(in.readString());
            setShare_house_name(in.readString());
            setShare_image_url(in.readString());
            setShare_image_width(in.readInt());
            setShare_image_height(in.readInt());
        }

        /**
         * Lets Parcel code rebuild a Share through the protected Parcel constructor.
         */
        public static final Creator<Share> CREATOR = new Creator<Share>() {
            @Override
            public Share createFromParcel(Parcel in) {
                return new Share(in);
            }

            @Override
            public Share[] newArray(int size) {
                return new Share[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(share_reward_id);
            dest.writeString(share_type);
            dest.writeString(share_image);
            dest.writeString(share_link);
            dest.writeInt(silver_amount);
            dest.writeInt(share_rest_count);
            dest.writeInt(share_max_count);
            dest.writeInt(share_live_id);
            dest.writeInt(silver_amount_client);
            dest.writeString(share_content);
            dest.writeString(share_live_avatar);
            dest.writeString(share_link_image);
            dest.writeString(share_house_name);
            dest.writeString(share_image_url);
            dest.writeInt(share_image_width);
            dest.writeInt(share_image_height);
        }

        public int getShare_reward_id() {
            return share_reward_id;
        }

        public void setShare_reward_id(int share_reward_id) {
            this.share_reward_id = share_reward_id;
        }

        public int getSilver_amount() {
            return silver_amount;
        }

        public void setSilver_amount(int silver_amount) {
            this.silver_amount = silver_amount;
        }

        public int getShare_rest_count() {
            return share_rest_count;
        }

        public void setShare_rest_count(int share_rest_count) {
            this.share_rest_count = share_rest_count;
        }

        public int getShare_max_count() {
            return share_max_count;
        }

        public void setShare_max_count(int share_max_count) {
            this.share_max_count = share_max_count;
        }

        public int getShare_live_id() {
            return share_live_id;
        }

        public void setShare_live_id(int share_live_id) {
            this.share_live_id = share_live_id;
        }

        public int getSilver_amount_client() {
            return silver_amount_client;
        }

        public void setSilver_amount_client(int silver_amount_client) {
            this.silver_amount_client = silver_amount_client;
        }

        public int getShare_image_width() {
            return share_image_width;
        }

        public void setShare_image_width(int share_image_width) {
            this.share_image_width = share_image_width;
        }

        public int getShare_image_height() {
            return share_image_height;
        }

        public void setShare_image_height(int share_image_height) {
            this.share_image_height = share_image_height;
        }

        public String getShare_type() {
            return share_type;
        }

        public void setShare_type(String share_type) {
            this.share_type = share_type;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getShare_link() {
            return share_link;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_image_url() {
            return share_image_url;
        }

        public void setShare_image_url(String share_image_url) {
            this.share_image_url = share_image_url;
        }

        public String getShare_live_avatar() {
            return share_live_avatar;
        }

        public void setShare_live_avatar(String share_live_avatar) {
            this.share_live_avatar = share_live_avatar;
        }

        public String getShare_link_image() {
            return share_link_image;
        }

        public void setShare_link_image(String share_link_image) {
            this.share_link_image = share_link_image;
        }

        public String getShare_house_name() {
            return share_house_name;
        }

        public void setShare_house_name(String share_house_name) {
            this.share_house_name = share_house_name;
        }

        @Override
        public String toString() {
            return "Share{" +
                    "share_reward_id=" + share_reward_id +
                    ", silver_amount=" + silver_amount +
                    ", share_rest_count=" + share_rest_count +
                    ", share_max_count=" + share_max_count +
                    ", share_live_id=" + share_live_id +
                    ", silver_amount_client=" + silver_amount_client +
                    ", share_image_width=" + share_image_width +
                    ", share_image_height=" + share_image_height +
                    ", share_type='" + share_type + '\'' +
                    ", share_image='" + share_image + '\'' +
                    ", share_link='" + share_link + '\'' +
                    ", share_content='" + share_content + '\'' +
                    ", share_image_url='" + share_image_url + '\'' +
                    ", share_live_avatar='" + share_live_avatar + '\'' +
                    ", share_link_image='" + share_link_image + '\'' +
                    ", share_house_name='" + share_house_name + '\'' +
                    '}';
        }
    }

}
