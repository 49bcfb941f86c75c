/*
 * Parcelable wrapper of one file path, so lists of pictures can travel in Intent extras.
 */
package com.ralsaza.adoor.thefirstdoor.activity.phone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture, as TakePhotoActivity returns it in "select_result".
 */
public class Media implements Parcelable {

    public String path;

    public Media(String path) {
        this.path = path;
    }

    protected Media(Parcel in) {
        // Reads the single string written by writeToParcel; both sides must keep the same order.
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static CREATOR to rebuild Media from a Parcel.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
