/*
 * Holds a time zone as Gson reads it. It is embedded in country and location rows and parcelled
 * through GsonParcel. getTimeZone turns it into a java.util.TimeZone: it looks up the name when
 * there is one, and otherwise builds a fixed zone from the GMT offset.
 */
package com.evbebex.weatherapi.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbebex.weatherapi.GsonParcel;
import com.google.gson.annotations.SerializedName;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * {"Code": "CET", "Name": "Europe/Berlin", "GmtOffset": 1.0, "IsDaylightSaving": false,
 * "NextOffsetChange": "..."}. Columns code, name, gmtOffset, isDaylightSaving, nextOffsetChange.
 */
public final class TimeZoneBean implements Parcelable {
    @SerializedName("Code")
    public String code;
    @SerializedName("Name")
    public String name;
    /**
     * The offset is in hours and may be fractional.
     */
    @SerializedName("GmtOffset")
    public float gmtOffset;
    @SerializedName("IsDaylightSaving")
    public boolean isDaylightSaving;
    @SerializedName("NextOffsetChange")
    public String nextOffsetChange;

    /** The Olson id, e.g. "Europe/Berlin". */
    public String getName() {
        return name;
    }

    /** The zone of the Olson id; without an id, a fixed zone of the GMT offset in hours. */
    public TimeZone getTimeZone() {
        if (name != null) {
            // TimeZone.getTimeZone returns GMT, not null, for an id it does not know.
            return TimeZone.getTimeZone(name);
        }
        // Hours become milliseconds: an offset of 5.5 gives round(5.5 × 3600000) = 19800000. A
        // SimpleTimeZone built this way has no daylight-saving rules, so isDaylightSaving and
        // nextOffsetChange play no part here. The zone's id is code, or GMT when code is null.
        return new SimpleTimeZone(Math.round(gmtOffset * 3600000f), code != null ? code : "GMT");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GsonParcel.write(dest, this);
    }

    public static final Creator<TimeZoneBean> CREATOR = GsonParcel.creator(TimeZoneBean.class);
}
