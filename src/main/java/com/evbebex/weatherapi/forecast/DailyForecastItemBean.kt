/*
 * Holds one day of a weather forecast and its nested parts, all of which can be passed through an
 * Android Parcel. JSON keys are bound by Gson's SerializedName, and Room's Embedded and Ignore
 * annotations shape how the day and night halves are stored. Each class reads its fields in its
 * constructor, in declaration order, from the Parcel that its CREATOR receives, and writeToParcel
 * writes them back in the same order. Derived getters turn epoch seconds into milliseconds, find
 * local midnight from the date string, pick air-quality and UV entries by name, and round
 * temperatures from TemperatureBean.
 */
package com.evbebex.weatherapi.forecast

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import com.evbebex.weatherapi.UnitValueBean
import com.evbebex.weatherapi.Units
import com.evbebex.weatherapi.WindBean
import com.evbebex.weatherapi.WindUnitsBean
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import kotlin.math.roundToInt
import androidx.annotation.Nullable

/**
 * JsonBean for daily weather forecast
 */
class DailyForecastItemBean private constructor(p: Parcel) : Parcelable {
    /**
     * Local date-time text whose time part sits between a 'T' and a '+' or '-' offset;
     * dateTimeForZore parses it.
     */
    @SerializedName("Date")
    var date: String? = p.readString()

    /**
     * Seconds since the epoch: epochDateMillis and dateTimeForZore multiply it by 1000.
     */
    @SerializedName("EpochDate")
    private var epochDate: Long = p.readLong()
    fun getEpochDate(): Long {
        return epochDate
    }

    fun setEpochDate(epochDate: Long) {
        this.epochDate = epochDate
    }

    /**
     * The non-null bean fields use !!, so if the Parcel holds null at this position, the
     * constructor throws NullPointerException.
     */
    @SerializedName("Sun")
    var sun: RiseSetBean = p.readParcelable(RiseSetBean::class.java.classLoader)!!

    @SerializedName("Moon")
    var moon: RiseSetBean = p.readParcelable(RiseSetBean::class.java.classLoader)!!

    @SerializedName("Temperature")
    var temperature: TemperatureBean = p.readParcelable(TemperatureBean::class.java.classLoader)!!

    @SerializedName("RealFeelTemperature")
    var realFeelTemperature: TemperatureBean = p.readParcelable(TemperatureBean::class.java.classLoader)!!

    /**
     * Unlike realFeelTemperature, this may be null, and writeToParcel writes the null back
     * unchanged.
     */
    @SerializedName("RealFeelTemperatureShade")
    var realFeelTemperatureShade: TemperatureBean? = p.readParcelable(TemperatureBean::class.java.classLoader)

    @SerializedName("HoursOfSun")
    var hoursOfSun: Float = p.readFloat()

    @SerializedName("DegreeDaySummary")
    var degreeDaySummary: DegreeDaySummaryBean? = p.readParcelable(DegreeDaySummaryBean::class.java.classLoader)

    /**
     * Day and night are both DayBean, so each gets its own column prefix to keep Room column names
     * apart.
     */
    @SerializedName("Day")
    @Embedded(prefix = "day_")
    var day: DayBean = p.readParcelable(DayBean::class.java.classLoader)!!

    @SerializedName("Night")
    @Embedded(prefix = "night_")
    var night: DayBean = p.readParcelable(DayBean::class.java.classLoader)!!

    /**
     * Room skips this list; for the Parcel it is read through AirAndPollenBean.CREATOR and written
     * by writeTypedList in writeToParcel.
     */
    @SerializedName("AirAndPollen")
    @Ignore
    var airAndPollen: List<AirAndPollenBean>? = p.createTypedArrayList(AirAndPollenBean.CREATOR)

    /**
     * Returns null for a null or empty list; otherwise returns the first entry named
     * AIR_AND_POLLEN_AQ, or null if there is none.
     */
    val airQuality: AirAndPollenBean?
        get() {
            // The null check must come first, because getAirBeanByKey dereferences the list with
            // !!.
            return if (airAndPollen != null && airAndPollen!!.isNotEmpty()) {
                getAirBeanByKey(AIR_AND_POLLEN_AQ)
            } else {
                null
            }
        }

    /**
     * Same lookup as airQuality, keyed on AIR_AND_POLLEN_UVINDEX.
     */
    val uvIndex: AirAndPollenBean?
        get() {
            return if (airAndPollen != null && airAndPollen!!.isNotEmpty()) {
                getAirBeanByKey(AIR_AND_POLLEN_UVINDEX)
            } else {
                null
            }
        }

    /**
     * Move cursor to time 00:00:00 for same local date. If time was invalid, return epochDate
     */
    val dateTimeForZore: Long
        get() {
            // Finds the first 'T' (either case), then the first '-' after it, or else the first
            // '+'; with no 'T', or with no offset sign after it, the range check fails and the
            // unadjusted millis are returned.
            if (date != null) {
                val index = date!!.indexOf("T", startIndex = 0, ignoreCase = true)
                var endIndex = date!!.indexOf("-", startIndex = index)
                if (endIndex == -1) {
                    endIndex = date!!.indexOf("+", startIndex = index)
                }
                // The time must lie strictly between the 'T' and the offset sign, and the 'T' must
                // not be the first character.
                if (index in 1 until endIndex && index > 0) {
                    // The time text must have exactly three colon-separated parts; for example,
                    // "07:30" alone falls back to epochDateMillis.
                    val timeString = date!!.substring(index + 1, endIndex)
                    val date0 = timeString.split(":")
                    if (date0.size == 3) {
                        // Subtracts the time of day from the epoch millis. For a time part of
                        // "07:30:00" and epochDate 90000, the result is 90,000,000 − (25,200,000 +
                        // 1,800,000) = 63,000,000. A part that is not an integer, such as "00.5",
                        // makes toLong throw NumberFormatException.
                        val epochDate = epochDateMillis - (TimeUnit.HOURS.toMillis(date0[0].toLong()) + TimeUnit.MINUTES.toMillis(
                            date0[1].toLong()
                        ) + TimeUnit.SECONDS.toMillis(date0[2].toLong()))
                        return epochDate
                    }
                }

            }
            return epochDateMillis
        }

    /**
     * Converts the stored seconds to milliseconds, e.g. 90000 gives 90,000,000.
     */
    val epochDateMillis: Long
        get() = epochDate * 1000

    /**
     * Rounds to the nearest whole degree but keeps the Float type, e.g. 21.5 gives 22.0;
     * roundToInt throws on NaN.
     */
    val realFeelTempMaxC: Float
        get() = realFeelTemperature!!.maxTempC.roundToInt().toFloat()

    val realFeelTempMinC: Float
        get() = realFeelTemperature!!.minTempC.roundToInt().toFloat()

    val realFeelTempMaxF: Float
        get() = realFeelTemperature!!.maxTempF.roundToInt().toFloat()

    val realFeelTempMinF: Float
        get() = realFeelTemperature!!.minTempF.roundToInt().toFloat()

    /**
     * Same rounding as the real-feel getters, but these return Int.
     */
    val tempMaxC: Int
        get() = temperature!!.maxTempC.roundToInt()

    val tempMinC: Int
        get() = temperature!!.minTempC.roundToInt()

    val tempMaxF: Int
        get() = temperature!!.maxTempF.roundToInt()

    val tempMinF: Int
        get() = temperature!!.minTempF.roundToInt()

    /**
     * The numeric icon code as text, e.g. 7 gives "7".
     */
    val dayIcon: String
        get() = day.getIcon();

    val nightIcon: String
        get() = night.getIcon()

    /**
     * An empty string stands in for a missing phrase, so callers never get null.
     */
    val dayDesc: String
        get() = day.iconPhrase ?: ""

    val nightDesc: String
        get() = night.iconPhrase ?: ""

    /**
     * Taken from the day half only; the night probability is not considered.
     */
    val precipitationProbability: Int
        get() = day.precipitationProbability

    /**
     * A linear scan that returns the first entry whose name equals key, or null. It throws if
     * airAndPollen is null, so callers check first.
     */
    private fun getAirBeanByKey(key: String?): AirAndPollenBean? {
        for (bean in airAndPollen!!) {
            if (bean.name == key) {
                return bean
            }
        }
        return null
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The label reads DailyForecastBean; a null airAndPollen prints as "null", because
     * contentToString accepts a null array.
     */
    override fun toString(): String {
        return "DailyForecastBean{" +
                "date='" + date + '\'' +
                ", epochDate=" + epochDate +
                ", sun=" + sun +
                ", moon=" + moon +
                ", temperature=" + temperature +
                ", realFeelTemperature=" + realFeelTemperature +
                ", realFeelTemperatureShade=" + realFeelTemperatureShade +
                ", hoursOfSun=" + hoursOfSun +
                ", degreeDaySummary=" + degreeDaySummary +
                ", dayWeather=" + day +
                ", nightWeather=" + night +
                ", airAndPollen=" + airAndPollen?.toTypedArray().contentToString() +
                '}'
    }

    /**
     * The write order must match the order in which the constructor's field initializers read.
     * Moving a field on only one side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeLong(epochDate)
        dest.writeParcelable(sun, flags)
        dest.writeParcelable(moon, flags)
        dest.writeParcelable(temperature, flags)
        dest.writeParcelable(realFeelTemperature, flags)
        dest.writeParcelable(realFeelTemperatureShade, flags)
        dest.writeFloat(hoursOfSun)
        dest.writeParcelable(degreeDaySummary, flags)
        dest.writeParcelable(day, flags)
        dest.writeParcelable(night, flags)
        dest.writeTypedList(airAndPollen)
    }

    /**
     * Sun or moon rise and set, as text and as epoch seconds, plus moon phase and age.
     */
    class RiseSetBean private constructor(p: Parcel) : Parcelable {
        @SerializedName("Rise")
        var rise: String? = p.readString()

        @SerializedName("EpochRise")
        private var epochRise = p.readLong()

        @SerializedName("Set")
        var set: String? = p.readString()

        @SerializedName("EpochSet")
        private var epochSet: Long = p.readLong()

        @SerializedName("Phase")
        var moonPhase: String? = p.readString()

        @SerializedName("Age")
        var moonAge: Int = p.readInt()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * moonPhase and moonAge are left out of this text.
         */
        override fun toString(): String {
            return "RiseSetBean{" +
                    "rise='" + rise + '\'' +
                    ", epochRise=" + epochRise +
                    ", set='" + set + '\'' +
                    ", epochSet=" + epochSet +
                    '}'
        }

        fun getEpochRise(): Long {
            return epochRise
        }

        /**
         * Epoch seconds times 1000, like epochDateMillis.
         */
        val epochRiseMillies: Long
            get() = epochRise * 1000

        /**
         * Takes an Int and widens it to the Long field, so values beyond Int range can only be set
         * through the Parcel or JSON.
         */
        fun setEpochRise(epochRise: Int) {
            this.epochRise = epochRise.toLong()
        }

        fun getEpochSet(): Long {
            return epochSet
        }

        fun setEpochSet(epochSet: Int) {
            this.epochSet = epochSet.toLong()
        }

        val epochSetMillies: Long
            get() = epochSet * 1000

        /**
         * Mirrors the constructor's read order: rise, epochRise, set, epochSet, moonPhase,
         * moonAge.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(rise)
            dest.writeLong(epochRise)
            dest.writeString(set)
            dest.writeLong(epochSet)
            dest.writeString(moonPhase)
            dest.writeInt(moonAge)
        }

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcel looks up by
         * reflection when it reads this type through readParcelable.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RiseSetBean> = object : Parcelable.Creator<RiseSetBean> {
                override fun createFromParcel(p: Parcel): RiseSetBean {
                    return RiseSetBean(p)
                }

                override fun newArray(size: Int): Array<RiseSetBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Minimum and maximum temperatures, each kept as a value with a numeric unit code.
     */
    class TemperatureBean private constructor(p: Parcel) : Parcelable {
        @SerializedName("Minimum")
        var minimum: UnitValueBean? = p.readParcelable(UnitValueBean::class.java.classLoader)
        /**
         * Returns the stored value when unitType is 17; otherwise it converts minTempF. minTempC
         * and minTempF call each other, so the chain ends only at the getter whose code matches. A
         * null minimum gives 0, and a null value makes !! throw.
         */
        val minTempC: Float
            get() {
                return if (minimum != null) {
                    return if (minimum!!.unitType == 17) {
                        minimum!!.value!!.toFloat()
                    } else {
                        Units.fahrenheitToCelsius(minTempF)
                    }
                } else {
                    0F
                }
            }

        /**
         * Returns the stored value when unitType is 18; otherwise it converts minTempC. A null
         * minimum gives 0.
         */
        val minTempF: Float
            get() {
                return if (minimum != null) {
                    return if (minimum!!.unitType == 18) {
                        minimum!!.value!!.toFloat()
                    } else {
                        Units.celsiusToFahrenheit(minTempC)
                    }
                } else {
                    0F
                }
            }

        @SerializedName("Maximum")
        var maximum: UnitValueBean? = p.readParcelable(UnitValueBean::class.java.classLoader)
        /**
         * Same scheme as minTempF, applied to maximum.
         */
        val maxTempF: Float
            get() {
                return if (maximum != null) {
                    return if (maximum!!.unitType == 18) {
                        maximum!!.value!!.toFloat()
                    } else {
                        Units.celsiusToFahrenheit(maxTempC)
                    }
                } else {
                    0F
                }
            }

        /**
         * Same scheme as minTempC, applied to maximum; the result feeds tempMaxC and
         * realFeelTempMaxC after rounding.
         */
        val maxTempC: Float
            get() {
                return if (maximum != null) {
                    return if (maximum!!.unitType == 17) {
                        maximum!!.value!!.toFloat()
                    } else {
                        Units.fahrenheitToCelsius(maxTempF)
                    }
                } else {
                    0F
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "TemperatureBean{" +
                    "minimum=" + minimum +
                    ", maximum=" + maximum +
                    '}'
        }

        /**
         * Writes minimum, then maximum, matching the constructor's reads.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(minimum, flags)
            dest.writeParcelable(maximum, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TemperatureBean> = object : Parcelable.Creator<TemperatureBean> {
                override fun createFromParcel(p: Parcel): TemperatureBean {
                    return TemperatureBean(p)
                }

                override fun newArray(size: Int): Array<TemperatureBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Heating and cooling degree-day values; either may be null.
     */
    class DegreeDaySummaryBean private constructor(p: Parcel) : Parcelable {
        @SerializedName("Heating")
        var heating: UnitValueBean? = p.readParcelable(UnitValueBean::class.java.classLoader)

        @SerializedName("Cooling")
        var cooling: UnitValueBean? = p.readParcelable(UnitValueBean::class.java.classLoader)

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "DegreeDaySummaryBean{" +
                    "heating=" + heating +
                    ", cooling=" + cooling +
                    '}'
        }

        /**
         * The order matches the constructor: heating, then cooling.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(heating, flags)
            dest.writeParcelable(cooling, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DegreeDaySummaryBean> = object : Parcelable.Creator<DegreeDaySummaryBean> {
                override fun createFromParcel(p: Parcel): DegreeDaySummaryBean {
                    return DegreeDaySummaryBean(p)
                }

                override fun newArray(size: Int): Array<DegreeDaySummaryBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Conditions for one half of the day: icon, phrases, probabilities, wind, amounts, hours and
     * cloud cover.
     */
    class DayBean private constructor(p: Parcel) : Parcelable {
        @SerializedName("Icon")
        var icon: Int = p.readInt()
        fun getIcon(): String{
            return icon.toString();
        }

        @SerializedName("IconPhrase")
        var iconPhrase: String? = p.readString()

        @SerializedName("ShortPhrase")
        var shortPhrase: String? = p.readString()

        @SerializedName("LongPhrase")
        var longPhrase: String? = p.readString()

        @SerializedName("PrecipitationProbability")
        var precipitationProbability: Int = p.readInt()

        @SerializedName("ThunderstormProbability")
        var thunderstormProbability: Int = p.readInt()

        @SerializedName("RainProbability")
        var rainProbability: Int = p.readInt()

        @SerializedName("SnowProbability")
        var snowProbability: Int = p.readInt()

        @SerializedName("IceProbability")
        var iceProbability: Int = p.readInt()

        /**
         * Declared as WindUnitsBean but read using WindBean's class loader; the init block below
         * assigns it.
         */
        @SerializedName("Wind")
        @Embedded(prefix = "wind_")
        lateinit var wind: WindUnitsBean

        /**
         * Init blocks run together with property initializers in textual order, so wind is read
         * after iceProbability and before windGust, which keeps the Parcel order.
         */
        init {
            wind = p.readParcelable(WindBean::class.java.classLoader)!!
        }

        @SerializedName("WindGust")
        @Embedded(prefix = "wg_")
        lateinit var windGust: WindUnitsBean

        init {
            windGust = p.readParcelable(WindBean::class.java.classLoader)!!
        }

        /**
         * Each embedded amount gets its own prefix so its columns don't collide with the others in
         * the same Room row.
         */
        @SerializedName("TotalLiquid")
        @Embedded(prefix = "tl_")
        var totalLiquid: UnitValueBean? = p.readParcelable(UnitValueBean::class.java.classLoader)

        @SerializedName("Rain")
        @Embedded(prefix = "rain_")
        var rain: UnitValueBean? = p.readParcelable(UnitValueBean::class.java.classLoader)

        @SerializedName("Snow")
        @Embedded(prefix = "snow_")
        var snow: UnitValueBean? = p.readParcelable(UnitValueBean::class.java.classLoader)

        @SerializedName("Ice")
        @Embedded(prefix = "ice_")
        var ice: UnitValueBean? = p.readParcelable(UnitValueBean::class.java.classLoader)

        @SerializedName("HoursOfPrecipitation")
        var hoursOfPrecipitation: Float = p.readFloat()

        @SerializedName("HoursOfRain")
        var hoursOfRain: Float = p.readFloat()

        @SerializedName("HoursOfSnow")
        var hoursOfSnow: Float = p.readFloat()

        @SerializedName("HoursOfIce")
        var hoursOfIce: Float = p.readFloat()

        @SerializedName("CloudCover")
        var cloudCover: Int = p.readInt()
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "DayBean{" +
                    "icon=" + icon +
                    ", iconPhrase='" + iconPhrase + '\'' +
                    ", shortPhrase='" + shortPhrase + '\'' +
                    ", longPhrase='" + longPhrase + '\'' +
                    ", precipitationProbability=" + precipitationProbability +
                    ", thunderstormProbability=" + thunderstormProbability +
                    ", rainProbability=" + rainProbability +
                    ", snowProbability=" + snowProbability +
                    ", iceProbability=" + iceProbability +
                    ", Wind=" + wind +
                    ", WindGust=" + windGust +
                    ", totalLiquid=" + totalLiquid +
                    ", rain=" + rain +
                    ", snow=" + snow +
                    ", ice=" + ice +
                    ", hoursOfPrecipitation=" + hoursOfPrecipitation +
                    ", hoursOfRain=" + hoursOfRain +
                    ", hoursOfSnow=" + hoursOfSnow +
                    ", hoursOfIce=" + hoursOfIce +
                    ", cloudCover=" + cloudCover +
                    '}'
        }

        /**
         * The order must match the DayBean reads, including the wind and windGust positions taken
         * by the init blocks.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(icon)
            dest.writeString(iconPhrase)
            dest.writeString(shortPhrase)
            dest.writeString(longPhrase)
            dest.writeInt(precipitationProbability)
            dest.writeInt(thunderstormProbability)
            dest.writeInt(rainProbability)
            dest.writeInt(snowProbability)
            dest.writeInt(iceProbability)
            dest.writeParcelable(wind, flags)
            dest.writeParcelable(windGust, flags)
            dest.writeParcelable(totalLiquid, flags)
            dest.writeParcelable(rain, flags)
            dest.writeParcelable(snow, flags)
            dest.writeParcelable(ice, flags)
            dest.writeFloat(hoursOfPrecipitation)
            dest.writeFloat(hoursOfRain)
            dest.writeFloat(hoursOfSnow)
            dest.writeFloat(hoursOfIce)
            dest.writeInt(cloudCover)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DayBean> = object : Parcelable.Creator<DayBean> {
                override fun createFromParcel(p: Parcel): DayBean {
                    return DayBean(p)
                }

                override fun newArray(size: Int): Array<DayBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One named air or pollen reading; name is matched against the companion's key constants.
     */
    class AirAndPollenBean private constructor(p: Parcel) : Parcelable {
        @SerializedName("Name")
        var name: String? = p.readString()

        @SerializedName("Value")
        var value: Int = p.readInt()

        @SerializedName("Category")
        var category: String? = p.readString()

        @SerializedName("CategoryValue")
        var categoryValue: Int = p.readInt()

        /**
         * May be null; it is still written and read as a string slot, so the Parcel layout stays
         * fixed.
         */
        @SerializedName("Type")
        @Nullable
        var type: String? = p.readString()

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "AirAndPollenBean{" +
                    "name='" + name + '\'' +
                    ", value=" + value +
                    ", category='" + category + '\'' +
                    ", categoryValue=" + categoryValue +
                    ", type='" + type + '\'' +
                    '}'
        }

        /**
         * Writes name, value, category, categoryValue, type, in the same order as the reads above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeInt(value)
            dest.writeString(category)
            dest.writeInt(categoryValue)
            dest.writeString(type)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AirAndPollenBean> = object : Parcelable.Creator<AirAndPollenBean> {
                override fun createFromParcel(p: Parcel): AirAndPollenBean {
                    return AirAndPollenBean(p)
                }

                override fun newArray(size: Int): Array<AirAndPollenBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Names compared with AirAndPollenBean.name; airQuality and uvIndex use the first two.
     */
    companion object {
        const val AIR_AND_POLLEN_AQ = "AirQuality"
        const val AIR_AND_POLLEN_UVINDEX = "UVIndex"
        const val AIR_AND_POLLEN_GRASS = "Grass"
        const val AIR_AND_POLLEN_MOLD = "Mold"
        const val AIR_AND_POLLEN_RAGWEED = "Ragweed"
        const val AIR_AND_POLLEN_TREE = "Tree"

        /**
         * Builds an instance by reading the Parcel through the private constructor; newArray
         * supplies arrays of nulls for Parcel array reads.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DailyForecastItemBean> = object : Parcelable.Creator<DailyForecastItemBean> {
            override fun createFromParcel(p: Parcel): DailyForecastItemBean {
                return DailyForecastItemBean(p)
            }

            override fun newArray(size: Int): Array<DailyForecastItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
