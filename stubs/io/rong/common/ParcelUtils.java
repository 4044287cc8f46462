// Stand-in for the RongCloud IM SDK's parcel helpers: each write pairs with the read of the same kind, nulls allowed.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    /** A null Integer is written as 0. */
    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? 0 : value);
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T value) {
        out.writeParcelable(value, 0);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt();
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readParcelable(cls.getClassLoader());
    }
}
