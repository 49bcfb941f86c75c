package com.zego.biz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable stream entry. writeToParcel and the Parcel constructor use the same order: index,
 * title, streamID, userName. This differs from the field order, so both must change together or
 * values land in the wrong fields.
 */
public class BizStream implements Parcelable {

    public long index;
    public String title;
    public String userName;
    public String streamID;

    public BizStream() {
    }

    public BizStream(Parcel p) {
        index = p.readLong() ;
        title = p.readString() ;
        streamID = p.readString() ;
        userName = p.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(index);
        dest.writeString(title);
        dest.writeString(streamID);
        dest.writeString(userName);
    }

    public static final Parcelable.Creator<BizStream> CREATOR = new Parcelable.Creator<BizStream>() {
        public BizStream createFromParcel(Parcel p) {
            return new BizStream(p);
        }

        public BizStream[] newArray(int size) {
            return new BizStream[size];
        }
    };
}
