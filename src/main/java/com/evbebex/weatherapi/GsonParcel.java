/*
 * Writes any object into a Parcel as one JSON string, and builds a Creator that reads that string
 * back through Gson into the given class. The beans pair write in writeToParcel with creator for
 * CREATOR, so both sides use the same format.
 */
package com.evbebex.weatherapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * Parcels a weather bean as its Gson JSON: the one form every bean of this package writes and reads.
 */
public final class GsonParcel {
    private static final Gson GSON = new Gson();

    private GsonParcel() {
    }

    public static void write(Parcel dest, Object bean) {
        dest.writeString(GSON.toJson(bean));
    }

    public static <T> Parcelable.Creator<T> creator(final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return GSON.fromJson(in.readString(), type);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                // Reflection builds a real array of the given class, since a generic T[] cannot be
                // created directly.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
