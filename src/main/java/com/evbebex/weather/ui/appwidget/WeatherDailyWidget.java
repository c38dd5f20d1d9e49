/*
 * Renders the daily picture widget: a background chosen from the current weather, current
 * conditions at the top, and a row of day items rebuilt from the daily list on every render. The
 * first entry feeds the min/max line, and the entries after it become the row.
 */
package com.evbebex.weather.ui.appwidget;

import android.content.Context;
import android.widget.RemoteViews;

import com.evbebex.weather.curve.TimeUtils;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import java.util.List;
import java.util.Locale;

/**
 * The daily forecast widget on a weather picture: current conditions and the next five days. The
 * picture's opacity is set on ImageBgDailyConfigActivity.
 */
public final class WeatherDailyWidget extends WeatherWidgetProvider {
    /**
     * The only renderer instance; every daily widget is drawn through it.
     */
    public static final Renderer Companion = new Renderer();

    @Override
    protected WidgetRenderer renderer() {
        return Companion;
    }

    public static final class Renderer extends WidgetRenderer {
        private Renderer() {
            super(WeatherDailyWidget.class, R.layout.widget_weather_daily,
                    "com.weather.channel.appwidget.WeatherDailyWidget.REFRSH", "daily");
        }

        @Override
        protected void render(Context context, RemoteViews views, int appWidgetId, CurrentConditionBean current,
                              List<HourlyForecastBean> hourly, DailyForecastsBean daily, LocationBean location) {
            // The background comes from the icon mapper's widget picture for the current icon and
            // day flag, so it changes with the weather.
            views.setImageViewResource(R.id.img_bg, WeatherIconMapper2.instance.getWidgetIcon(current.getIconId(), current.isDayTime()));
            // Opacity comes from the daily store; for example, 0.5 gives (int)127.5 = 127.
            views.setInt(R.id.img_bg, "setImageAlpha", (int) (AppWidgetConfig.INSTANCE.getDailyConfig().getAlpha(appWidgetId) * 255.0F));
            views.setTextViewText(R.id.tv_location, location.getLocationName());
            clock(views, R.id.widget_clock, location);
            views.setImageViewResource(R.id.img_icon, WeatherIconMapper2.instance.getThemedIconMax(current.getIconId(), current.isDayTime()));
            views.setTextViewText(R.id.tv_temp, temp(current));
            views.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
            List<DailyForecastItemBean> days = daily.getDailyForecasts();
            if (!days.isEmpty()) {
                views.setTextViewText(R.id.tv_temp_max_min, minMax(days.get(0)));
            }
            // Clears the container first so repeated renders do not stack new day items onto old
            // ones.
            views.removeAllViews(R.id.ly_daily);
            // Index 0 is today and is shown above, so items start at 1. The bound caps the row at
            // five days, or at size - 1 when fewer days are cached; three days give items 1 and 2
            // only.
            for (int i = 1; i < Math.min(6, days.size()); i++) {
                DailyForecastItemBean day = days.get(i);
                RemoteViews item = new RemoteViews(context.getPackageName(), R.layout.widget_daily_transparent_item);
                // The weekday is computed in the location's zone, so a date near midnight falls on
                // the city's day rather than the device's.
                item.setTextViewText(R.id.tv_week_day_touming, TimeUtils.INSTANCE.formatWeek(day.getEpochDateMillis(), timeZone(location)));
                // Low before high in the chosen unit; Locale.ENGLISH keeps ASCII digits whatever
                // the device language.
                item.setTextViewText(R.id.tv_item_temp_touming, celsius()
                        ? String.format(Locale.ENGLISH, "%d°/%d°", day.getTempMinC(), day.getTempMaxC())
                        : String.format(Locale.ENGLISH, "%d°/%d°", day.getTempMinF(), day.getTempMaxF()));
                // Always the daytime icon (true), one picture per date.
                item.setImageViewResource(R.id.img_weather_item_icon_touming, WeatherIconMapper2.instance.getMinIcon(day.getDayIcon(), true));
                views.addView(R.id.ly_daily, item);
            }
        }
    }
}
