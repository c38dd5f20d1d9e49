/*
 * Holds the administrative area of a location; Gson reads it, it is embedded in a location row,
 * and GsonParcel parcels it. getName prefers the localized name and falls back to the English one,
 * so it returns null only when both are missing.
 */
package com.evbebex.weatherapi.locations;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;

import com.evbebex.weatherapi.GsonParcel;
import com.google.gson.annotations.SerializedName;

/**
 * {"ID": "BE", "LocalizedName": "Berlin", "EnglishName": "Berlin", "Level": 1, "LocalizedType":
 * "State", "EnglishType": "State", "CountryID": "DE"}.
 */
public final class AdministrativeArea implements Parcelable {
    @SerializedName("ID")
    public String id;
    /**
     * The column is named _localizedName, so under LocationBean's adminis_ prefix it becomes
     * adminis__localizedName.
     */
    @SerializedName("LocalizedName")
    @ColumnInfo(name = "_localizedName")
    public String localizedName;
    @SerializedName("EnglishName")
    public String englishName;
    /**
     * Integer rather than int, so a missing Level stays null instead of reading as 0.
     */
    @SerializedName("Level")
    public Integer level;
    @SerializedName("LocalizedType")
    public String localizedType;
    @SerializedName("EnglishType")
    public String englishType;
    @SerializedName("CountryID")
    public String countryID;

    public String getName() {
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

    public static final Creator<AdministrativeArea> CREATOR = GsonParcel.creator(AdministrativeArea.class);
}
