/*
 * Shows one hourly forecast in detail. onCreate reads an HourlyForecastBean and an optional
 * TimeZoneBean from the fragment arguments. onActivityCreated then fills the header views (time,
 * icon, temperature, feels-like, description) and gives a HourlyDetailAdapter the label/value/unit
 * rows for the RecyclerView. buildDetailItems makes those rows: it reads the unit settings from
 * AppSettings once and passes each raw forecast value through a format helper and its matching
 * unit helper, so a row's number and unit follow the same setting. Views are found through
 * findCachedViewById, whose cache lasts only as long as the fragment's view and is cleared in
 * onDestroyView.
 */
package com.evbebex.weather.ui.hourly;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.curve.TimeUtils;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.Units;
import com.evbebex.weatherapi.WindUnitsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;
import com.network.best.weather.forecast.R;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HourlyDetailFragment extends BaseFragment {

    /**
     * Maps a view id to the View found under getView(); findCachedViewById fills it on demand and
     * onDestroyView empties it.
     */
    private HashMap viewCache;
    private HourlyDetailAdapter adapter;
    /**
     * Set in onCreate from the "data" argument; the row builder and every header step read it, so
     * onCreate must run before onActivityCreated.
     */
    private HourlyForecastBean forecast;
    /**
     * Stays null when no "timezone" argument was passed; onActivityCreated then formats the time
     * in the device's default zone.
     */
    private TimeZoneBean timeZone;

    /**
     * Builds twelve rows in fixed display order: precipitation chance, rain, snow, ice, wind
     * direction, wind speed, gusts, visibility, dew point, humidity, UV and cloud cover; a null
     * unit means the row has no unit text.
     */
    private final List<HourlyDetailItem> buildDetailItems() {
        // Settings are read once here, so a list built earlier keeps the units that were in force
        // when it was built.
        int precipType = AppSettings.INSTANCE.getPrecipitationType();
        int visibilityType = AppSettings.INSTANCE.getVisibilityUnitType();
        int windType = AppSettings.INSTANCE.getWindUnitType();
        List<HourlyDetailItem> items = new ArrayList<>();
        String precipitationTitle = getString(R.string.Precip);
        // The Kotlin check throws if the lookup returned null, so every title handed to
        // HourlyDetailItem meets its non-null requirement.
        Intrinsics.checkExpressionValueIsNotNull(precipitationTitle, "getString(R.string.Precip)");
        items.add(new HourlyDetailItem(precipitationTitle, String.valueOf(forecast.getPrecipitationProbability()), getString(R.string.precip_percent)));
        String rain = getString(R.string.Rain);
        Intrinsics.checkExpressionValueIsNotNull(rain, "getString(R.string.Rain)");
        // Rain and ice use the same conversion rules (formatPrecipitationValue and
        // formatPrecipitation), while snow goes through formatSnowValue, which scales the raw
        // value by ten for its mm and inch cases; all three take their unit text from
        // getPrecipitationUnit.
        items.add(new HourlyDetailItem(rain, formatPrecipitationValue(precipType, forecast.getRain()), getPrecipitationUnit(precipType)));
        String snow = getString(R.string.Snow);
        Intrinsics.checkExpressionValueIsNotNull(snow, "getString(R.string.Snow)");
        items.add(new HourlyDetailItem(snow, formatSnowValue(precipType, forecast.getSnow()), getPrecipitationUnit(precipType)));
        String ice = getString(R.string.Ice);
        Intrinsics.checkExpressionValueIsNotNull(ice, "getString(R.string.Ice)");
        items.add(new HourlyDetailItem(ice, formatPrecipitation(precipType, forecast.getIce()), getPrecipitationUnit(precipType)));
        String windsFrom = getString(R.string.WindsFromThe);
        Intrinsics.checkExpressionValueIsNotNull(windsFrom, "getString(R.string.WindsFromThe)");
        items.add(new HourlyDetailItem(windsFrom, forecast.getWind().getDirectionName(), null));
        String windSpeed = getString(R.string.WindSpeed);
        Intrinsics.checkExpressionValueIsNotNull(windSpeed, "getString(R.string.WindSpeed)");
        items.add(new HourlyDetailItem(windSpeed, formatWindSpeed(windType, forecast.getWind()), getWindSpeedUnit(windType)));
        String windGusts = getString(R.string.WindGusts);
        Intrinsics.checkExpressionValueIsNotNull(windGusts, "getString(R.string.WindGusts)");
        // Gusts reuse formatWindSpeed and getWindSpeedUnit with the same setting, so the speed and
        // gust rows always show the same unit.
        items.add(new HourlyDetailItem(windGusts, formatWindSpeed(windType, forecast.getWindGust()), getWindSpeedUnit(windType)));
        String weather_visibility = getString(R.string.weather_visibility);
        Intrinsics.checkExpressionValueIsNotNull(weather_visibility, "getString(R.string.weather_visibility)");
        items.add(new HourlyDetailItem(weather_visibility, formatDistanceValue(visibilityType, forecast.getVisibility()), getDistanceUnit(visibilityType)));
        String dewPoint = getString(R.string.DewPoint);
        Intrinsics.checkExpressionValueIsNotNull(dewPoint, "getString(R.string.DewPoint)");
        // Dew point gets no unit text because formatTemperature already appends the degree sign,
        // in Celsius or rounded Fahrenheit per the temperature setting.
        items.add(new HourlyDetailItem(dewPoint, formatTemperature(forecast.getDewPoint()), null));
        String weather_humidity = getString(R.string.weather_humidity);
        Intrinsics.checkExpressionValueIsNotNull(weather_humidity, "getString(R.string.weather_humidity)");
        items.add(new HourlyDetailItem(weather_humidity, String.valueOf(forecast.getRelativeHumidity()), "%"));
        String weather_uv = getString(R.string.weather_uv);
        Intrinsics.checkExpressionValueIsNotNull(weather_uv, "getString(R.string.weather_uv)");
        String uvIndex = forecast.getUvIndexText();
        // A missing UV text shows as "0" rather than failing HourlyDetailItem's non-null value
        // check.
        if (uvIndex == null) {
            uvIndex = "0";
        }
        items.add(new HourlyDetailItem(weather_uv, uvIndex, null));
        String cloudCover = getString(R.string.CloudCover);
        Intrinsics.checkExpressionValueIsNotNull(cloudCover, "getString(R.string.CloudCover)");
        items.add(new HourlyDetailItem(cloudCover, String.valueOf(forecast.getCloudCover()), getString(R.string.precip_percent)));
        return items;
    }

    /**
     * @return 72 --> 72mm
     * 12.5 -> 12.5cm
     * 1.5 -> 1.5inch
     */
    @NotNull
    public final String formatPrecipitation(int type, @Nullable UnitValueBean value) {
        // A missing value shows as "0"; in the cm and inch cases a value text that is not a number
        // makes Float.parseFloat throw NumberFormatException.
        if (value == null) {
            return "0";
        }
        String result = null;
        switch (type) {
            case 0: // cm
                double cm = Units.INSTANCE.mm2cm(Float.parseFloat(value.getValue()));
                // new BigDecimal(double) keeps the exact binary value and HALF_UP then rounds to
                // one place, so a converted 7.25 becomes "7.3".
                BigDecimal bigDecimalCm = new BigDecimal(cm).setScale(1, BigDecimal.ROUND_HALF_UP);
                result = bigDecimalCm.toString();
                break;
            case 1: // mm
                result = value.getValue();
                break;
            case 2: // inch
                double in = Units.INSTANCE.mm2in(Float.parseFloat(value.getValue()));
                // Inches keep two places; a converted 0.125 rounds up to "0.13".
                BigDecimal bigDecimalIn = new BigDecimal(in).setScale(2, BigDecimal.ROUND_HALF_UP);
                result = bigDecimalIn.toString();
                break;
            // Unknown types fall back to the raw text, which matches the mm label that
            // getPrecipitationUnit uses as its default.
            default:
                result = value.getValue();
        }
        return result;
    }

    @NotNull
    public final String formatSnowValue(int type, @Nullable UnitValueBean value) {
        if (value == null) {
            return "0";
        }
        String result = null;
        switch (type) {
            // Unlike the rain and ice helpers, type 0 returns the raw text unchanged, and the
            // other types multiply the parsed value by ten first.
            case 0: // cm
                result = value.getValue();
                break;
            case 1: // mm
            default:
                // mm and unknown types give the parsed value times ten at one decimal place; raw
                // "2.5" gives "25.0".
                double mm = Float.parseFloat(value.getValue()) * 10;
                BigDecimal bigDecimal = new BigDecimal(mm).setScale(1, BigDecimal.ROUND_HALF_UP);
                result = bigDecimal.toString();
                break;
            case 2: // inch
                // Inches: the value times ten goes through mm2in, then HALF_UP to two places.
                double in = Units.INSTANCE.mm2in(Float.parseFloat(value.getValue()) * 10);
                BigDecimal bigDecimalIn = new BigDecimal(in).setScale(2, BigDecimal.ROUND_HALF_UP);
                result = bigDecimalIn.toString();
                break;
        }
        return result;
    }

    /**
     * @return (mm) 14 -> 14mm
     * (inch) 0.3 -> 0.3inch
     */
    @NotNull
    public final String formatPrecipitationValue(int type, @Nullable UnitValueBean value) {
        if (value == null) {
            return "0";
        }
        String result = null;
        // Same switch as formatPrecipitation: cm rounded to one place, mm returned raw, inch
        // rounded to two places, and any other type returned raw.
        switch (type) {
            case 0: // cm
                double cm = Units.INSTANCE.mm2cm(Float.parseFloat(value.getValue()));
                BigDecimal bigDecimalCm = new BigDecimal(cm).setScale(1, BigDecimal.ROUND_HALF_UP);
                result = bigDecimalCm.toString();
                break;
            case 1: // mm
                result = value.getValue();
                break;
            case 2: // inch
                double in = Units.INSTANCE.mm2in(Float.parseFloat(value.getValue()));
                BigDecimal bigDecimalIn = new BigDecimal(in).setScale(2, BigDecimal.ROUND_HALF_UP);
                result = bigDecimalIn.toString();
                break;
            default:
                result = value.getValue();
        }
        return result;
    }

    /**
     * Unit text for the precipitation rows; its cases line up with the format helpers so a value
     * and its label agree, with mm as the fallback.
     */
    @NotNull
    public final String getPrecipitationUnit(int type) {
        String result = null;
        switch (type) {
            case 0: // cm
                result = getString(R.string.precip_cm);
                break;
            case 1: // mm
                result = getString(R.string.precip_mm);
                break;
            case 2: // inch
                result = getString(R.string.precip_in);
                break;
            default:
                result = getString(R.string.precip_mm);
        }
        return result;
    }

    @NotNull
    public final String getDistanceUnit(int type) {
        String unit = "";
        switch (type) {
            case 0: // km
                unit = getString(R.string.km);
                break;
            case 1: // mile
                unit = getString(R.string.mile);
                break;
            // Any type other than 0 or 1 is labelled in metres, which matches
            // formatDistanceValue's default of scaling the value by 1000.
            default: // m
                unit = getString(R.string.m);
        }
        return unit;
    }

    /**
     * Picks one of the bean's ready-made speeds by the wind unit setting; its cases mirror
     * getWindSpeedUnit, and both use m/s for unknown types.
     */
    @NotNull
    public final String formatWindSpeed(int type, @NotNull WindUnitsBean windBean) {
        Intrinsics.checkParameterIsNotNull(windBean, "windBean");
        String speed = "";
        switch (type) {
            case 0: // kilometers
                speed = String.valueOf(windBean.getSpeedByKmh());
                break;
            case 1: // miles
                speed = String.valueOf(windBean.getSpeedByMph());
                break;
            case 2: // meters
                speed = String.valueOf(windBean.getSpeedByMs());
                break;
            case 3: // knots
                speed = String.valueOf(windBean.getSpeedByKt());
                break;
            default:
                speed = String.valueOf(windBean.getSpeedByMs());
        }
        return speed;
    }

    @NotNull
    public final String formatDistanceValue(int type, @NotNull UnitValueBean unitValueBean) {
        Intrinsics.checkParameterIsNotNull(unitValueBean, "unitValueBean");
        String distance = "";
        switch (type) {
            case 0: // km
                // The raw value is treated as km: type 0 shows it unchanged and the other cases
                // convert from it.
                distance = unitValueBean.getValue();
                break;
            case 1: // mile
                distance = String.format(Locale.getDefault(), "%.1f", Units.INSTANCE.km2mph(Float.valueOf(unitValueBean.getValue())));
                break;
            default:
                // Default (metres): the value times 1000 at one decimal place, written with the
                // default locale's separator; raw "1.5" gives "1500.0", or "1500,0" in comma
                // locales.
                distance = String.format(Locale.getDefault(), "%.1f", Float.valueOf(unitValueBean.getValue()) * 1000);
        }
        return distance;
    }

    @NotNull
    public final String getWindSpeedUnit(int type) {
        String unit = "";
        switch (type) {
            case 0: // kilometers
                unit = getString(R.string.kmh);
                break;
            case 1: // miles
                unit = getString(R.string.mph);
                break;
            case 2: // meters
                unit = getString(R.string.ms);
                break;
            case 3: // knots
                unit = getString(R.string.kt);
                break;
            default:
                unit = getString(R.string.ms);
        }
        return unit;
    }

    /**
     * Reads the temperature setting on every call: type 0 shows the raw text plus a degree sign,
     * and any other type parses the raw Celsius text, converts it and rounds to a whole degree.
     */
    @NotNull
    public final String formatTemperature(@NotNull UnitValueBean valueBean) {
        Intrinsics.checkParameterIsNotNull(valueBean, "valueBean");
        String temp = "";
        if (AppSettings.INSTANCE.getTempUnitType() == 0) { // 摄氏度
            temp = valueBean.getValue() + "°";
        } else { // 华氏度
            temp = Math.round(Units.INSTANCE.celsiusToFahrenheit(Float.valueOf(valueBean.getValue()))) + "°";
        }
        return temp;
    }

    /**
     * Dropping the cached views makes lookups after the view is recreated find the new views and
     * not the destroyed ones.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Runs after onCreateView, so getView() is non-null and findCachedViewById can find the
     * layout's views; it uses the forecast that onCreate set.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter gets its rows before it is attached to the RecyclerView.
        adapter = new HourlyDetailAdapter();
        adapter.setItems(buildDetailItems());
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        recyclerView.setAdapter(adapter);
        // Uses the location's zone when the argument and its TimeZone are both present, and
        // otherwise the device default.
        TimeZone tz = null;
        if (timeZone != null && timeZone.getTimeZone() != null) {
            tz = timeZone.getTimeZone();
        } else {
            tz = TimeZone.getDefault();
        }
        // The pattern follows TimeUtils.is12HourFormat(), and the forecast's epoch millis are
        // formatted in tz.
        if (TimeUtils.INSTANCE.is12HourFormat()) {
            TextView tv_time = (TextView) findCachedViewById(R.id.tv_time);
            Intrinsics.checkExpressionValueIsNotNull(tv_time, "tv_time");
            tv_time.setText(TimeUtils.INSTANCE.formatDate(forecast.getEpochDateMillies(), "h:mm a", tz));
        } else {
            TextView tv_time = (TextView) findCachedViewById(R.id.tv_time);
            Intrinsics.checkExpressionValueIsNotNull(tv_time, "tv_time");
            tv_time.setText(TimeUtils.INSTANCE.formatDate(forecast.getEpochDateMillies(), "HH:mm", tz));
        }

        ImageView imgIcon = (ImageView) findCachedViewById(R.id.img_weather_icon);
        imgIcon.setImageResource(WeatherIconMapper2.instance.getThemedIconMax(forecast.getWeatherIcon(), forecast.isDaylight()));
        // Temperatures use the forecast's own C or F fields with no conversion, and Math.round
        // gives whole degrees, so 21.5 shows as "22°".
        if (AppSettings.INSTANCE.getTempUnitType() == 0) { // 摄氏度
            TextView tvTemp = (TextView) findCachedViewById(R.id.tv_temp);
            Intrinsics.checkExpressionValueIsNotNull(tvTemp, "tv_temp");
            String format = String.format(Locale.getDefault(), "%d°", Arrays.copyOf(new Object[]{Long.valueOf(Math.round(forecast.getTempC()))}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
            tvTemp.setText(format);
            TextView tvFeelTemp = (TextView) findCachedViewById(R.id.tv_feel_temp);
            Intrinsics.checkExpressionValueIsNotNull(tvFeelTemp, "tv_feel_temp");
            String format2 = String.format(Locale.getDefault(), "%s %d°", Arrays.copyOf(new Object[]{getString(R.string.RealFeel),
                    Long.valueOf(Math.round(forecast.getRealFeelTempC()))}, 2));
            Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(locale, format, *args)");
            tvFeelTemp.setText(format2);
        } else { // 华氏度
            TextView tvTemp = (TextView) findCachedViewById(R.id.tv_temp);
            Intrinsics.checkExpressionValueIsNotNull(tvTemp, "tv_temp");
            String format3 = String.format(Locale.getDefault(), "%d°", Arrays.copyOf(new Object[]{Long.valueOf(Math.round(forecast.getTempF()))}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format3, "java.lang.String.format(locale, format, *args)");
            tvTemp.setText(format3);
            TextView tvFeelTemp = (TextView) findCachedViewById(R.id.tv_feel_temp);
            Intrinsics.checkExpressionValueIsNotNull(tvFeelTemp, "tv_feel_temp");
            String format4 = String.format(Locale.getDefault(), "%s %d°", Arrays.copyOf(new Object[]{getString(R.string.RealFeel),
                    Long.valueOf(Math.round(forecast.getRealFeelTempF()))}, 2));
            Intrinsics.checkExpressionValueIsNotNull(format4, "java.lang.String.format(locale, format, *args)");
            tvFeelTemp.setText(format4);
        }

        AppCompatTextView tvWeatherDesc = (AppCompatTextView) findCachedViewById(R.id.tv_weather_desc);
        Intrinsics.checkExpressionValueIsNotNull(tvWeatherDesc, "tv_weather_desc");
        tvWeatherDesc.setText(forecast.getIconPhrase());
    }

    /**
     * Loads the required forecast (key "data") and the optional time zone (key "timezone") from
     * the arguments; with no arguments at all it finishes the hosting activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            Parcelable parcelable = args.getParcelable("data");
            // The check throws when the bundle has no "data" parcelable, so a bundle without the
            // forecast fails here.
            Intrinsics.checkExpressionValueIsNotNull(parcelable, "getParcelable(KEY_DATA)");
            this.forecast = (HourlyForecastBean) parcelable;
            timeZone = args.getParcelable("timezone");
        } else {
            finishActivity();
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_hourly_detail, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Looks each id up once and caches the view. While the fragment has no view it returns null
     * without caching, so a later call after onCreateView can still succeed.
     */
    @Override
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null result from findViewById is stored too, but get() returning null makes the
            // next call search again.
            viewCache.put(i, view);
        }
        return view;
    }

}
