/*
 * Bundles current conditions, the hourly forecast list, daily forecasts and the location into one
 * Parcelable value, so the whole set can travel through an Intent or Bundle. The Parcel
 * constructor and writeToParcel must handle the four fields in the same order, and any of the
 * fields may be null.
 */
package com.evbebex.weather.model

import android.os.Parcel
import android.os.Parcelable
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import kotlin.jvm.JvmField

data class WeatherDataSet(
    val current:CurrentConditionBean?,
    val hourly:List<HourlyForecastBean>?,
    val daily:DailyForecastsBean?,
    val locationBean: LocationBean?
):Parcelable{
    /**
     * Reads current, hourly, daily and then location, which is the order writeToParcel writes
     * them; changing one side alone would misread every later field.
     */
    constructor(source: Parcel) : this(
        source.readParcelable(CurrentConditionBean::class.java.classLoader),
        source.createTypedArrayList(HourlyForecastBean.CREATOR),
        source.readParcelable(DailyForecastsBean::class.java.classLoader),
        source.readParcelable(LocationBean::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(current, 0)
        // A null list is written as a length of -1, and createTypedArrayList reads that back as
        // null.
        writeTypedList(hourly)
        writeParcelable(daily, 0)
        writeParcelable(locationBean, 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Android framework looks up by
         * reflection when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherDataSet> = object : Parcelable.Creator<WeatherDataSet> {
            override fun createFromParcel(source: Parcel): WeatherDataSet = WeatherDataSet(source)
            override fun newArray(size: Int): Array<WeatherDataSet?> = arrayOfNulls(size)
        }
    }
}
