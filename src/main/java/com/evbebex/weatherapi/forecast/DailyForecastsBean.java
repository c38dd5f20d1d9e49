/*
 * Holds one daily-forecast answer: Gson reads it, Room stores it as one DailyTable row, and
 * GsonParcel carries it in Parcels. The app sets locationKey, details, num and language after
 * parsing, and these four make up the key. So the same location asked for 5 days and for 10 days
 * is stored as two separate rows. The headline is flattened into head_ columns, while the list of
 * days is kept in a single column.
 */
package com.evbebex.weatherapi.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;

import com.evbebex.weatherapi.GsonParcel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The daily forecast answer: {"Headline": {...}, "DailyForecasts": [DailyForecastItemBean, ...]},
 * cached in DailyTable per location key, details flag, number of days and language. The day list
 * is one JSON text column (DailyTypeConverters).
 */
@Entity(tableName = "DailyTable", primaryKeys = {"locationKey", "details", "num", "language"})
public final class DailyForecastsBean implements Parcelable {
    /** Set by the app. */
    @NonNull
    public String locationKey;
    /** Set by the app. */
    public boolean details;
    /** Set by the app: the number of days asked for. */
    public int num;
    /** Set by the app. */
    @NonNull
    public String language;
    @SerializedName("Headline")
    @Embedded(prefix = "head_")
    public Headline headline;
    // Room cannot flatten a List into columns, so this field is not @Embedded and needs a
    // registered type converter to be stored.
    @SerializedName("DailyForecasts")
    public List<DailyForecastItemBean> dailyForecasts;

    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public boolean isDetails() {
        return details;
    }

    public void setDetails(boolean details) {
        this.details = details;
    }

    public int getNum() {
        return num;
    }

    // This is part of the primary key, so it must match the count used when the row is looked up
    // again.
    public void setNum(int num) {
        this.num = num;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<DailyForecastItemBean> getDailyForecasts() {
        return dailyForecasts;
    }

    public void setDailyForecasts(List<DailyForecastItemBean> dailyForecasts) {
        this.dailyForecasts = dailyForecasts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are not used; this is written through GsonParcel and read back through the
        // CREATOR below.
        GsonParcel.write(dest, this);
    }

    public static final Creator<DailyForecastsBean> CREATOR = GsonParcel.creator(DailyForecastsBean.class);

    /** The forecast's headline text and its validity. */
    public static final class Headline {
        @SerializedName("EffectiveDate")
        public String effectiveDate;
        @SerializedName("EffectiveEpochDate")
        public long effectiveEpochDate;
        @SerializedName("Severity")
        public int severity;
        @SerializedName("Text")
        public String text;
        @SerializedName("Category")
        public String category;
        @SerializedName("EndDate")
        public String endDate;
        @SerializedName("EndEpochDate")
        public long endEpochDate;
    }
}
