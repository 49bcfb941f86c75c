// Stand-in for the Baidu search SDK: one place found.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * Holds only these seven fields; the SDK's PoiInfo has more, such as the place type.
 */
public class PoiInfo implements Parcelable {
    public String name, uid, address, city, phoneNum, postCode;
    public LatLng location;

    public PoiInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(uid);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(phoneNum);
        dest.writeString(postCode);
        dest.writeParcelable(location, flags);
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        public PoiInfo createFromParcel(Parcel p) {
            PoiInfo info = new PoiInfo();
            info.name = p.readString();
            info.uid = p.readString();
            info.address = p.readString();
            info.city = p.readString();
            info.phoneNum = p.readString();
            info.postCode = p.readString();
            info.location = p.readParcelable(LatLng.class.getClassLoader());
            return info;
        }

        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
