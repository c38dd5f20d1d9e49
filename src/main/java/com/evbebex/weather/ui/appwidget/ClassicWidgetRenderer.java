/*
 * Fills one widget's RemoteViews from the current, daily and location data handed to render. One
 * instance serves every widget of a provider, so the only per-widget state, the opacity, is looked
 * up by appWidgetId on each render.
 */
package com.evbebex.weather.ui.appwidget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import java.util.List;

/**
 * The transparent classic widgets (4x1, 4x2), drawn as CWeatherWidget21 draws its 2x1 layout:
 * black background at the configured opacity, clock in the location's zone, temperature, icon,
 * description, today's range and the feels-like temperature.
 */
public final class ClassicWidgetRenderer extends WidgetRenderer {
    /**
     * Chooses which opacity store this renderer reads; the 4x1 and 4x2 instances are given
     * different ones.
     */
    private final AppWidgetConfig.ClassicWidgetConfig config;

    /**
     * Package-private, so only providers in this package create renderers; the first four
     * arguments go to WidgetRenderer unchanged.
     */
    ClassicWidgetRenderer(Class<? extends AppWidgetProvider> provider, int layout, String refreshAction, String tag,
                          AppWidgetConfig.ClassicWidgetConfig config) {
        super(provider, layout, refreshAction, tag);
        this.config = config;
    }

    @Override
    protected void render(Context context, RemoteViews views, int appWidgetId, CurrentConditionBean current,
                          List<HourlyForecastBean> hourly, DailyForecastsBean daily, LocationBean location) {
        // An opacity of 0.4 gives (int)(0.4f * 255) = 102 alpha over black; the cast truncates, so
        // 1.0 gives 255 and 0 gives a clear background.
        views.setInt(R.id.widget_root, "setBackgroundColor", Color.argb((int) (config.getAlpha(appWidgetId) * 255.0F), 0, 0, 0));
        clock(views, R.id.tc_time, location);
        // Both TextClocks get the location's zone ID, so the AM/PM marker and the date follow the
        // city rather than the device.
        views.setString(R.id.tc_time_ap, "setTimeZone", timeZone(location).getID());
        views.setString(R.id.tc_date, "setTimeZone", timeZone(location).getID());
        // dd/MM puts the day before the month, and EE adds the short weekday.
        String date = AppSettings.INSTANCE.getDateFormatType() == 0 ? "dd/MM   EE" : "MM/dd   EE";
        // Set for both 12-hour and 24-hour modes so the date reads the same whatever the device
        // clock setting.
        views.setCharSequence(R.id.tc_date, "setFormat12Hour", date);
        views.setCharSequence(R.id.tc_date, "setFormat24Hour", date);
        views.setTextViewText(R.id.tv_location, " | " + location.getLocationName());
        // Today's range is written only when a day exists; an empty list leaves this view's text
        // as it was.
        if (!daily.getDailyForecasts().isEmpty()) {
            views.setTextViewText(R.id.tv_temp_max_min, minMax(daily.getDailyForecasts().get(0)));
        }
        views.setImageViewResource(R.id.img_icon, WeatherIconMapper2.instance.getThemedIconMax(current.getIconId(), current.isDayTime()));
        views.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
        views.setTextViewText(R.id.tv_temp, temp(current));
        // Rounded to a whole degree in the chosen unit: 21.5 shows as 22, and -0.5 shows as 0
        // because Math.round rounds half up.
        views.setTextViewText(R.id.tv_feels_like, context.getString(R.string.real_feel_format,
                String.valueOf(Math.round(celsius() ? current.getRealFeelTempC() : current.getRealFeelTempF()))));
    }
}
