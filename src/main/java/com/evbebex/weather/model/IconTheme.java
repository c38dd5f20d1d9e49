/*
 * Immutable value for one icon theme that can cross Android component boundaries inside a Parcel;
 * both fields are fixed at construction.
 */
package com.evbebex.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

/**
 * An icon theme: its AppSettings.iconType value and a preview image URI.
 */
public final class IconTheme implements Parcelable {
    private final int id;
    @NotNull
    private final String preview;

    public IconTheme(int id, @NotNull String preview) {
        this.id = id;
        this.preview = preview;
    }

    public final int getId() {
        return id;
    }

    @NotNull
    public final String getPreview() {
        return preview;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match createFromParcel, which reads the int before the string;
        // reordering either side scrambles the restored object.
        dest.writeInt(id);
        dest.writeString(preview);
    }

    public static final Creator<IconTheme> CREATOR = new Creator<IconTheme>() {
        @Override
        public IconTheme createFromParcel(Parcel in) {
            return new IconTheme(in.readInt(), in.readString());
        }

        @Override
        public IconTheme[] newArray(int size) {
            return new IconTheme[size];
        }
    };
}
