/*
 * Binds the 4x2 transparent layout to the shared classic renderer; the renderer does the drawing,
 * and this provider only returns it.
 */
package com.evbebex.weather.ui.appwidget;

import com.network.best.weather.forecast.R;

/**
 * The classic transparent 4x2 widget; its opacity is set on ClassicWidget42ConfigActivity.
 */
public final class CWeatherWidget42 extends WeatherWidgetProvider {
    /**
     * A single static renderer serves every 4x2 widget; its config reads the classic_42 opacity
     * entries per widget id.
     */
    public static final ClassicWidgetRenderer Companion = new ClassicWidgetRenderer(CWeatherWidget42.class,
            R.layout.widget_layout_4x2_transparent, "com.weather.channel.appwidget.ClassicWeatherWidget42.REFRSH", "classic_42",
            AppWidgetConfig.INSTANCE.getClassicConfig42());

    @Override
    protected WidgetRenderer renderer() {
        return Companion;
    }
}
