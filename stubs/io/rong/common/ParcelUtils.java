// Stand-in for RongCloud's io.rong.common.ParcelUtils: null-safe Parcel writes and reads (a 1/0 flag before each value).
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelUtils {
    private static boolean present(Parcel out, Object value) {
        out.writeInt(value == null ? 0 : 1);
        return value != null;
    }

    public static void writeToParcel(Parcel out, String value) {
        if (present(out, value)) out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (present(out, value)) out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        if (present(out, value)) out.writeParcelable(value, 0);
    }

    public static void writeToParcel(Parcel out, List<?> value) {
        if (present(out, value)) out.writeList(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readInt() : null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == 1 ? in.<T>readParcelable(cls.getClassLoader()) : null;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> readListFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == 1 ? in.readArrayList(cls.getClassLoader()) : null;
    }
}
