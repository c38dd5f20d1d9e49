/*
 * Base for the app's widget providers. Each subclass supplies a WidgetRenderer, and that
 * renderer's tag and refresh action drive this class. Adding the first instance logs analytics
 * events that include the renderer's tag, and removing instances logs another event. A broadcast
 * carrying the renderer's refresh action swaps in the progress bar, schedules its removal and asks
 * WeatherWorkScheduler for an update. A system update also asks the scheduler, but with a
 * different second flag; this class itself only toggles the progress views.
 */
package com.evbebex.weather.ui.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.evbebex.weather.curve.AnalyticsTracker;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.work.WeatherWorkScheduler;

/**
 * The provider side shared by CWeatherWidget41/42, WeatherDailyWidget and HourlyChartWidget, in
 * the flow of the other providers: the system update and the refresh tap ask the scheduler for
 * data, which is then drawn through the provider's renderer.
 */
public abstract class WeatherWidgetProvider extends AppWidgetProvider {

    /**
     * Called several times for each refresh broadcast and once per enable, so every call should
     * return the same renderer.
     */
    protected abstract WidgetRenderer renderer();

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AnalyticsTracker.INSTANCE.trackCustomEvent("添加Widget");
        AnalyticsTracker.INSTANCE.trackEventIfEnabled("Widget相关", "添加widget种类", renderer().tag);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        AnalyticsTracker.INSTANCE.trackCustomEvent("移除Widget");
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A broadcast without an action returns before super.onReceive, so even the base class
        // dispatch never sees it.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // Only this provider's own refresh action starts a refresh. Every other action falls
        // through to super.onReceive, which routes the standard widget broadcasts to onUpdate,
        // onEnabled and onDeleted.
        if (renderer().refreshAction.equals(intent.getAction())) {
            renderer().showProgress(context);
            // the refresh button comes back after two seconds
            RunnableExtensionsKt.delayRun$default(() -> renderer().hideProgress(context), 2000L, null, 2, null);
            // The update request is fired at once and is not tied to the timed hide, so the
            // progress bar can vanish before or after new data is drawn.
            WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, false, 2, null);
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The ids are not forwarded to the scheduler. The second flag is true here, while the
        // refresh tap passes false.
        WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, true, 1, null);
    }
}
