/*
 * Holds one location: Gson reads it, Room caches it in locations, and GsonParcel carries it. The
 * JSON Key is stored in the column locationKey, and together with the language set by the app it
 * keys the row. So the same place asked in two languages is stored twice. Region, country,
 * administrative area, time zone and position are each flattened under their own prefix, and the
 * country brings its own time-zone and position columns. The name getters fall back from the
 * localized name to the English one and pass null through.
 */
package com.evbebex.weatherapi.locations;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;

import com.evbebex.weatherapi.GsonParcel;
import com.google.gson.annotations.SerializedName;

/**
 * A location of the API (geoposition search, search, top cities, location by key), cached per
 * language in the table locations.
 */
@Entity(tableName = "locations", primaryKeys = {"locationKey", "language"})
public final class LocationBean implements Parcelable {
    // The field is called key but the column is locationKey, so queries must use locationKey.
    @SerializedName("Key")
    @ColumnInfo(name = "locationKey")
    public String key;
    /** Set by the app: the language the location was asked in. */
    public String language;
    @SerializedName("Type")
    public String type;
    @SerializedName("Rank")
    public int rank;
    @SerializedName("LocalizedName")
    public String localizedName;
    @SerializedName("EnglishName")
    public String englishName;
    @SerializedName("PrimaryPostalCode")
    public String primaryPostalCode;
    @SerializedName("IsAlias")
    public boolean isAlias;
    @SerializedName("Region")
    @Embedded(prefix = "region_")
    public Region region;
    // CountryBean embeds its time zone and position without a prefix, so those columns become
    // country_gmtOffset, country_latitude and so on.
    @SerializedName("Country")
    @Embedded(prefix = "country_")
    public CountryBean country;
    @SerializedName("AdministrativeArea")
    @Embedded(prefix = "adminis_")
    public AdministrativeArea administrativeArea;
    // The timezone_ prefix keeps these columns apart from the country's own time-zone columns.
    @SerializedName("TimeZone")
    @Embedded(prefix = "timezone_")
    public TimeZoneBean timeZone;
    @SerializedName("GeoPosition")
    @Embedded(prefix = "geo_")
    public GeoPosition geoPosition;

    public String getKey() {
        return key;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /** The localized name, else the English one. */
    public String getLocationName() {
        return localizedName != null ? localizedName : englishName;
    }

    public CountryBean getCountry() {
        return country;
    }

    // Gives null when there is no country; otherwise it gives the country's localized name, or its
    // English name when that is missing.
    public String getCountryName() {
        return country != null ? country.getLocalizedName() : null;
    }

    public AdministrativeArea getAdministrativeArea() {
        return administrativeArea;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public GeoPosition getGeoPosition() {
        return geoPosition;
    }

    @Override
    public String toString() {
        // Uses the same fallbacks as the getters, so a missing name prints as null.
        return "LocationBean{" + key + ", " + getLocationName() + ", " + getCountryName() + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GsonParcel.write(dest, this);
    }

    public static final Creator<LocationBean> CREATOR = GsonParcel.creator(LocationBean.class);

    /** {"ID", "LocalizedName", "EnglishName"}. */
    public static final class Region {
        @SerializedName("ID")
        public String id;
        @SerializedName("LocalizedName")
        public String localizedName;
        @SerializedName("EnglishName")
        public String englishName;
    }

    /** {"Latitude", "Longitude"} in degrees. */
    public static final class GeoPosition {
        /**
         * Double rather than double, so a missing coordinate stays null instead of becoming 0,
         * which is a real latitude.
         */
        @SerializedName("Latitude")
        public Double latitude;
        @SerializedName("Longitude")
        public Double longitude;
    }
}
