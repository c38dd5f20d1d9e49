/*
 * Carries one API measurement as the value text, the unit text and a numeric unit type, mapped the
 * same way by Gson and Room. floatValue parses the text on every call and turns null or unparsable
 * text into 0. isNoZero and the wind beans build on floatValue, so to them a missing value and a
 * real zero look the same. Parceling is done as JSON through GsonParcel.
 */
package com.evbebex.weatherapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One measured value with its unit, e.g. {"Value": 21.5, "Unit": "C", "UnitType": 17}. Stored in
 * Room as the embedded columns value, unit and unitType. The value is kept as text, as the API and
 * the TEXT column hold it.
 */
public final class UnitValueBean implements Parcelable {
    @SerializedName("Value")
    private String value;
    @SerializedName("Unit")
    private String unit;
    @SerializedName("UnitType")
    private int unitType;

    public UnitValueBean() {
    }

    public UnitValueBean(String value, String unit, int unitType) {
        this.value = value;
        this.unit = unit;
        this.unitType = unitType;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public int getUnitType() {
        return unitType;
    }

    /** The value as a number, 0 when it is missing or not a number. */
    public float floatValue() {
        try {
            // Float.parseFloat accepts e.g. "21.5" or "-3" and trims surrounding spaces; "21,5"
            // fails and yields 0.
            return value == null ? 0f : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** True when the value is a number other than zero. */
    public boolean isNoZero() {
        return floatValue() != 0f;
    }

    @Override
    public String toString() {
        // A null value or unit prints as the word null.
        return value + " " + unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GsonParcel.write(dest, this);
    }

    public static final Creator<UnitValueBean> CREATOR = GsonParcel.creator(UnitValueBean.class);
}
