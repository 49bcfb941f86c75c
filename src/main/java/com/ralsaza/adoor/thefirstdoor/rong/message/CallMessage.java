/*
 * Holds the largest call card: seventeen string fields describing either a house listing or an
 * entrust. It is decoded from UTF-8 JSON or from a Parcel and exposed through one getter per
 * field. The byte-array constructor and encode use the same snake_case keys, and the Parcel
 * constructor and writeToParcel use the same field order, so adding a field means changing all
 * four plus adding a getter. Nothing here chooses between the house and entrust cases; the fields
 * of whichever kind the JSON lacks simply decode as null.
 */
package com.ralsaza.adoor.thefirstdoor.rong.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A house or entrust card posted into the chat after a call (sent by the server). house_type "1", "2"
 * or "3" is a new, second-hand or rented house; otherwise entrust_type "sale" or "rent" applies.
 */
@MessageTag(value = "OD:CallMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CallMessage extends MessageContent {
    private String content;
    private String id;
    /**
     * Kept as text: optString turns a JSON number 1 into "1", the same value the text "1" would
     * give.
     */
    private String house_type;
    private String house_type_name;
    private String address;
    private String detail_address;
    /**
     * Null whenever the JSON lacks the key, so a house card sent without entrust keys decodes with
     * this field null.
     */
    private String entrust_type;
    private String entrust_type_name;
    private String project_name;
    private String property_name;
    private String price;
    /**
     * Area is text too; a value such as 89.5 becomes "89.5", and this class attaches no unit.
     */
    private String build_area;
    private String orient;
    private String renovation_name;
    private String layout;
    private String payment_name;
    private String rent_type_name;

    /**
     * On invalid JSON all seventeen fields stay null and only a log line is written. Otherwise
     * each field is looked up by its own key, so a card decodes partly when only the keys for its
     * kind are present. For example, a rented house with house_type "3" and no entrust keys leaves
     * entrust_type and entrust_type_name null.
     */
    public CallMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            content = jsonObj.optString("content", null);
            id = jsonObj.optString("id", null);
            house_type = jsonObj.optString("house_type", null);
            house_type_name = jsonObj.optString("house_type_name", null);
            address = jsonObj.optString("address", null);
            detail_address = jsonObj.optString("detail_address", null);
            entrust_type = jsonObj.optString("entrust_type", null);
            entrust_type_name = jsonObj.optString("entrust_type_name", null);
            project_name = jsonObj.optString("project_name", null);
            property_name = jsonObj.optString("property_name", null);
            price = jsonObj.optString("price", null);
            build_area = jsonObj.optString("build_area", null);
            orient = jsonObj.optString("orient", null);
            renovation_name = jsonObj.optString("renovation_name", null);
            layout = jsonObj.optString("layout", null);
            payment_name = jsonObj.optString("payment_name", null);
            rent_type_name = jsonObj.optString("rent_type_name", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("CallMessage", e.toString());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("id", id);
            jsonObj.put("house_type", house_type);
            jsonObj.put("house_type_name", house_type_name);
            jsonObj.put("address", address);
            jsonObj.put("detail_address", detail_address);
            jsonObj.put("entrust_type", entrust_type);
            jsonObj.put("entrust_type_name", entrust_type_name);
            jsonObj.put("project_name", project_name);
            jsonObj.put("property_name", property_name);
            jsonObj.put("price", price);
            jsonObj.put("build_area", build_area);
            jsonObj.put("orient", orient);
            jsonObj.put("renovation_name", renovation_name);
            jsonObj.put("layout", layout);
            jsonObj.put("payment_name", payment_name);
            jsonObj.put("rent_type_name", rent_type_name);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("CallMessage", e.toString());
        }
        return null;
    }

    /**
     * Reads in writeToParcel's order. With seventeen fields of the same type, a misordered line
     * would not fail; it would silently swap values such as price and build_area.
     */
    protected CallMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        id = ParcelUtils.readFromParcel(in);
        house_type = ParcelUtils.readFromParcel(in);
        house_type_name = ParcelUtils.readFromParcel(in);
        address = ParcelUtils.readFromParcel(in);
        detail_address = ParcelUtils.readFromParcel(in);
        entrust_type = ParcelUtils.readFromParcel(in);
        entrust_type_name = ParcelUtils.readFromParcel(in);
        project_name = ParcelUtils.readFromParcel(in);
        property_name = ParcelUtils.readFromParcel(in);
        price = ParcelUtils.readFromParcel(in);
        build_area = ParcelUtils.readFromParcel(in);
        orient = ParcelUtils.readFromParcel(in);
        renovation_name = ParcelUtils.readFromParcel(in);
        layout = ParcelUtils.readFromParcel(in);
        payment_name = ParcelUtils.readFromParcel(in);
        rent_type_name = ParcelUtils.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, house_type);
        ParcelUtils.writeToParcel(dest, house_type_name);
        ParcelUtils.writeToParcel(dest, address);
        ParcelUtils.writeToParcel(dest, detail_address);
        ParcelUtils.writeToParcel(dest, entrust_type);
        ParcelUtils.writeToParcel(dest, entrust_type_name);
        ParcelUtils.writeToParcel(dest, project_name);
        ParcelUtils.writeToParcel(dest, property_name);
        ParcelUtils.writeToParcel(dest, price);
        ParcelUtils.writeToParcel(dest, build_area);
        ParcelUtils.writeToParcel(dest, orient);
        ParcelUtils.writeToParcel(dest, renovation_name);
        ParcelUtils.writeToParcel(dest, layout);
        ParcelUtils.writeToParcel(dest, payment_name);
        ParcelUtils.writeToParcel(dest, rent_type_name);
    }

    /**
     * Lets Android rebuild a CallMessage from a Parcel through the protected constructor.
     */
    public static final Creator<CallMessage> CREATOR = new Creator<CallMessage>() {
        @Override
        public CallMessage createFromParcel(Parcel source) {
            return new CallMessage(source);
        }

        @Override
        public CallMessage[] newArray(int size) {
            return new CallMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getHouse_type_name() {
        return house_type_name;
    }

    public String getAddress() {
        return address;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getEntrust_type() {
        return entrust_type;
    }

    public String getEntrust_type_name() {
        return entrust_type_name;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getProperty_name() {
        return property_name;
    }

    public String getPrice() {
        return price;
    }

    public String getBuild_area() {
        return build_area;
    }

    public String getOrient() {
        return orient;
    }

    public String getRenovation_name() {
        return renovation_name;
    }

    public String getLayout() {
        return layout;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getRent_type_name() {
        return rent_type_name;
    }
}
