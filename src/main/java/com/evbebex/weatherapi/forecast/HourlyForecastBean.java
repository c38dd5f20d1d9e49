package com.evbebex.weatherapi.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.Units;
import com.evbebex.weatherapi.WindUnitsBean;

import kotlin.Metadata;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\t\n\u0002\b\u0016\n\u0002\u0010\u000b\n\u0002\b\u0015\n\u0002\u0010\u0007\n\u0002\b*\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u0002\n\u0002\b\u0004\b\u0007\u0018\0 \u0082\u00012\u00020\u0001:\u0002\u0082\u0001B\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002B\u000f\b\u0012\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010|\u001a\u00020\rH\u0016J\b\u0010}\u001a\u00020\u0013H\u0016J\u001a\u0010~\u001a\u00020\u007f2\u0007\u0010\u0080\u0001\u001a\u00020\u00042\u0007\u0010\u0081\u0001\u001a\u00020\rH\u0016R \u0010\u0006\u001a\u0004\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001e\u0010\f\u001a\u00020\r8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0012\u001a\u00020\u00138\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u001e\u0010\u0018\u001a\u00020\u00078\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\t\"\u0004\b\u001a\u0010\u000bR\u0011\u0010\u001b\u001a\u00020\u001c8F\u00a2\u0006\u0006\u001a\u0004\b\u001d\u0010\u001eR\u001e\u0010\u001f\u001a\u00020\u001c8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010\u001e\"\u0004\b!\u0010\"R\u001a\u0010#\u001a\u00020\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b$\u0010\u000f\"\u0004\b%\u0010\u0011R\u001e\u0010&\u001a\u00020\r8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b'\u0010\u000f\"\u0004\b(\u0010\u0011R \u0010)\u001a\u0004\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b*\u0010\t\"\u0004\b+\u0010\u000bR\u001e\u0010,\u001a\u00020\r8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b-\u0010\u000f\"\u0004\b.\u0010\u0011R\u001e\u0010/\u001a\u00020\u00138\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b0\u0010\u0015\"\u0004\b1\u0010\u0017R\u001e\u00102\u001a\u0002038\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b2\u00104\"\u0004\b5\u00106R\u001a\u00107\u001a\u000203X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b7\u00104\"\u0004\b8\u00106R\u001a\u00109\u001a\u00020\u0013X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b:\u0010\u0015\"\u0004\b;\u0010\u0017R\u001a\u0010<\u001a\u00020\u0013X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b=\u0010\u0015\"\u0004\b>\u0010\u0017R\u001e\u0010?\u001a\u00020\r8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b@\u0010\u000f\"\u0004\bA\u0010\u0011R \u0010B\u001a\u0004\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bC\u0010\t\"\u0004\bD\u0010\u000bR\u001e\u0010E\u001a\u00020\r8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bF\u0010\u000f\"\u0004\bG\u0010\u0011R\u0011\u0010H\u001a\u00020I8F\u00a2\u0006\u0006\u001a\u0004\bJ\u0010KR\u0011\u0010L\u001a\u00020I8F\u00a2\u0006\u0006\u001a\u0004\bM\u0010KR \u0010N\u001a\u0004\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bO\u0010\t\"\u0004\bP\u0010\u000bR\u001e\u0010Q\u001a\u00020\r8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bR\u0010\u000f\"\u0004\bS\u0010\u0011R \u0010T\u001a\u0004\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bU\u0010\t\"\u0004\bV\u0010\u000bR\u001e\u0010W\u001a\u00020\r8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bX\u0010\u000f\"\u0004\bY\u0010\u0011R\u0011\u0010Z\u001a\u00020I8F\u00a2\u0006\u0006\u001a\u0004\b[\u0010KR\u0011\u0010\\\u001a\u00020I8F\u00a2\u0006\u0006\u001a\u0004\b]\u0010KR \u0010^\u001a\u0004\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b_\u0010\t\"\u0004\b`\u0010\u000bR \u0010a\u001a\u0004\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bb\u0010\t\"\u0004\bc\u0010\u000bR\u001e\u0010d\u001a\u00020\r8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\be\u0010\u000f\"\u0004\bf\u0010\u0011R \u0010g\u001a\u0004\u0018\u00010\u00138\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bh\u0010\u0015\"\u0004\bi\u0010\u0017R\u001e\u0010j\u001a\u00020\u00078\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\bk\u0010\t\"\u0004\bl\u0010\u000bR\u001e\u0010m\u001a\u00020\u00138\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\bn\u0010\u0015\"\u0004\bo\u0010\u0017R \u0010p\u001a\u0004\u0018\u00010\u00078\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bq\u0010\t\"\u0004\br\u0010\u000bR\u001e\u0010s\u001a\u00020t8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\bu\u0010v\"\u0004\bw\u0010xR\u001e\u0010y\u001a\u00020t8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\bz\u0010v\"\u0004\b{\u0010x\u00a8\u0006\u0083\u0001"},
        d2 = {"Lcom/evbebex/weatherapi/forecast/HourlyForecastBean;", "Landroid/os/Parcelable;", "()V", "in", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "ceiling", "Lcom/evbebex/weatherapi/UnitValueBean;", "getCeiling", "()Lcom/evbebex/weatherapi/UnitValueBean;", "setCeiling", "(Lcom/evbebex/weatherapi/UnitValueBean;)V", "cloudCover", "", "getCloudCover", "()I", "setCloudCover", "(I)V", "dateTime", "", "getDateTime", "()Ljava/lang/String;", "setDateTime", "(Ljava/lang/String;)V", "dewPoint", "getDewPoint", "setDewPoint", "epochDateMillies", "", "getEpochDateMillies", "()J", "epochDateTime", "getEpochDateTime", "setEpochDateTime", "(J)V", "groupNum", "getGroupNum", "setGroupNum", "hourlyPosition", "getHourlyPosition", "setHourlyPosition", "ice", "getIce", "setIce", "iceProbability", "getIceProbability", "setIceProbability", "iconPhrase", "getIconPhrase", "setIconPhrase", "isDaylight", "", "()Z", "setDaylight", "(Z)V", "isDetail", "setDetail", "language", "getLanguage", "setLanguage", "locationKey", "getLocationKey", "setLocationKey", "precipitationProbability", "getPrecipitationProbability", "setPrecipitationProbability", "rain", "getRain", "setRain", "rainProbability", "getRainProbability", "setRainProbability", "realFeelTempC", "", "getRealFeelTempC", "()F", "realFeelTempF", "getRealFeelTempF", "realFeelTemperature", "getRealFeelTemperature", "setRealFeelTemperature", "relativeHumidity", "getRelativeHumidity", "setRelativeHumidity", "snow", "getSnow", "setSnow", "snowProbability", "getSnowProbability", "setSnowProbability", "tempC", "getTempC", "tempF", "getTempF", "temperature", "getTemperature", "setTemperature", "totalLiquid", "getTotalLiquid", "setTotalLiquid", "uvIndex", "getUvIndex", "setUvIndex", "uvIndexText", "getUvIndexText", "setUvIndexText", "visibility", "getVisibility", "setVisibility", "weatherIcon", "getWeatherIcon", "setWeatherIcon", "wetBulbTemperature", "getWetBulbTemperature", "setWetBulbTemperature", "wind", "Lcom/evbebex/weatherapi/WindUnitsBean;", "getWind", "()Lcom/evbebex/weatherapi/WindUnitsBean;", "setWind", "(Lcom/evbebex/weatherapi/WindUnitsBean;)V", "windGust", "getWindGust", "setWindGust", "describeContents", "toString", "writeToParcel", "", "dest", "flags", "Companion", "weatherapi_release"},
        k = 1,
        mv = {1, 1, 15}
)
@Entity(
        primaryKeys = {"locationKey", "language", "position", "groupNum"},
        tableName = "HourlyTable"
)
public final class HourlyForecastBean implements Parcelable {
   @Ignore
   @NotNull
   public static final transient String HOURLY_TABLE = "HourlyTable";
   public static final Companion Companion = new Companion(null);
   @JvmField
   @NotNull
   public static final Creator<HourlyForecastBean> CREATOR = new Creator<HourlyForecastBean>() {
      @NotNull
      public HourlyForecastBean createFromParcel(@NotNull Parcel source) {
         Intrinsics.checkParameterIsNotNull(source, "source");
         return new HourlyForecastBean(source, null);
      }

      @NotNull
      public HourlyForecastBean[] newArray(int size) {
         return new HourlyForecastBean[size];
      }
   };
   private boolean isDetail;
   @ColumnInfo(
      name = "position"
   )
   private transient int hourlyPosition;
   @NotNull
   public String locationKey;
   @NotNull
   public String language;
   private int groupNum;
   @SerializedName("DateTime")
   @NotNull
   public String dateTime;
   @SerializedName("EpochDateTime")
   private long epochDateTime;
   @SerializedName("WeatherIcon")
   @NotNull
   public String weatherIcon;
   @SerializedName("IconPhrase")
   @NotNull
   public String iconPhrase;
   @SerializedName("IsDaylight")
   private boolean isDaylight;
   @SerializedName("RelativeHumidity")
   private int relativeHumidity;
   @SerializedName("UVIndex")
   private int uvIndex;
   @SerializedName("UVIndexText")
   @Nullable
   private String uvIndexText;
   @SerializedName("PrecipitationProbability")
   private int precipitationProbability;
   @SerializedName("RainProbability")
   private int rainProbability;
   @SerializedName("SnowProbability")
   private int snowProbability;
   @SerializedName("IceProbability")
   private int iceProbability;
   @SerializedName("CloudCover")
   private int cloudCover;
   @SerializedName("Temperature")
   @Embedded(
      prefix = "temp_"
   )
   @Nullable
   private UnitValueBean temperature;
   @SerializedName("RealFeelTemperature")
   @Embedded(
      prefix = "rtemp_"
   )
   @Nullable
   private UnitValueBean realFeelTemperature;
   @SerializedName("WetBulbTemperature")
   @Embedded(
      prefix = "wbt_"
   )
   @Nullable
   private UnitValueBean wetBulbTemperature;
   @SerializedName("DewPoint")
   @Embedded(
      prefix = "dp_"
   )
   @NotNull
   public UnitValueBean dewPoint;
   @SerializedName("Wind")
   @Embedded(
      prefix = "wind_"
   )
   @NotNull
   public WindUnitsBean wind;
   @SerializedName("WindGust")
   @Embedded(
      prefix = "wg_"
   )
   @NotNull
   public WindUnitsBean windGust;
   @SerializedName("Visibility")
   @Embedded(
      prefix = "visibility_"
   )
   @NotNull
   public UnitValueBean visibility;
   @SerializedName("Ceiling")
   @Embedded(
      prefix = "ceiling_"
   )
   @Nullable
   private UnitValueBean ceiling;
   @SerializedName("Rain")
   @Embedded(
      prefix = "rain_"
   )
   @Nullable
   private UnitValueBean rain;
   @SerializedName("Snow")
   @Embedded(
      prefix = "snow_"
   )
   @Nullable
   private UnitValueBean snow;
   @SerializedName("Ice")
   @Embedded(
      prefix = "ice_"
   )
   @Nullable
   private UnitValueBean ice;
   @SerializedName("TotalLiquid")
   @Embedded(
      prefix = "liquid_"
   )
   @Nullable
   private UnitValueBean totalLiquid;

   @NotNull
   public final String getDateTime() {
      String value = this.dateTime;
      if (value == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dateTime");
      }

      return value;
   }

   public final void setDateTime(@NotNull String dateTime) {
      Intrinsics.checkParameterIsNotNull(dateTime, "<set-?>");
      this.dateTime = dateTime;
   }

   public final long getEpochDateTime() {
      return this.epochDateTime;
   }

   public final void setEpochDateTime(long epochDateTime) {
      this.epochDateTime = epochDateTime;
   }

   public final long getEpochDateMillies() {
      return this.epochDateTime * (long)1000;
   }

   @NotNull
   public final String getWeatherIcon() {
      String value = this.weatherIcon;
      if (value == null) {
         Intrinsics.throwUninitializedPropertyAccessException("weatherIcon");
      }

      return value;
   }

   public final void setWeatherIcon(@NotNull String weatherIcon) {
      Intrinsics.checkParameterIsNotNull(weatherIcon, "<set-?>");
      this.weatherIcon = weatherIcon;
   }

   @NotNull
   public final String getIconPhrase() {
      String value = this.iconPhrase;
      if (value == null) {
         Intrinsics.throwUninitializedPropertyAccessException("iconPhrase");
      }

      return value;
   }

   public final void setIconPhrase(@NotNull String iconPhrase) {
      Intrinsics.checkParameterIsNotNull(iconPhrase, "<set-?>");
      this.iconPhrase = iconPhrase;
   }

   public final boolean isDaylight() {
      return this.isDaylight;
   }

   public final void setDaylight(boolean isDaylight) {
      this.isDaylight = isDaylight;
   }

   public final int getRelativeHumidity() {
      return this.relativeHumidity;
   }

   public final void setRelativeHumidity(int relativeHumidity) {
      this.relativeHumidity = relativeHumidity;
   }

   public final int getUvIndex() {
      return this.uvIndex;
   }

   public final void setUvIndex(int uvIndex) {
      this.uvIndex = uvIndex;
   }

   @Nullable
   public final String getUvIndexText() {
      return this.uvIndexText;
   }

   public final void setUvIndexText(@Nullable String uvIndexText) {
      this.uvIndexText = uvIndexText;
   }

   public final int getPrecipitationProbability() {
      return this.precipitationProbability;
   }

   public final void setPrecipitationProbability(int precipitationProbability) {
      this.precipitationProbability = precipitationProbability;
   }

   public final int getRainProbability() {
      return this.rainProbability;
   }

   public final void setRainProbability(int rainProbability) {
      this.rainProbability = rainProbability;
   }

   public final int getSnowProbability() {
      return this.snowProbability;
   }

   public final void setSnowProbability(int snowProbability) {
      this.snowProbability = snowProbability;
   }

   public final int getIceProbability() {
      return this.iceProbability;
   }

   public final void setIceProbability(int iceProbability) {
      this.iceProbability = iceProbability;
   }

   public final int getCloudCover() {
      return this.cloudCover;
   }

   public final void setCloudCover(int cloudCover) {
      this.cloudCover = cloudCover;
   }

   @Nullable
   public final UnitValueBean getTemperature() {
      return this.temperature;
   }

   public final void setTemperature(@Nullable UnitValueBean temperature) {
      this.temperature = temperature;
   }

   // Unit type 18 holds Fahrenheit; any other unit is converted from the Celsius value.
   public final float getTempF() {
      Float value;
      if (this.temperature != null) {
         UnitValueBean temperature = this.temperature;
         if (temperature == null) {
            Intrinsics.throwNpe();
         }

         if (temperature.getUnitType() == 18) {
            UnitValueBean current = this.temperature;
            if (current == null) {
               Intrinsics.throwNpe();
            }

            value = Float.valueOf(current.getValue());
         } else {
            value = Units.INSTANCE.celsiusToFahrenheit(this.getTempC());
         }

         Intrinsics.checkExpressionValueIsNotNull(value, "if (temperature!!.unitTy…heit(tempC)\n            }");
      } else {
         value = 0.0F;
      }

      return value;
   }

   // Unit type 17 holds Celsius; any other unit is converted from the Fahrenheit value.
   public final float getTempC() {
      Float value;
      if (this.temperature != null) {
         UnitValueBean temperature = this.temperature;
         if (temperature == null) {
            Intrinsics.throwNpe();
         }

         if (temperature.getUnitType() == 17) {
            UnitValueBean current = this.temperature;
            if (current == null) {
               Intrinsics.throwNpe();
            }

            value = Float.valueOf(current.getValue());
         } else {
            value = Units.INSTANCE.fahrenheitToCelsius(this.getTempF());
         }

         Intrinsics.checkExpressionValueIsNotNull(value, "if (temperature!!.unitTy…sius(tempF)\n            }");
      } else {
         value = 0.0F;
      }

      return value;
   }

   @Nullable
   public final UnitValueBean getRealFeelTemperature() {
      return this.realFeelTemperature;
   }

   public final void setRealFeelTemperature(@Nullable UnitValueBean realFeelTemperature) {
      this.realFeelTemperature = realFeelTemperature;
   }

   public final float getRealFeelTempF() {
      Float value;
      if (this.realFeelTemperature != null) {
         UnitValueBean realFeelTemperature = this.realFeelTemperature;
         if (realFeelTemperature == null) {
            Intrinsics.throwNpe();
         }

         if (realFeelTemperature.getUnitType() == 18) {
            UnitValueBean current = this.realFeelTemperature;
            if (current == null) {
               Intrinsics.throwNpe();
            }

            value = Float.valueOf(current.getValue());
         } else {
            value = Units.INSTANCE.celsiusToFahrenheit(this.getRealFeelTempC());
         }

         Intrinsics.checkExpressionValueIsNotNull(value, "if (realFeelTemperature!…lFeelTempC)\n            }");
      } else {
         value = 0.0F;
      }

      return value;
   }

   public final float getRealFeelTempC() {
      Float value;
      if (this.realFeelTemperature != null) {
         UnitValueBean realFeelTemperature = this.realFeelTemperature;
         if (realFeelTemperature == null) {
            Intrinsics.throwNpe();
         }

         if (realFeelTemperature.getUnitType() == 17) {
            UnitValueBean current = this.realFeelTemperature;
            if (current == null) {
               Intrinsics.throwNpe();
            }

            value = Float.valueOf(current.getValue());
         } else {
            value = Units.INSTANCE.fahrenheitToCelsius(this.getRealFeelTempF());
         }

         Intrinsics.checkExpressionValueIsNotNull(value, "if (realFeelTemperature!…lFeelTempF)\n            }");
      } else {
         value = 0.0F;
      }

      return value;
   }

   @Nullable
   public final UnitValueBean getWetBulbTemperature() {
      return this.wetBulbTemperature;
   }

   public final void setWetBulbTemperature(@Nullable UnitValueBean wetBulbTemperature) {
      this.wetBulbTemperature = wetBulbTemperature;
   }

   @NotNull
   public final UnitValueBean getDewPoint() {
      UnitValueBean value = this.dewPoint;
      if (value == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dewPoint");
      }

      return value;
   }

   public final void setDewPoint(@NotNull UnitValueBean dewPoint) {
      Intrinsics.checkParameterIsNotNull(dewPoint, "<set-?>");
      this.dewPoint = dewPoint;
   }

   @NotNull
   public final WindUnitsBean getWind() {
      WindUnitsBean value = this.wind;
      if (value == null) {
         Intrinsics.throwUninitializedPropertyAccessException("wind");
      }

      return value;
   }

   public final void setWind(@NotNull WindUnitsBean wind) {
      Intrinsics.checkParameterIsNotNull(wind, "<set-?>");
      this.wind = wind;
   }

   @NotNull
   public final WindUnitsBean getWindGust() {
      WindUnitsBean value = this.windGust;
      if (value == null) {
         Intrinsics.throwUninitializedPropertyAccessException("windGust");
      }

      return value;
   }

   public final void setWindGust(@NotNull WindUnitsBean windGust) {
      Intrinsics.checkParameterIsNotNull(windGust, "<set-?>");
      this.windGust = windGust;
   }

   @NotNull
   public final UnitValueBean getVisibility() {
      UnitValueBean value = this.visibility;
      if (value == null) {
         Intrinsics.throwUninitializedPropertyAccessException("visibility");
      }

      return value;
   }

   public final void setVisibility(@NotNull UnitValueBean visibility) {
      Intrinsics.checkParameterIsNotNull(visibility, "<set-?>");
      this.visibility = visibility;
   }

   @Nullable
   public final UnitValueBean getCeiling() {
      return this.ceiling;
   }

   public final void setCeiling(@Nullable UnitValueBean ceiling) {
      this.ceiling = ceiling;
   }

   @Nullable
   public final UnitValueBean getRain() {
      return this.rain;
   }

   public final void setRain(@Nullable UnitValueBean rain) {
      this.rain = rain;
   }

   @Nullable
   public final UnitValueBean getSnow() {
      return this.snow;
   }

   public final void setSnow(@Nullable UnitValueBean snow) {
      this.snow = snow;
   }

   @Nullable
   public final UnitValueBean getIce() {
      return this.ice;
   }

   public final void setIce(@Nullable UnitValueBean ice) {
      this.ice = ice;
   }

   @Nullable
   public final UnitValueBean getTotalLiquid() {
      return this.totalLiquid;
   }

   public final void setTotalLiquid(@Nullable UnitValueBean totalLiquid) {
      this.totalLiquid = totalLiquid;
   }

   @NotNull
   public final String getLanguage() {
      String value = this.language;
      if (value == null) {
         Intrinsics.throwUninitializedPropertyAccessException("language");
      }

      return value;
   }

   public final void setLanguage(@NotNull String language) {
      Intrinsics.checkParameterIsNotNull(language, "<set-?>");
      this.language = language;
   }

   public final int getHourlyPosition() {
      return this.hourlyPosition;
   }

   public final void setHourlyPosition(int hourlyPosition) {
      this.hourlyPosition = hourlyPosition;
   }

   @NotNull
   public final String getLocationKey() {
      String value = this.locationKey;
      if (value == null) {
         Intrinsics.throwUninitializedPropertyAccessException("locationKey");
      }

      return value;
   }

   public final void setLocationKey(@NotNull String locationKey) {
      Intrinsics.checkParameterIsNotNull(locationKey, "<set-?>");
      this.locationKey = locationKey;
   }

   public final int getGroupNum() {
      return this.groupNum;
   }

   public final void setGroupNum(int groupNum) {
      this.groupNum = groupNum;
   }

   public final boolean isDetail() {
      return this.isDetail;
   }

   public final void setDetail(boolean isDetail) {
      this.isDetail = isDetail;
   }

   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      StringBuilder start = builder.append("HourlyForecastModel{dateTime='");
      String text = this.dateTime;
      if (text == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dateTime");
      }

      builder = start.append(text).append('\'').append(", epochDateTime=").append(this.epochDateTime).append(", weatherIcon=");
      text = this.weatherIcon;
      if (text == null) {
         Intrinsics.throwUninitializedPropertyAccessException("weatherIcon");
      }

      builder = builder.append(text).append(", iconPhrase='");
      text = this.iconPhrase;
      if (text == null) {
         Intrinsics.throwUninitializedPropertyAccessException("iconPhrase");
      }

      builder = builder.append(text).append('\'').append(", isDaylight=").append(this.isDaylight).append(", relativeHumidity=").append(this.relativeHumidity).append(", uvIndex=").append(this.uvIndex).append(", uvIndexText='").append(this.uvIndexText).append('\'').append(", precipitationProbability=").append(this.precipitationProbability).append(", rainProbability=").append(this.rainProbability).append(", snowProbability=").append(this.snowProbability).append(", iceProbability=").append(this.iceProbability).append(", cloudCover=").append(this.cloudCover).append(", temperature=").append(this.temperature).append(", realFeelTemperature=").append(this.realFeelTemperature).append(", wetBulbTemperature=").append(this.wetBulbTemperature).append(", dewPoint=");
      UnitValueBean dewPoint = this.dewPoint;
      if (dewPoint == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dewPoint");
      }

      builder = builder.append(dewPoint).append(", wind=");
      WindUnitsBean wind = this.wind;
      if (wind == null) {
         Intrinsics.throwUninitializedPropertyAccessException("wind");
      }

      builder = builder.append(wind).append(", windGust=");
      WindUnitsBean windGust = this.windGust;
      if (windGust == null) {
         Intrinsics.throwUninitializedPropertyAccessException("windGust");
      }

      builder = builder.append(windGust).append(", visibility=");
      UnitValueBean visibility = this.visibility;
      if (visibility == null) {
         Intrinsics.throwUninitializedPropertyAccessException("visibility");
      }

      builder = builder.append(visibility).append(", ceiling=").append(this.ceiling).append(", rain=").append(this.rain).append(", snow=").append(this.snow).append(", ice=").append(this.ice).append('}');
      return builder.toString();
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(@NotNull Parcel dest, int flags) {
      Intrinsics.checkParameterIsNotNull(dest, "dest");
      String text = this.dateTime;
      if (text == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dateTime");
      }

      dest.writeString(text);
      dest.writeLong(this.epochDateTime);
      text = this.weatherIcon;
      if (text == null) {
         Intrinsics.throwUninitializedPropertyAccessException("weatherIcon");
      }

      dest.writeString(text);
      text = this.iconPhrase;
      if (text == null) {
         Intrinsics.throwUninitializedPropertyAccessException("iconPhrase");
      }

      dest.writeString(text);
      dest.writeByte((byte)(this.isDaylight ? 1 : 0));
      dest.writeInt(this.relativeHumidity);
      dest.writeInt(this.uvIndex);
      dest.writeString(this.uvIndexText);
      dest.writeInt(this.precipitationProbability);
      dest.writeInt(this.rainProbability);
      dest.writeInt(this.snowProbability);
      dest.writeInt(this.iceProbability);
      dest.writeInt(this.cloudCover);
      dest.writeParcelable(this.temperature, flags);
      dest.writeParcelable(this.realFeelTemperature, flags);
      dest.writeParcelable(this.wetBulbTemperature, flags);
      UnitValueBean dewPoint = this.dewPoint;
      if (dewPoint == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dewPoint");
      }

      dest.writeParcelable(dewPoint, flags);
      WindUnitsBean windBean = this.wind;
      if (windBean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("wind");
      }

      dest.writeParcelable(windBean, flags);
      windBean = this.windGust;
      if (windBean == null) {
         Intrinsics.throwUninitializedPropertyAccessException("windGust");
      }

      dest.writeParcelable(windBean, flags);
      UnitValueBean visibility = this.visibility;
      if (visibility == null) {
         Intrinsics.throwUninitializedPropertyAccessException("visibility");
      }

      dest.writeParcelable(visibility, flags);
      dest.writeParcelable(this.ceiling, flags);
      dest.writeParcelable(this.rain, flags);
      dest.writeParcelable(this.snow, flags);
      dest.writeParcelable(this.ice, flags);
      dest.writeParcelable(this.totalLiquid, flags);
   }

   public HourlyForecastBean() {
   }

   private HourlyForecastBean(Parcel in) {
      super();
      String text = in.readString();
      if (text == null) {
         Intrinsics.throwNpe();
      }

      this.dateTime = text;
      this.epochDateTime = in.readLong();
      text = in.readString();
      if (text == null) {
         Intrinsics.throwNpe();
      }

      this.weatherIcon = text;
      text = in.readString();
      if (text == null) {
         Intrinsics.throwNpe();
      }

      this.iconPhrase = text;
      this.isDaylight = in.readByte() != 0;
      this.relativeHumidity = in.readInt();
      this.uvIndex = in.readInt();
      this.uvIndexText = in.readString();
      this.precipitationProbability = in.readInt();
      this.rainProbability = in.readInt();
      this.snowProbability = in.readInt();
      this.iceProbability = in.readInt();
      this.cloudCover = in.readInt();
      this.temperature = (UnitValueBean)in.readParcelable(UnitValueBean.class.getClassLoader());
      this.realFeelTemperature = (UnitValueBean)in.readParcelable(UnitValueBean.class.getClassLoader());
      this.wetBulbTemperature = (UnitValueBean)in.readParcelable(UnitValueBean.class.getClassLoader());
      Parcelable parcelable = in.readParcelable(UnitValueBean.class.getClassLoader());
      if (parcelable == null) {
         Intrinsics.throwNpe();
      }

      this.dewPoint = (UnitValueBean)parcelable;
      parcelable = in.readParcelable(WindUnitsBean.class.getClassLoader());
      if (parcelable == null) {
         Intrinsics.throwNpe();
      }

      this.wind = (WindUnitsBean)parcelable;
      parcelable = in.readParcelable(WindUnitsBean.class.getClassLoader());
      if (parcelable == null) {
         Intrinsics.throwNpe();
      }

      this.windGust = (WindUnitsBean)parcelable;
      parcelable = in.readParcelable(UnitValueBean.class.getClassLoader());
      if (parcelable == null) {
         Intrinsics.throwNpe();
      }

      this.visibility = (UnitValueBean)parcelable;
      this.ceiling = (UnitValueBean)in.readParcelable(UnitValueBean.class.getClassLoader());
      this.rain = (UnitValueBean)in.readParcelable(UnitValueBean.class.getClassLoader());
      this.snow = (UnitValueBean)in.readParcelable(UnitValueBean.class.getClassLoader());
      this.ice = (UnitValueBean)in.readParcelable(UnitValueBean.class.getClassLoader());
      this.totalLiquid = (UnitValueBean)in.readParcelable(UnitValueBean.class.getClassLoader());
   }

   public HourlyForecastBean(Parcel in, DefaultConstructorMarker marker) {
      this(in);
   }

   @Metadata(
           bv = {1, 0, 3},
           d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0016\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u00020\u00078\u0006X\u0087T\u00a2\u0006\u0002\n\0\u00a8\u0006\b"},
           d2 = {"Lcom/evbebex/weatherapi/forecast/HourlyForecastBean$Companion;", "", "()V", "CREATOR", "Landroid/os/Parcelable$Creator;", "Lcom/evbebex/weatherapi/forecast/HourlyForecastBean;", "HOURLY_TABLE", "", "weatherapi_release"},
           k = 1,
           mv = {1, 1, 15}
   )
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
