/*
 * Pairs a metric and an imperial UnitValueBean. Gson fills them from the Metric and Imperial keys,
 * and Room fills them from columns under the metric and imperial prefixes. Parceling goes through
 * GsonParcel as JSON, so either side may be null and stays null after a round trip.
 */
package com.evbebex.weatherapi;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;

import com.google.gson.annotations.SerializedName;

/** A value given in both unit systems: {"Metric": UnitValue, "Imperial": UnitValue}. */
public final class UnitBeans implements Parcelable {
    @SerializedName("Metric")
    @Embedded(prefix = "metric")
    private UnitValueBean metric;
    @SerializedName("Imperial")
    @Embedded(prefix = "imperial")
    private UnitValueBean imperial;

    public UnitBeans() {
    }

    public UnitBeans(UnitValueBean metric, UnitValueBean imperial) {
        this.metric = metric;
        this.imperial = imperial;
    }

    public UnitValueBean getMetric() {
        return metric;
    }

    public UnitValueBean getImperial() {
        return imperial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GsonParcel.write(dest, this);
    }

    public static final Creator<UnitBeans> CREATOR = GsonParcel.creator(UnitBeans.class);
}
