/*
 * Shows one day's forecast split into a day half and a night half. onCreate reads the forecast
 * item and an optional time zone from the fragment arguments. onViewCreated then fills the date,
 * icons, temperatures and descriptions, and feeds two RecyclerViews with label/value rows built by
 * getDayData and getNightData. Those builders share rainValue, snowValue and getWindSpeedStr,
 * which read unit settings from AppSettings on every call, while the sunrise and sunset clock
 * pattern is computed once, on first use. Views are found through an id-to-view map that
 * onDestroyView empties, and onViewCreated relies on onCreate having set item and timeZone first.
 */
package com.evbebex.weather.ui.dailydetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.curve.TimeUtils;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.Units;
import com.evbebex.weatherapi.WindUnitsBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;
import com.network.best.weather.forecast.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class DailyDetailFragment extends BaseFragment {
    /**
     * Forecast for the shown day, set in onCreate from the "data" argument and read by every later
     * step.
     */
    private DailyForecastItemBean item;
    /**
     * Zone used for the date header and for sunrise and sunset times; falls back to the device
     * default so it is set whenever arguments exist.
     */
    private TimeZone timeZone;
    /**
     * Maps view ids to views found under getView(); created on first lookup and emptied when the
     * view is destroyed.
     */
    private HashMap _$_findViewCache;
    /**
     * Evaluated by TimeFormatProvider only on the first getTimeFormat call, so changing the time
     * format setting later does not affect this fragment instance.
     */
    private final Lazy<String> timeFormatDelegate = LazyKt.lazy(TimeFormatProvider.INSTANCE);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The "data" argument is required: if it is absent, Intrinsics.throwNpe throws a
            // NullPointerException, and the cast below assumes it is a DailyForecastItemBean.
            Parcelable data = bundle.getParcelable("data");
            if (data == null) {
                Intrinsics.throwNpe();
            }
            this.item = (DailyForecastItemBean) data;
            Parcelable timeZoneParcelable = bundle.getParcelable("timezone");
            // Anything other than a TimeZoneBean under "timezone", including no value at all, is
            // treated as missing.
            TimeZoneBean timeZoneBean = timeZoneParcelable instanceof TimeZoneBean ? (TimeZoneBean) timeZoneParcelable : null;
            TimeZone zone;
            // Uses the device zone when the bean is missing or its getTimeZone returns null.
            if (timeZoneBean == null || (zone = timeZoneBean.getTimeZone()) == null) {
                zone = TimeZone.getDefault();
            }
            this.timeZone = zone;
            return;
        }

        // Without arguments there is nothing to show.
        this.finishActivity();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_daily_detail, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting value 0 gives day-first order, for example "25/12" followed by the abbreviated
        // weekday; any other value puts the month first. The double space between date and weekday
        // is part of the pattern.
        TextView dateView = (TextView) this._$_findCachedViewById(com.evbebex.weather.R.id.tv_date);
        String dateString;
        if (AppSettings.INSTANCE.getDateFormatType() != 0) {
            dateString = TimeUtils.INSTANCE.formatDate(this.item.getEpochDateMillis(), "MM/dd  EE", this.timeZone);
        } else {
            dateString = TimeUtils.INSTANCE.formatDate(this.item.getEpochDateMillis(), "dd/MM  EE", this.timeZone);
        }
        dateView.setText(dateString);

        ImageView dayIcon = (ImageView) this._$_findCachedViewById(com.evbebex.weather.R.id.img_day_icon);
        // The boolean selects the day or night variant of the themed icon for the same icon code.
        dayIcon.setImageResource(WeatherIconMapper2.instance.getThemedIconMax(this.item.getDayIcon(), true));
        ImageView nightIcon = (ImageView) this._$_findCachedViewById(com.evbebex.weather.R.id.img_night_icon);
        nightIcon.setImageResource(WeatherIconMapper2.instance.getThemedIconMax(this.item.getNightIcon(), false));

        // Setting 0 selects the Celsius getters and any other value the Fahrenheit ones. "%d"
        // needs integral values, so the plain maxima and minima are printed as they are, while the
        // real-feel values go through roundToInt, for example 21.6 becoming 22.
        if (AppSettings.INSTANCE.getTempUnitType() == 0) {
            TextView dayTemp = (TextView) this._$_findCachedViewById(com.evbebex.weather.R.id.tv_day_temp);
            dayTemp.setText(String.format(Locale.getDefault(), "%d°", this.item.getTempMaxC()));
            TextView nightTemp = (TextView) this._$_findCachedViewById(com.evbebex.weather.R.id.tv_night_temp);
            nightTemp.setText(String.format(Locale.getDefault(), "%d°", this.item.getTempMinC()));
            TextView dayFeelTemp = (TextView) this._$_findCachedViewById(com.evbebex.weather.R.id.tv_day_feel_temp);
            dayFeelTemp.setText(String.format(Locale.getDefault(), "%s:%d°",
                    this.getString(R.string.RealFeel), MathKt.roundToInt(this.item.getRealFeelTempMaxC())));
            TextView nightFeelTemp = (TextView) this._$_findCachedViewById(com.evbebex.weather.R.id.tv_night_feel_temp);
            nightFeelTemp.setText(String.format(Locale.getDefault(), "%s:%d°",
                    this.getString(R.string.RealFeel), MathKt.roundToInt(this.item.getRealFeelTempMinC())));
        } else {
            TextView dayTemp = (TextView) this._$_findCachedViewById(com.evbebex.weather.R.id.tv_day_temp);
            dayTemp.setText(String.format(Locale.getDefault(), "%d°", this.item.getTempMaxF()));
            TextView nightTemp = (TextView) this._$_findCachedViewById(com.evbebex.weather.R.id.tv_night_temp);
            nightTemp.setText(String.format(Locale.getDefault(), "%d°", this.item.getTempMinF()));
            TextView dayFeelTemp = (TextView) this._$_findCachedViewById(com.evbebex.weather.R.id.tv_day_feel_temp);
            dayFeelTemp.setText(String.format(Locale.getDefault(), "%s:%d°",
                    this.getString(R.string.RealFeel), MathKt.roundToInt(this.item.getRealFeelTempMaxF())));
            TextView nightFeelTemp = (TextView) this._$_findCachedViewById(com.evbebex.weather.R.id.tv_night_feel_temp);
            nightFeelTemp.setText(String.format(Locale.getDefault(), "%s:%d°",
                    this.getString(R.string.RealFeel), MathKt.roundToInt(this.item.getRealFeelTempMinF())));
        }

        TextView dayDesc = (TextView) this._$_findCachedViewById(com.evbebex.weather.R.id.tv_day_weather_desc);
        // Both halves show the long phrase of their own DayBean; the night half comes from
        // getNight().
        dayDesc.setText(this.item.getDay().getLongPhrase());
        TextView nightDesc = (TextView) this._$_findCachedViewById(com.evbebex.weather.R.id.tv_night_weather_desc);
        nightDesc.setText(this.item.getNight().getLongPhrase());

        RecyclerView dayList = (RecyclerView) this._$_findCachedViewById(com.evbebex.weather.R.id.recycler_view_day);
        List<Pair<String, String>> dayData = this.getDayData();
        // Each list gets its own adapter over a fresh row list, so day and night rows never share
        // state.
        dayList.setAdapter(new ForecastAdapter(dayData));
        RecyclerView dayListForDivider = (RecyclerView) this._$_findCachedViewById(com.evbebex.weather.R.id.recycler_view_day);
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        // The divider is one unit thick with equal start and end margins from the same dimension
        // resource; getContext() must not be null here or a NullPointerException is thrown.
        dayListForDivider.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .marginResId(R.dimen.magrin_line, R.dimen.magrin_line).colorResId(R.color.transparent_30p).size(1).build());
        RecyclerView dayListForScroll = (RecyclerView) this._$_findCachedViewById(com.evbebex.weather.R.id.recycler_view_day);
        // Nested scrolling is turned off so the list does not take part in nested scrolling with
        // the container it sits in.
        dayListForScroll.setNestedScrollingEnabled(false);

        RecyclerView nightList = (RecyclerView) this._$_findCachedViewById(com.evbebex.weather.R.id.recycler_view_night);
        List<Pair<String, String>> nightData = this.getNightData();
        nightList.setAdapter(new ForecastAdapter(nightData));
        RecyclerView nightListForDivider = (RecyclerView) this._$_findCachedViewById(com.evbebex.weather.R.id.recycler_view_night);
        Context nightContext = this.getContext();
        if (nightContext == null) {
            Intrinsics.throwNpe();
        }
        nightListForDivider.addItemDecoration(new HorizontalDividerItemDecoration.Builder(nightContext)
                .marginResId(R.dimen.magrin_line, R.dimen.magrin_line).colorResId(R.color.transparent_30p).size(1).build());
        RecyclerView nightListForScroll = (RecyclerView) this._$_findCachedViewById(com.evbebex.weather.R.id.recycler_view_night);
        // Same setup as the day list: adapter, one-unit divider, nested scrolling off.
        nightListForScroll.setNestedScrollingEnabled(false);
    }

    /**
     * Rows are added in a fixed order: precipitation chance, thunderstorm chance only when above
     * 0, rain, snow, ice, UV, wind direction, speed and gusts, then sunrise last.
     */
    private final List<Pair<String, String>> getDayData() {
        DailyForecastItemBean.DayBean day = this.item.getDay();
        List<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<>(this.getString(R.string.Precipitation),
                String.format(Locale.getDefault(), "%d%%", day.getPrecipitationProbability())));
        if (day.getThunderstormProbability() > 0) {
            list.add(new Pair<>(this.getString(R.string.Thunderstorm),
                    String.format(Locale.getDefault(), "%d%%", day.getThunderstormProbability())));
        }

        // Rain is listed whenever present, even at zero, whereas snow and ice below also need
        // isNoZero to pass.
        if (day.getRain() != null) {
            String label = this.getString(R.string.Rain);
            UnitValueBean rain = day.getRain();
            if (rain == null) {
                Intrinsics.throwNpe();
            }
            list.add(new Pair<>(label, this.rainValue(rain)));
        }

        UnitValueBean snow = day.getSnow();
        if (snow != null && snow.isNoZero()) {
            String label = this.getString(R.string.Snow);
            UnitValueBean snowValue = day.getSnow();
            if (snowValue == null) {
                Intrinsics.throwNpe();
            }
            list.add(new Pair<>(label, this.snowValue(snowValue)));
        }

        UnitValueBean ice = day.getIce();
        if (ice != null && ice.isNoZero()) {
            String label = this.getString(R.string.Ice);
            UnitValueBean iceValue = day.getIce();
            if (iceValue == null) {
                Intrinsics.throwNpe();
            }
            // Ice reuses rainValue, so it gets no extra scaling.
            list.add(new Pair<>(label, this.rainValue(iceValue)));
        }

        // UV is read from the whole item rather than the day half and appears only in the day
        // list, as "value(name)", for example "5(Moderate)"; a null name throws a
        // NullPointerException.
        DailyForecastItemBean.AirAndPollenBean uvIndex = this.item.getUvIndex();
        if (uvIndex != null) {
            String label = this.getString(R.string.weather_uv);
            StringBuilder builder = new StringBuilder().append(String.valueOf(uvIndex.getValue())).append("(");
            String name = uvIndex.getName();
            if (name == null) {
                Intrinsics.throwNpe();
            }
            list.add(new Pair<>(label, builder.append(name).append(")").toString()));
        }

        list.add(new Pair<>(this.getString(R.string.WindsFromThe), day.getWind().getDirectionName()));
        list.add(new Pair<>(this.getString(R.string.WindSpeed), this.getWindSpeedStr(day.getWind())));
        // Gusts use the same unit setting and rounding as the sustained wind speed.
        list.add(new Pair<>(this.getString(R.string.WindGusts), this.getWindSpeedStr(day.getWindGust())));
        String sunriseLabel = this.getString(R.string.sunrise);
        long riseMillis = this.item.getSun().getEpochRiseMillies();
        // The clock pattern comes from getTimeFormat and is applied in the fragment's time zone,
        // for example "6:05 AM" or "06:05".
        list.add(new Pair<>(sunriseLabel, TimeUtils.INSTANCE.formatDate(riseMillis, this.getTimeFormat(), this.timeZone)));
        return list;
    }

    /**
     * Builds the same sequence of rows as getDayData, from the night half, but with no UV row and
     * with sunset in place of sunrise.
     */
    private final List<Pair<String, String>> getNightData() {
        DailyForecastItemBean.DayBean night = this.item.getNight();
        List<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<>(this.getString(R.string.Precipitation),
                String.format(Locale.getDefault(), "%d%%", night.getPrecipitationProbability())));
        if (night.getThunderstormProbability() > 0) {
            list.add(new Pair<>(this.getString(R.string.Thunderstorm),
                    String.format(Locale.getDefault(), "%d%%", night.getThunderstormProbability())));
        }

        if (night.getRain() != null) {
            String label = this.getString(R.string.Rain);
            UnitValueBean rain = night.getRain();
            if (rain == null) {
                Intrinsics.throwNpe();
            }
            list.add(new Pair<>(label, this.rainValue(rain)));
        }

        UnitValueBean snow = night.getSnow();
        if (snow != null && snow.isNoZero()) {
            String label = this.getString(R.string.Snow);
            UnitValueBean snowValue = night.getSnow();
            if (snowValue == null) {
                Intrinsics.throwNpe();
            }
            list.add(new Pair<>(label, this.snowValue(snowValue)));
        }

        UnitValueBean ice = night.getIce();
        if (ice != null && ice.isNoZero()) {
            String label = this.getString(R.string.Ice);
            UnitValueBean iceValue = night.getIce();
            if (iceValue == null) {
                Intrinsics.throwNpe();
            }
            list.add(new Pair<>(label, this.rainValue(iceValue)));
        }

        list.add(new Pair<>(this.getString(R.string.WindsFromThe), night.getWind().getDirectionName()));
        list.add(new Pair<>(this.getString(R.string.WindSpeed), this.getWindSpeedStr(night.getWind())));
        list.add(new Pair<>(this.getString(R.string.WindGusts), this.getWindSpeedStr(night.getWindGust())));
        String sunsetLabel = this.getString(R.string.sunset);
        long setMillis = this.item.getSun().getEpochSetMillies();
        list.add(new Pair<>(sunsetLabel, TimeUtils.INSTANCE.formatDate(setMillis, this.getTimeFormat(), this.timeZone)));
        return list;
    }

    /**
     * Parses the text amount and formats it for the precipitation setting: 0 passes it through
     * Units.mm2cm with a "cm" suffix, 1 prints it unchanged with "mm", and any other value passes
     * it through Units.mm2in and prints three decimals with "in". For example "2.46" with setting
     * 1 gives "2.5 mm".
     */
    private final String rainValue(UnitValueBean value) {
        Float parsed = StringsKt.toFloatOrNull(value.getValue());
        // Text that does not parse as a float, such as an empty value, is shown as 0, for example
        // "0.0 mm".
        float rainMm = parsed != null ? parsed : 0.0F;
        String rainStr;
        switch (AppSettings.INSTANCE.getPrecipitationType()) {
            case 0:
                rainStr = String.format(Locale.getDefault(), "%1$.1f %2$s", Units.INSTANCE.mm2cm(rainMm), "cm");
                break;
            case 1:
                rainStr = String.format(Locale.getDefault(), "%1$.1f %2$s", rainMm, "mm");
                break;
            default:
                rainStr = String.format(Locale.getDefault(), "%1$.3f %2$s", Units.INSTANCE.mm2in(rainMm), "in");
        }

        return rainStr;
    }

    private final String snowValue(UnitValueBean value) {
        Float parsed = StringsKt.toFloatOrNull(value.getValue());
        // Snow values are scaled by 10 before the unit conversion.
        float snowMmUnit = (parsed != null ? parsed : 0.0F) * 10.0F;
        String snowStr;
        switch (AppSettings.INSTANCE.getPrecipitationType()) {
            case 0:
                snowStr = String.format(Locale.getDefault(), "%1$.1f %2$s", Units.INSTANCE.mm2cm(snowMmUnit), "cm");
                break;
            case 1:
                snowStr = String.format(Locale.getDefault(), "%1$.1f %2$s", snowMmUnit, "mm");
                break;
            default:
                snowStr = String.format(Locale.getDefault(), "%1$.3f %2$s", Units.INSTANCE.mm2in(snowMmUnit), "in");
        }

        return snowStr;
    }

    /**
     * Picks the speed getter and string resource matching the wind unit setting and rounds with
     * Math.round, so 12.6 becomes 13 and 12.4 becomes 12. Any setting outside 0 to 3 yields an
     * empty string.
     */
    private final String getWindSpeedStr(WindUnitsBean windBean) {
        String speed;
        switch (AppSettings.INSTANCE.getWindUnitType()) {
            case 0:
                speed = this.getString(R.string.wind_speed_unit_kmh_format, Integer.valueOf(Math.round(windBean.getSpeedByKmh())));
                break;
            case 1:
                speed = this.getString(R.string.wind_speed_unit_mph_format, Integer.valueOf(Math.round(windBean.getSpeedByMph())));
                break;
            case 2:
                speed = this.getString(R.string.wind_speed_unit_ms_format, Integer.valueOf(Math.round(windBean.getSpeedByMs())));
                break;
            case 3:
                speed = this.getString(R.string.wind_speed_unit_kt_format, Integer.valueOf(Math.round(windBean.getSpeedByKt())));
                break;
            default:
                speed = "";
        }

        return speed;
    }

    private final String getTimeFormat() {
        // The first call computes the pattern and later calls reuse it.
        return this.timeFormatDelegate.getValue();
    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view when there is one; otherwise it searches the current root view and
     * caches the result.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before onCreateView or after the view is gone there is no root, so null is returned
            // and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null result from findViewById is cached too, but it is looked up again on the next
            // call because a null entry counts as missing.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Singleton zero-argument function handed to LazyKt.lazy; the 0 passed to the superclass is
     * its arity.
     */
    static final class TimeFormatProvider extends Lambda<String> implements Function0<String> {
        public static final TimeFormatProvider INSTANCE = new TimeFormatProvider();

        TimeFormatProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final String invoke() {
            // Setting 0 selects the 12-hour pattern with an AM/PM marker, and any other value the
            // 24-hour pattern.
            return AppSettings.INSTANCE.getTimeFormatType() == 0 ? "h:mm a" : "HH:mm";
        }
    }
}
