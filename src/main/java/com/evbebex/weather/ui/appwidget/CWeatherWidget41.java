/*
 * Binds the 4x1 transparent layout to the shared classic renderer; all drawing happens in that
 * renderer, and this provider only hands it over.
 */
package com.evbebex.weather.ui.appwidget;

import com.network.best.weather.forecast.R;

/**
 * The classic transparent 4x1 widget; its opacity is set on ClassicWidget41ConfigActivity.
 */
public final class CWeatherWidget41 extends WeatherWidgetProvider {
    /**
     * One static renderer per provider; its config object reads the classic_41 opacity entries
     * saved for each widget id.
     */
    public static final ClassicWidgetRenderer Companion = new ClassicWidgetRenderer(CWeatherWidget41.class,
            R.layout.widget_layout_4x1_transparent, "com.weather.channel.appwidget.ClassicWeatherWidget41.REFRSH", "classic_41",
            AppWidgetConfig.INSTANCE.getClassicConfig41());

    @Override
    protected WidgetRenderer renderer() {
        return Companion;
    }
}
