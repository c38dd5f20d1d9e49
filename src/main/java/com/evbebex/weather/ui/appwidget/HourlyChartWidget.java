/*
 * Renders the hourly chart widget by reusing the notification's hour-row filling and the shared
 * chart bitmap drawer, over a background picked from the current weather. The current conditions
 * are set first, and the chart part is skipped when no hourly list is given.
 */
package com.evbebex.weather.ui.appwidget;

import android.content.Context;
import android.widget.RemoteViews;

import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.service.notification.NotificationHourlyChartProvider;
import com.evbebex.weather.views.HourlyChartBitmaps;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import java.util.List;

/**
 * The hourly chart widget, drawn like the hourly-chart notification: every third hour, at most six,
 * as a temperature curve with time and icon rows. The picture's opacity is set on
 * ImageBgChartConfigActivity.
 */
public final class HourlyChartWidget extends WeatherWidgetProvider {
    public static final Renderer Companion = new Renderer();

    @Override
    protected WidgetRenderer renderer() {
        return Companion;
    }

    public static final class Renderer extends WidgetRenderer {
        /**
         * One bitmap helper for the renderer, reused for every widget and every refresh of this
         * provider.
         */
        private final HourlyChartBitmaps chartBitmaps = new HourlyChartBitmaps();

        /**
         * Private, so only the static Companion exists and all chart widgets share it.
         */
        private Renderer() {
            super(HourlyChartWidget.class, R.layout.widget_hourly_chart,
                    "com.weather.channel.appwidget.HourlyChartWidget.REFRSH", "hourly_chart");
        }

        @Override
        protected void render(Context context, RemoteViews views, int appWidgetId, CurrentConditionBean current,
                              List<HourlyForecastBean> hourly, DailyForecastsBean daily, LocationBean location) {
            // The index derived from the current icon id and day flag selects the background
            // resource on the next line.
            int iconIndex = WeatherIconMapper2.instance.getIconIndex(current.getIconId(), current.isDayTime());
            views.setImageViewResource(R.id.img_bg, NotificationHourlyChartProvider.getHourBackgroundRes(iconIndex));
            // Opacity is scaled to 0..255, so the chart default of 1f gives 255; it applies only
            // to the background image, not to the text.
            views.setInt(R.id.img_bg, "setImageAlpha", (int) (AppWidgetConfig.INSTANCE.getChartConfig().getAlpha(appWidgetId) * 255.0F));
            views.setImageViewResource(R.id.img_icon, WeatherIconMapper2.instance.getThemedIconMax(current.getIconId(), current.isDayTime()));
            views.setTextViewText(R.id.tv_temp, temp(current));
            views.setTextViewText(R.id.tv_location, location.getLocationName());
            views.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
            if (!daily.getDailyForecasts().isEmpty()) {
                views.setTextViewText(R.id.tv_temp_max_min, minMax(daily.getDailyForecasts().get(0)));
            }
            // Without hourly data the current conditions are still drawn; only the hour rows and
            // the chart are left untouched.
            if (hourly == null) {
                return;
            }
            // fillHourRows writes the time and icon rows, given the location's zone, and returns
            // the hours it used; the chart is drawn from exactly those hours so the curve and the
            // rows line up.
            List<HourlyForecastBean> picked = NotificationHourlyChartProvider.fillHourRows(context.getPackageName(), views, hourly, timeZone(location));
            // No bitmap is set when no hour was picked, since there is no curve to draw.
            if (!picked.isEmpty()) {
                views.setImageViewBitmap(R.id.img_chart, chartBitmaps.createHourlyChartBitmap(picked));
            }
        }
    }
}
