/*
 * Keeps widget settings in the app's shared preferences and keys each value by widget id, so every
 * placed widget keeps its own choices. All six opacity stores and the city keys share that one
 * preferences object.
 */
package com.evbebex.weather.ui.appwidget

import com.evbebex.weather.App

/**
 * Per-widget settings chosen on the config screens: the background opacity of each widget id,
 * one store per widget family.
 */
object AppWidgetConfig {
    /**
     * The transparent classic widgets start at 0.4 opacity until a value is saved; the picture and
     * chart widgets below start fully opaque.
     */
    val classicConfig21 = ClassicWidgetConfig("classic_21", 0.4f)
    val classicConfig41 = ClassicWidgetConfig("classic_41", 0.4f)
    val classicConfig42 = ClassicWidgetConfig("classic_42", 0.4f)
    val normalConfig = ClassicWidgetConfig("normal_42", 1f)
    val dailyConfig = ClassicWidgetConfig("daily", 1f)
    val chartConfig = ClassicWidgetConfig("chart", 1f)

    /** The city key chosen for a widget on its location screen ("-1" = the current location). */
    fun setWidgetCityKey(widgetId: Int, key: String?) {
        // apply() updates memory at once and writes to disk later; a null key removes the entry.
        App.instance.preferences.edit().putString("widget_city_$widgetId", key).apply()
    }

    /** The first city key chosen among the widgets. */
    fun getLocationKeyForWidgets(widgetIds: List<Int>): String? =
        widgetIds.asSequence().mapNotNull { App.instance.preferences.getString("widget_city_$it", null) }.firstOrNull()

    /** Opacity from 0 (clear) to 1 (opaque), kept in the app's preferences under the widget id. */
    class ClassicWidgetConfig(private val name: String, private val defaultAlpha: Float) {
        // Key example: name classic_41 and widget 7 give widget_alpha_classic_41_7, so the name
        // prefix keeps each family's entries apart.
        fun getAlpha(widgetId: Int): Float = App.instance.preferences.getFloat("widget_alpha_${name}_$widgetId", defaultAlpha)

        fun setAlpha(widgetId: Int, alpha: Float) {
            // The value is not clamped, so keeping it within 0..1 is up to the caller; the
            // renderers multiply it by 255.
            App.instance.preferences.edit().putFloat("widget_alpha_${name}_$widgetId", alpha).apply()
        }
    }
}
