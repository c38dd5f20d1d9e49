/*
 * Holds one current-conditions answer: Gson fills the annotated fields from JSON, Room stores the
 * whole object as one CCTable row, and a Parcel carries it between components. The app must set
 * locationKey, details and language after parsing, because together they form the primary key and
 * two of them are @NonNull. Each nested object is flattened into prefixed columns through
 * @Embedded, so no two fields may end up with the same column name. The number getters read the
 * metric or imperial value through metric() and imperial(), and every pressure getter scales the
 * one metric value in mb.
 */
package com.evbebex.weatherapi.current;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;

import com.evbebex.weatherapi.GsonParcel;
import com.evbebex.weatherapi.UnitBeans;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.WindBean;
import com.google.gson.annotations.SerializedName;

/**
 * Current conditions of a location (the first element of the API's list), cached in CCTable per
 * location key, details flag and language. Values come in both unit systems; the metric pressure
 * is in mb.
 */
@Entity(tableName = "CCTable", primaryKeys = {"locationKey", "details", "language"})
public final class CurrentConditionBean implements Parcelable {
    /** Set by the app. */
    @NonNull
    public String locationKey;
    /** Set by the app. */
    public boolean details;
    /** Set by the app. */
    @NonNull
    public String language;
    @SerializedName("LocalObservationDateTime")
    public String localObservationDataTime;
    @SerializedName("EpochTime")
    public long epochTime;
    @SerializedName("WeatherText")
    public String weatherDesc;
    @SerializedName("WeatherIcon")
    public String iconId;
    @SerializedName("IsDayTime")
    public boolean isDayTime;
    @SerializedName("RelativeHumidity")
    public int relativeHumidity;
    @SerializedName("UVIndex")
    public int uvIndex;
    @SerializedName("UVIndexText")
    public String uvIndexStr;
    @SerializedName("CloudCover")
    public int cloudCover;
    // When this is null or has no value, getTempC() and getTempF() return 0, which looks the same
    // as a real reading of 0 degrees.
    @SerializedName("Temperature")
    @Embedded(prefix = "temp")
    public UnitBeans temp;
    @SerializedName("RealFeelTemperature")
    @Embedded(prefix = "real_temp")
    public UnitBeans realTemp;
    @SerializedName("RealFeelTemperatureShade")
    @Embedded(prefix = "rts_")
    public UnitBeans realTempShade;
    @SerializedName("DewPoint")
    @Embedded(prefix = "dewpoint_")
    public UnitBeans dewPoint;
    @SerializedName("Wind")
    @Embedded(prefix = "wind")
    public WindBean wind;
    @SerializedName("WindGust")
    @Embedded(prefix = "windgust_")
    public WindBean windGust;
    @SerializedName("Visibility")
    @Embedded(prefix = "visibility_")
    public UnitBeans visibility;
    @SerializedName("Ceiling")
    @Embedded(prefix = "ceil_")
    public UnitBeans ceiling;
    // Every pressure getter starts from the metric value of this bean, so a missing pressure reads
    // as 0 in every unit.
    @SerializedName("Pressure")
    @Embedded(prefix = "pressure_")
    public UnitBeans pressure;
    // The prefix gives the columns pt_localizedText and pt_code.
    @SerializedName("PressureTendency")
    @Embedded(prefix = "pt_")
    public PressureTendency pressureTendency;
    @SerializedName("Past24HourTemperatureDeparture")
    @Embedded(prefix = "p24htd_")
    public UnitBeans past24HourTemperatureDeparture;
    @SerializedName("ApparentTemperature")
    @Embedded(prefix = "pct_")
    public UnitBeans apparentTemperature;
    @SerializedName("WetBulbTemperature")
    @Embedded(prefix = "wbt_")
    public UnitBeans wetBulbTemperature;
    @SerializedName("Precip1hr")
    @Embedded(prefix = "precip1hr_")
    public UnitBeans precip1hr;
    // PrecipitationSummary embeds beans of its own, and Room joins the prefixes, so for example
    // pastHour's columns begin with ps_1_.
    @SerializedName("PrecipitationSummary")
    @Embedded(prefix = "ps_")
    public PrecipitationSummary precipitationSummary;
    // Three levels of prefixes are joined here, so the six-hour minimum's columns begin with
    // ts_p6rmin.
    @SerializedName("TemperatureSummary")
    @Embedded(prefix = "ts_")
    public TemperatureSummary temperatureSummary;

    public String getLocationKey() {
        return locationKey;
    }

    // These three setters fill the key columns that have no @SerializedName; a row can be inserted
    // only after all three are set.
    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public boolean isDetails() {
        return details;
    }

    public void setDetails(boolean details) {
        this.details = details;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public String getIconId() {
        return iconId;
    }

    public boolean isDayTime() {
        return isDayTime;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public String getUvIndexStr() {
        return uvIndexStr;
    }

    public WindBean getWind() {
        return wind;
    }

    public UnitBeans getVisibility() {
        return visibility;
    }

    public PrecipitationSummary getPrecipitationSummary() {
        return precipitationSummary;
    }

    // Example: a Temperature with Metric value 18.5 gives 18.5, and no Temperature object at all
    // gives 0.
    public float getTempC() {
        return metric(temp);
    }

    public float getTempF() {
        return imperial(temp);
    }

    public float getRealFeelTempC() {
        return metric(realTemp);
    }

    public float getRealFeelTempF() {
        return imperial(realTemp);
    }

    public float getPressureMbar() {
        return metric(pressure);
    }

    // Example: 1013 mb divided by 1000 gives 1.013 bar.
    public float getPressureBar() {
        return getPressureMbar() / 1000f;
    }

    // Example: 1013.25 mb times 0.02953 gives about 29.92 inHg.
    public float getPressureInHg() {
        return getPressureMbar() * 0.0295300f;
    }

    // Example: 1013.25 mb times 0.0145038 gives about 14.70 psi.
    public float getPressurePsi() {
        return getPressureMbar() * 0.0145038f;
    }

    // Example: 1013.25 mb times 0.750062 gives about 760.0 mmHg.
    public float getPressureMmHg() {
        return getPressureMbar() * 0.750062f;
    }

    // Both the bean and its metric value may be null, and either case gives 0 instead of a
    // NullPointerException.
    private static float metric(UnitBeans beans) {
        return beans != null && beans.getMetric() != null ? beans.getMetric().floatValue() : 0f;
    }

    private static float imperial(UnitBeans beans) {
        return beans != null && beans.getImperial() != null ? beans.getImperial().floatValue() : 0f;
    }

    @Override
    public String toString() {
        // The temperature comes from getTempC(), so a missing temperature prints as 0.0C.
        return "CurrentCondition{" + locationKey + ", " + weatherDesc + ", " + getTempC() + "C}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are not used. GsonParcel.write stores the object, and CREATOR reads it back
        // through GsonParcel.creator for this same class, so the two must stay paired.
        GsonParcel.write(dest, this);
    }

    // Android finds the unparceling factory only through a public static final field named
    // CREATOR.
    public static final Creator<CurrentConditionBean> CREATOR = GsonParcel.creator(CurrentConditionBean.class);

    /** {"LocalizedText", "Code"}. */
    public static final class PressureTendency {
        @SerializedName("LocalizedText")
        public String localizedText;
        @SerializedName("Code")
        public String code;
    }

    /** Precipitation amounts of the last hours, each in both unit systems. */
    public static final class PrecipitationSummary {
        @SerializedName("Precipitation")
        @Embedded(prefix = "p_")
        public UnitBeans precipitation;
        @SerializedName("PastHour")
        @Embedded(prefix = "1_")
        public UnitBeans pastHour;
        @SerializedName("Past3Hours")
        @Embedded(prefix = "3_")
        public UnitBeans past3Hours;
        @SerializedName("Past6Hours")
        @Embedded(prefix = "6_")
        public UnitBeans past6Hours;
        @SerializedName("Past9Hours")
        @Embedded(prefix = "9_")
        public UnitBeans past9Hours;
        @SerializedName("Past12Hours")
        @Embedded(prefix = "12_")
        public UnitBeans past12Hours;
        @SerializedName("Past18Hours")
        @Embedded(prefix = "18_")
        public UnitBeans past18Hours;
        @SerializedName("Past24Hours")
        @Embedded(prefix = "24_")
        public UnitBeans past24Hours;

        public UnitBeans getPrecipitation() {
            return precipitation;
        }
    }

    /** Temperature ranges of the last 6, 12 and 24 hours. */
    public static final class TemperatureSummary {
        @SerializedName("Past6HourRange")
        @Embedded(prefix = "p6r")
        public TemperatureRange past6HourRange;
        @SerializedName("Past12HourRange")
        @Embedded(prefix = "p12r")
        public TemperatureRange past12HourRange;
        @SerializedName("Past24HourRange")
        @Embedded(prefix = "p24r")
        public TemperatureRange past24HourRange;
    }

    /** {"Minimum": {Metric, Imperial}, "Maximum": {...}}. */
    public static final class TemperatureRange {
        @SerializedName("Minimum")
        @Embedded(prefix = "min")
        public UnitBeans minimum;
        @SerializedName("Maximum")
        @Embedded(prefix = "max")
        public UnitBeans maximum;
    }
}
