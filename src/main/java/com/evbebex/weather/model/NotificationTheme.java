/*
 * Immutable value for one notification theme that can travel between Android components inside a
 * Parcel; its id and preview never change after construction.
 */
package com.evbebex.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

/**
 * A notification theme: its AppSettings notificationTheme value and a preview image URI.
 */
public final class NotificationTheme implements Parcelable {
    private final int id;
    @NotNull
    private final String preview;

    public NotificationTheme(int id, @NotNull String preview) {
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

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int must be written before the string, because createFromParcel reads them back in
        // that order; changing one side alone mixes up the fields.
        dest.writeInt(id);
        dest.writeString(preview);
    }

    public static final Creator<NotificationTheme> CREATOR = new Creator<NotificationTheme>() {
        @Override
        public NotificationTheme createFromParcel(Parcel in) {
            return new NotificationTheme(in.readInt(), in.readString());
        }

        @Override
        public NotificationTheme[] newArray(int size) {
            return new NotificationTheme[size];
        }
    };
}
