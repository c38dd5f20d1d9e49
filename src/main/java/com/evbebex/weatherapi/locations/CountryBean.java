/*
 * Holds a country, read by Gson and parcelled through GsonParcel. When it is embedded in a
 * location row, its own time zone and position become columns under the outer prefix.
 * getLocalizedName falls back to the English name when no localized name is present.
 */
package com.evbebex.weatherapi.locations;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;

import com.evbebex.weatherapi.GsonParcel;
import com.google.gson.annotations.SerializedName;

/**
 * {"ID": "DE", "LocalizedName": "Germany", "EnglishName": "Germany"}, stored with an optional time
 * zone and position embedded without a prefix (columns id, _localizedName, englishName, code, name,
 * gmtOffset, isDaylightSaving, nextOffsetChange, latitude, longitude).
 */
public final class CountryBean implements Parcelable {
    @SerializedName("ID")
    public String id;
    @SerializedName("LocalizedName")
    @ColumnInfo(name = "_localizedName")
    public String localizedName;
    @SerializedName("EnglishName")
    public String englishName;
    /**
     * There is no prefix here, so TimeZoneBean's columns sit next to this class's own. Inside
     * LocationBean they appear as country_code, country_gmtOffset and so on.
     */
    @SerializedName("TimeZone")
    @Embedded
    public TimeZoneBean timeZone;
    /**
     * This reuses LocationBean.GeoPosition, which adds latitude and longitude columns, for example
     * country_latitude inside a location row.
     */
    @SerializedName("GeoPosition")
    @Embedded
    public LocationBean.GeoPosition geoPosition;

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    /**
     * Returns null only when both names are null.
     */
    public String getLocalizedName() {
        return localizedName != null ? localizedName : englishName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GsonParcel.write(dest, this);
    }

    public static final Creator<CountryBean> CREATOR = GsonParcel.creator(CountryBean.class);
}
