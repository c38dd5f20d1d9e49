package com.evbebex.weather.ui.brief;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.curve.ExtensionsKt;
import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weatherapi.UnitBeans;
import com.evbebex.weatherapi.Units;
import com.evbebex.weatherapi.WindBean;
import com.evbebex.weatherapi.WindUnitsBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import com.network.best.weather.forecast.R;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@Metadata(bv = {1, 0, 3}, d1 = {"\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\b\u001a\u00020\tH\u0002J\u0012\u0010\n\u001a\u00020\t2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u0012\u0010\r\u001a\u00020\t2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J&\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\u00132\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\u001a\u0010\u0014\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u000f2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J \u0010\u0016\u001a\u00020\t2\u0006\u0010\u0017\u001a\u00020\u00182\u000e\u0010\u0019\u001a\n\u0012\u0004\u0012\u00020\u001b\u0018\u00010\u001aH\u0002J\b\u0010\u001c\u001a\u00020\tH\u0002J\u0010\u0010\u001d\u001a\u00020\t2\u0006\u0010\u001e\u001a\u00020\u001fH\u0002J\u0010\u0010 \u001a\u00020\t2\u0006\u0010\u001e\u001a\u00020\u001fH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006!"}, d2 = {"Lcom/evbebex/weather/ui/brief/BriefFragment;", "Lcom/evbebex/weather/ui/base/BaseFragment;", "()V", "dailyForecastBean", "Lcom/evbebex/weatherapi/forecast/DailyForecastItemBean;", "data", "Lcom/evbebex/weather/model/WeatherDataSet;", "tomorrowForecastBean", "initViews", "", "onActivityCreated", "savedInstanceState", "Landroid/os/Bundle;", "onCreate", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onViewCreated", "view", "showHourlyList", "locationBean", "Lcom/evbebex/weatherapi/locations/LocationBean;", "hourModels", "", "Lcom/evbebex/weatherapi/forecast/HourlyForecastBean;", "showTomorrom", "showVisibility", "currentConditionModel", "Lcom/evbebex/weatherapi/current/CurrentConditionBean;", "showWind", "app_release"}, k = 1, mv = {1, 1, 15})
public final class BriefFragment extends BaseFragment {
    private WeatherDataSet data;
    private DailyForecastItemBean dailyForecastBean;
    private DailyForecastItemBean tomorrowForecastBean;
    private HashMap viewCache;

    public static final void finish(BriefFragment fragment) {
        fragment.finishActivity();
    }

    /**
     * 显示能见度
     */
    private final void showVisibility(CurrentConditionBean currentConditionModel) {
        UnitBeans visibility = currentConditionModel.getVisibility();
        if (visibility != null) {
            float f1 = 0.0F;
            try {
                Float f2 = Float.valueOf(visibility.getMetric().getValue());
                Intrinsics.checkExpressionValueIsNotNull(f2, "java.lang.Float.valueOf(visibility.metric.value)");
                f1 = f2;
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
            }
            int i = AppSettings.INSTANCE.getVisibilityUnitType();
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        TextView view = (TextView) findCachedViewById(R.id.tv_visibility);
                        Intrinsics.checkExpressionValueIsNotNull(view, "tv_visibility");
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                        Object[] args = {getString(R.string.weather_visibility), f1 * 1000, "m"};
                        String text = String.format(locale, "%s:%.1f %s", Arrays.copyOf(args, args.length));
                        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(locale, format, *args)");
                        view.setText(text);
                    }
                } else {
                    TextView view = (TextView) findCachedViewById(R.id.tv_visibility);
                    Intrinsics.checkExpressionValueIsNotNull(view, "tv_visibility");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                    Object[] args = {getString(R.string.weather_visibility), Units.INSTANCE.km2mph(f1), visibility.getImperial().getUnit()};
                    String text = String.format(locale, "%s:%.1f %s", Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(locale, format, *args)");
                    view.setText(text);
                }
            } else {
                TextView view = (TextView) findCachedViewById(R.id.tv_visibility);
                Intrinsics.checkExpressionValueIsNotNull(view, "tv_visibility");
                Locale locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                Object[] args = {getString(R.string.weather_visibility), f1, visibility.getMetric().getUnit()};
                String text = String.format(locale, "%s:%.1f %s", Arrays.copyOf(args, args.length));
                Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(locale, format, *args)");
                view.setText(text);
            }
        }
    }

    private final void showHourlyList(LocationBean locationBean, List<HourlyForecastBean> hourModels) {
        if (hourModels != null && !hourModels.isEmpty()) {
            ArrayList list = new ArrayList();
            int size = hourModels.size();
            for (int i = 0; i < size; i++) {
                if (i % 3 == 0) {
                    list.add(hourModels.get(i));
                }
            }
            com.evbebex.weather.ui.brief.BriefAdapter arr = new com.evbebex.weather.ui.brief.BriefAdapter();
            arr.setItems(hourModels);
            TimeZoneBean timeZone = locationBean.getTimeZone();
            arr.setTimeZone(timeZone != null ? timeZone.getTimeZone() : null);
            RecyclerView view8 = (RecyclerView) findCachedViewById(R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(view8, "recycler_view");
            view8.setAdapter(arr);
            return;
        }
        View view9 = (RecyclerView) findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(view9, "recycler_view");
        view9.setVisibility(View.GONE);
    }

    private final void showWind(CurrentConditionBean currentConditionModel) {
        WindBean wind = currentConditionModel.getWind();
        switch (AppSettings.INSTANCE.getWindUnitType()) {
            case 0: {
                TextView view = (TextView) findCachedViewById(R.id.tv_wind_speed);
                Intrinsics.checkExpressionValueIsNotNull(view, "tv_wind_speed");
                Locale locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                Object[] args = new Object[]{getString(R.string.Wind), wind.getSpeedByKmh(), getString(R.string.kmh)};
                String text = String.format(locale, "%s:%s %s", Arrays.copyOf(args, args.length));
                Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(locale, format, *args)");
                view.setText(text);
                break;
            }
            case 1: {
                TextView view1 = (TextView) findCachedViewById(R.id.tv_wind_speed);
                Intrinsics.checkExpressionValueIsNotNull(view1, "tv_wind_speed");
                Locale locale1 = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale1, "Locale.getDefault()");
                Object[] args1 = new Object[]{getString(R.string.Wind), wind.getSpeedByMph(), getString(R.string.mph)};
                String text1 = String.format(locale1, "%s:%s %s", Arrays.copyOf(args1, args1.length));
                Intrinsics.checkExpressionValueIsNotNull(text1, "java.lang.String.format(locale, format, *args)");
                view1.setText(text1);
                break;
            }
            case 2: {
                TextView view2 = (TextView) findCachedViewById(R.id.tv_wind_speed);
                Intrinsics.checkExpressionValueIsNotNull(view2, "tv_wind_speed");
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale2, "Locale.getDefault()");
                Object[] args2 = new Object[]{getString(R.string.Wind), wind.getSpeedByMs(), getString(R.string.ms)};
                String text2 = String.format(locale2, "%s:%s %s", Arrays.copyOf(args2, args2.length));
                Intrinsics.checkExpressionValueIsNotNull(text2, "java.lang.String.format(locale, format, *args)");
                view2.setText(text2);
                break;
            }
            case 3: {
                TextView view3 = (TextView) findCachedViewById(R.id.tv_wind_speed);
                Intrinsics.checkExpressionValueIsNotNull(view3, "tv_wind_speed");
                Locale locale3 = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale3, "Locale.getDefault()");
                Object[] args3 = new Object[]{getString(R.string.Wind), wind.getSpeedByKt(), getString(R.string.kt)};
                String text3 = String.format(locale3, "%s:%s %s", Arrays.copyOf(args3, args3.length));
                Intrinsics.checkExpressionValueIsNotNull(text3, "java.lang.String.format(locale, format, *args)");
                view3.setText(text3);
                break;
            }
        }
        TextView view4 = (TextView) findCachedViewById(R.id.tv_wind_from);
        Intrinsics.checkExpressionValueIsNotNull(view4, "tv_wind_from");
        Locale locale4 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale4, "Locale.getDefault()");
        Object[] args4 = new Object[]{getString(R.string.WindsFromThe), wind.getDirectionName()};
        String text4 = String.format(locale4, "%s:%s", Arrays.copyOf(args4, args4.length));
        Intrinsics.checkExpressionValueIsNotNull(text4, "java.lang.String.format(locale, format, *args)");
        view4.setText(text4);
    }

    private final void initViews() {
        WeatherDataSet data1 = data;
        if (data1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
        }
        LocationBean locationModel = data1.getLocationBean();
        if (locationModel == null) {
            Intrinsics.throwNpe();
        }
        WeatherDataSet data2 = data;
        if (data2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
        }
        CurrentConditionBean currentModel = data2.getCurrent();
        if (currentModel == null) {
            Intrinsics.throwNpe();
        }
        WeatherDataSet data3 = data;
        if (data3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
        }
        DailyForecastsBean dailyForecasts = data3.getDaily();
        if (dailyForecasts == null) {
            Intrinsics.throwNpe();
        }
        WeatherDataSet data4 = data;
        if (data4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
        }
        List<HourlyForecastBean> hourModels = data4.getHourly();
        if (hourModels == null) {
            Intrinsics.throwNpe();
        }
        View view13 = (RelativeLayout) findCachedViewById(R.id.ly_root);
        int background = WeatherIconMapper2.instance.getBackgroundColor(currentModel.getIconId(), currentModel.isDayTime());
        view13.setBackgroundResource(background);
        TextView view = (TextView) findCachedViewById(R.id.tv_location);
        Intrinsics.checkExpressionValueIsNotNull(view, "tv_location");
        view.setText(locationModel.getLocationName());
        DailyForecastItemBean dailyItem1 = CollectionsKt.first(dailyForecasts.getDailyForecasts());
        dailyForecastBean = dailyItem1;
        DailyForecastItemBean dailyItem2 = (DailyForecastItemBean) dailyForecasts.getDailyForecasts().get(1);
        tomorrowForecastBean = dailyItem2;
        ImageView iconView = (ImageView) findCachedViewById(R.id.img_icon);
        int iconId = WeatherIconMapper2.instance.getWiIcon(currentModel.getIconId(), currentModel.isDayTime());
        iconView.setImageResource(iconId);
        int tempC;
        int tempC_2;
        int tempMinC;
        int tempMaxC;
        if (AppSettings.INSTANCE.getTempUnitType() == 0) {
            tempC = Math.round(currentModel.getTempC());
            tempC_2 = Math.round(currentModel.getRealFeelTempC());
            DailyForecastItemBean dailyForecast1 = dailyForecastBean;
            if (dailyForecast1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyForecastBean");
            }
            tempMinC = dailyForecast1.getTempMinC();
            DailyForecastItemBean dailyForecast2 = dailyForecastBean;
            if (dailyForecast2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyForecastBean");
            }
            tempMaxC = dailyForecast2.getTempMaxC();
        } else {
            tempC = Math.round(currentModel.getTempF());
            tempC_2 = Math.round(currentModel.getRealFeelTempF());
            DailyForecastItemBean dailyForecast3 = dailyForecastBean;
            if (dailyForecast3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyForecastBean");
            }
            tempMinC = dailyForecast3.getTempMinF();
            DailyForecastItemBean dailyForecast4 = dailyForecastBean;
            if (dailyForecast4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyForecastBean");
            }
            tempMaxC = dailyForecast4.getTempMaxF();
        }
        TextView view8 = (TextView) findCachedViewById(R.id.tv_temp);
        Intrinsics.checkExpressionValueIsNotNull(view8, "tv_temp");
        view8.setText(String.valueOf(tempC));
        TextView view10 = (TextView) findCachedViewById(R.id.tv_real_temp);
        Intrinsics.checkExpressionValueIsNotNull(view10, "tv_real_temp");
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        Object[] args = new Object[]{getString(R.string.RealFeel), tempC_2};
        String text = String.format(locale, "%s:%d°", Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(locale, format, *args)");
        view10.setText(text);
        TextView view12 = (TextView) findCachedViewById(R.id.tv_min_temp);
        Intrinsics.checkExpressionValueIsNotNull(view12, "tv_min_temp");
        view12.setText(String.valueOf(tempMinC));
        TextView view11 = (TextView) findCachedViewById(R.id.tv_max_temp);
        Intrinsics.checkExpressionValueIsNotNull(view11, "tv_max_temp");
        view11.setText(String.valueOf(tempMaxC));
        TextView view14 = (TextView) findCachedViewById(R.id.tv_desc);
        Intrinsics.checkExpressionValueIsNotNull(view14, "tv_desc");
        view14.setText(currentModel.getWeatherDesc());
        TextView view9 = (TextView) findCachedViewById(R.id.tv_precip);
        Intrinsics.checkExpressionValueIsNotNull(view9, "tv_precip");
        Locale locale_2 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale_2, "Locale.getDefault()");
        Object[] args_2 = new Object[]{getString(R.string.Precip), null};
        DailyForecastItemBean dailyForecast5 = dailyForecastBean;
        if (dailyForecast5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyForecastBean");
        }
        args_2[1] = dailyForecast5.getPrecipitationProbability();
        String text2 = String.format(locale_2, "%s:%d%%", Arrays.copyOf(args_2, args_2.length));
        Intrinsics.checkExpressionValueIsNotNull(text2, "java.lang.String.format(locale, format, *args)");
        view9.setText(text2);
        TextView view2 = (TextView) findCachedViewById(R.id.tv_humidity);
        Intrinsics.checkExpressionValueIsNotNull(view2, "tv_humidity");
        Locale locale_3 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale_3, "Locale.getDefault()");
        Object[] arr = new Object[]{getString(R.string.weather_humidity), currentModel.getRelativeHumidity()};
        String text3 = String.format(locale_3, "%s:%d%%", Arrays.copyOf(arr, arr.length));
        Intrinsics.checkExpressionValueIsNotNull(text3, "java.lang.String.format(locale, format, *args)");
        view2.setText(text3);
        TextView view3 = (TextView) findCachedViewById(R.id.tv_visibility);
        Intrinsics.checkExpressionValueIsNotNull(view3, "tv_visibility");
        Locale locale_4 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale_4, "Locale.getDefault()");
        Object[] args_5 = new Object[]{currentModel.getUvIndex(), currentModel.getUvIndexStr()};
        String text4 = String.format(locale_4, "UV:%d %s", Arrays.copyOf(args_5, args_5.length));
        Intrinsics.checkExpressionValueIsNotNull(text4, "java.lang.String.format(locale, format, *args)");
        view3.setText(text4);
        showWind(currentModel);
        showVisibility(currentModel);
        showHourlyList(locationModel, hourModels);
        if (!currentModel.isDayTime()) {
            showTomorrom();
        }
    }

    private final void showTomorrom() {
        LinearLayout view = (LinearLayout) findCachedViewById(R.id.ly_tomorrow);
        Intrinsics.checkExpressionValueIsNotNull(view, "ly_tomorrow");
        view.setVisibility(View.VISIBLE);
        ImageView view1 = (ImageView) findCachedViewById(R.id.img_tomorrom_icon);
        WeatherIconMapper2 mapper = WeatherIconMapper2.instance;
        DailyForecastItemBean dailyForecastItemBean = tomorrowForecastBean;
        if (dailyForecastItemBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tomorrowForecastBean");
        }
        int iconMin = mapper.getThemedIconMin(dailyForecastItemBean.getDayIcon(), true);
        view1.setImageResource(iconMin);
        TextView view2 = (TextView) findCachedViewById(R.id.tv_tomorrom_desc);
        Intrinsics.checkExpressionValueIsNotNull(view2, "tv_tomorrom_desc");
        DailyForecastItemBean dailyForecastItemBean2 = tomorrowForecastBean;
        if (dailyForecastItemBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tomorrowForecastBean");
        }
        view2.setText(dailyForecastItemBean2.getDayDesc());
        if (AppSettings.INSTANCE.getTempUnitType() == 0) {
            TextView view3 = (TextView) findCachedViewById(R.id.tv_tomorrom_max_temp);
            Intrinsics.checkExpressionValueIsNotNull(view3, "tv_tomorrom_max_temp");
            Locale locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            Object[] args = new Object[1];
            DailyForecastItemBean dailyForecastItemBean3 = tomorrowForecastBean;
            if (dailyForecastItemBean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tomorrowForecastBean");
            }
            args[0] = String.valueOf(dailyForecastItemBean3.getTempMaxC());
            String text = String.format(locale, "%s°", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(locale, format, *args)");
            view3.setText(text);
            TextView view4 = (TextView) findCachedViewById(R.id.tv_tomorrom_min_temp);
            Intrinsics.checkExpressionValueIsNotNull(view4, "tv_tomorrom_min_temp");
            Locale locale_2 = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale_2, "Locale.getDefault()");
            Object[] args_2 = new Object[1];
            DailyForecastItemBean dailyForecastItemBean4 = tomorrowForecastBean;
            if (dailyForecastItemBean4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tomorrowForecastBean");
            }
            args_2[0] = String.valueOf(dailyForecastItemBean4.getTempMinC());
            String text2 = String.format(locale_2, " / %s°", Arrays.copyOf(args_2, args_2.length));
            Intrinsics.checkExpressionValueIsNotNull(text2, "java.lang.String.format(locale, format, *args)");
            view4.setText(text2);
        } else {
            TextView view5 = (TextView) findCachedViewById(R.id.tv_tomorrom_max_temp);
            Intrinsics.checkExpressionValueIsNotNull(view5, "tv_tomorrom_max_temp");
            Locale locale_3 = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale_3, "Locale.getDefault()");
            Object[] args_3 = new Object[1];
            DailyForecastItemBean dailyForecastItemBean5 = tomorrowForecastBean;
            if (dailyForecastItemBean5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tomorrowForecastBean");
            }
            args_3[0] = String.valueOf(dailyForecastItemBean5.getTempMaxF());
            String text3 = String.format(locale_3, "%s°", Arrays.copyOf(args_3, args_3.length));
            Intrinsics.checkExpressionValueIsNotNull(text3, "java.lang.String.format(locale, format, *args)");
            view5.setText(text3);
            TextView view6 = (TextView) findCachedViewById(R.id.tv_tomorrom_min_temp);
            Intrinsics.checkExpressionValueIsNotNull(view6, "tv_tomorrom_min_temp");
            Locale locale_4 = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale_4, "Locale.getDefault()");
            Object[] args_4 = new Object[1];
            DailyForecastItemBean dailyForecastItemBean6 = tomorrowForecastBean;
            if (dailyForecastItemBean6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tomorrowForecastBean");
            }
            args_4[0] = String.valueOf(dailyForecastItemBean6.getTempMinF());
            String text4 = String.format(locale_4, " / %s°", Arrays.copyOf(args_4, args_4.length));
            Intrinsics.checkExpressionValueIsNotNull(text4, "java.lang.String.format(locale, format, *args)");
            view6.setText(text4);
        }
        TextView view7 = (TextView) findCachedViewById(R.id.tv_tomorrom_precip);
        Intrinsics.checkExpressionValueIsNotNull(view7, "tv_tomorrom_precip");
        Locale locale_5 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale_5, "Locale.getDefault()");
        Object[] args_5 = new Object[2];
        args_5[0] = getString(R.string.Precip);
        DailyForecastItemBean dailyForecastItemBean7 = tomorrowForecastBean;
        if (dailyForecastItemBean7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tomorrowForecastBean");
        }
        args_5[1] = dailyForecastItemBean7.getPrecipitationProbability();
        String text5 = String.format(locale_5, "%s:%d%%", Arrays.copyOf(args_5, args_5.length));
        Intrinsics.checkExpressionValueIsNotNull(text5, "java.lang.String.format(locale, format, *args)");
        view7.setText(text5);
        TextView view8 = (TextView) findCachedViewById(R.id.tv_tomorrom_uv);
        Intrinsics.checkExpressionValueIsNotNull(view8, "tv_tomorrom_uv");
        Locale locale_6 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale_6, "Locale.getDefault()");
        Object[] args_6 = new Object[1];
        DailyForecastItemBean dailyForecastItemBean8 = tomorrowForecastBean;
        if (dailyForecastItemBean8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tomorrowForecastBean");
        }
        DailyForecastItemBean.AirAndPollenBean airAndPollenBean = dailyForecastItemBean8.getUvIndex();
        if (airAndPollenBean != null) {
            int value = airAndPollenBean.getValue();
            Integer local = Integer.valueOf(value);
            args_6[0] = local;
        } else {
            Integer local_2 = Integer.valueOf(0);
            args_6[0] = local_2;
        }
        String text6 = String.format(locale_6, "UV:%d", Arrays.copyOf(args_6, args_6.length));
        Intrinsics.checkExpressionValueIsNotNull(text6, "java.lang.String.format(locale, format, *args)");
        view8.setText(text6);
        DailyForecastItemBean dailyForecastItemBean9 = tomorrowForecastBean;
        if (dailyForecastItemBean9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tomorrowForecastBean");
        }
        WindUnitsBean windUnitsBean = dailyForecastItemBean9.getDay().getWind();
        switch (AppSettings.INSTANCE.getWindUnitType()) {
            case 0: {
                TextView view9 = (TextView) findCachedViewById(R.id.tv_tomorrom_wind);
                Intrinsics.checkExpressionValueIsNotNull(view9, "tv_tomorrom_wind");
                Locale locale_7 = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale_7, "Locale.getDefault()");
                Object[] args_7 = new Object[]{getString(R.string.Wind), windUnitsBean.getSpeedByKmh(), getString(R.string.kmh)};
                String text7 = String.format(locale_7, "%s:%s %s", Arrays.copyOf(args_7, args_7.length));
                Intrinsics.checkExpressionValueIsNotNull(text7, "java.lang.String.format(locale, format, *args)");
                view9.setText(text7);
                break;
            }
            case 1: {
                TextView view10 = (TextView) findCachedViewById(R.id.tv_tomorrom_wind);
                Intrinsics.checkExpressionValueIsNotNull(view10, "tv_tomorrom_wind");
                Locale locale_8 = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale_8, "Locale.getDefault()");
                Object[] args_8 = new Object[]{getString(R.string.Wind), windUnitsBean.getSpeedByMph(), getString(R.string.mph)};
                String text8 = String.format(locale_8, "%s:%s %s", Arrays.copyOf(args_8, args_8.length));
                Intrinsics.checkExpressionValueIsNotNull(text8, "java.lang.String.format(locale, format, *args)");
                view10.setText(text8);
                break;
            }
            case 2: {
                TextView view11 = (TextView) findCachedViewById(R.id.tv_tomorrom_wind);
                Intrinsics.checkExpressionValueIsNotNull(view11, "tv_tomorrom_wind");
                Locale locale_9 = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale_9, "Locale.getDefault()");
                Object[] args_9 = new Object[]{getString(R.string.Wind), windUnitsBean.getSpeedByMs(), getString(R.string.ms)};
                String text9 = String.format(locale_9, "%s:%s %s", Arrays.copyOf(args_9, args_9.length));
                Intrinsics.checkExpressionValueIsNotNull(text9, "java.lang.String.format(locale, format, *args)");
                view11.setText(text9);
                break;
            }
            case 3: {
                TextView view12 = (TextView) findCachedViewById(R.id.tv_tomorrom_wind);
                Intrinsics.checkExpressionValueIsNotNull(view12, "tv_tomorrom_wind");
                Locale locale_10 = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale_10, "Locale.getDefault()");
                Object[] args_10 = new Object[]{getString(R.string.Wind), windUnitsBean.getSpeedByKt(), getString(R.string.kt)};
                String text10 = String.format(locale_10, "%s:%s %s", Arrays.copyOf(args_10, args_10.length));
                Intrinsics.checkExpressionValueIsNotNull(text10, "java.lang.String.format(locale, format, *args)");
                view12.setText(text10);
                break;
            }
        }
        TextView view13 = (TextView) findCachedViewById(R.id.tv_tomorrom_wind_from);
        Intrinsics.checkExpressionValueIsNotNull(view13, "tv_tomorrom_wind_from");
        Locale locale_11 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale_11, "Locale.getDefault()");
        Object[] args_11 = new Object[]{getString(R.string.WindsFromThe), windUnitsBean.getDirectionName()};
        String text11 = String.format(locale_11, "%s:%s", Arrays.copyOf(args_11, args_11.length));
        Intrinsics.checkExpressionValueIsNotNull(text11, "java.lang.String.format(locale, format, *args)");
        view13.setText(text11);
    }

    @Override
    public View findCachedViewById(int arg1) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(arg1));
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(arg1);
            viewCache.put(Integer.valueOf(arg1), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentArgs instance = FragmentArgs.INSTANCE;
        BriefFragment fragment = this;
        Parcelable parcelable = instance.getParcelable(fragment);
        if (parcelable == null) {
            Intrinsics.throwNpe();
        }
        WeatherDataSet data = (WeatherDataSet) parcelable;
        this.data = data;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_brief, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ImageView view1 = (ImageView) findCachedViewById(R.id.img_setting);
        Intrinsics.checkExpressionValueIsNotNull(view1, "img_setting");
        final class SettingClickAction extends Lambda implements Function0 {
            SettingClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                SettingActivity.Launcher launcher = SettingActivity.launcher;
                Context context = BriefFragment.this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                launcher.start(context);
            }
        }
        ExtensionsKt.clickDelay(view1, 0L, new SettingClickAction(), 1, null);
        LinearLayout view3 = (LinearLayout) findCachedViewById(R.id.ly_checkout);
        Intrinsics.checkExpressionValueIsNotNull(view3, "ly_checkout");
        final class CheckoutClickAction extends Lambda implements Function0 {
            CheckoutClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                MainActivity.Companion companion_3 = MainActivity.Companion;
                Context context = BriefFragment.this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                Intent intent = companion_3.createIntent(context, "ACTION_WEATHER_BRIEFING");
                intent.putExtra("KEY_SHOW_SPLASH", false);
                BriefFragment.this.startActivity(intent);
                BriefFragment.finish(BriefFragment.this);
            }
        }
        ExtensionsKt.clickDelay(view3, 0L, new CheckoutClickAction(), 1, null);
        AppSettings.INSTANCE.getDaliyWeatherLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean needShowBrief) {
                if (!needShowBrief.booleanValue()) {
                    BriefFragment.finish(BriefFragment.this);
                }
            }
        });
    }
}
