package com.evbebex.weather.ui.appwidget;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The widget kinds of the config screens: 0 classic 2x1, 1 classic 4x1, 2 classic 4x2, 3 normal,
 * 4 daily, 6 hourly chart.
 */
@IntDef({0, 1, 2, 3, 4, 6})
@Retention(RetentionPolicy.SOURCE)
public @interface WidgetType {
}
