/*
 * A singleton whose startWork builds a one-time WorkManager request for WidgetUpdateWork. It
 * passes a one-element widget id array and the request type typeBoth, and tags the request with
 * the caller's tag, so the work can be found or cancelled by that tag.
 */
package com.evbebex.weather.work;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * Starts the per-widget update after a widget's city was chosen.
 */
public final class WorkScheduler {
    public static final WorkScheduler instance = new WorkScheduler();

    private WorkScheduler() {
    }

    /** Draws the widget from the cached data of its city, then from the network. */
    public final void startWork(String tag, int widgetId) {
        Data input = new Data.Builder()
                .putIntArray(WidgetUpdateWork.Companion.getWidgetIdKey(), new int[]{widgetId})
                .putInt(WidgetUpdateWork.Companion.getRequestTypeKey(), WidgetUpdateWork.Companion.getTypeBoth())
                .build();
        WorkManager.getInstance().enqueue(new OneTimeWorkRequest.Builder(WidgetUpdateWork.class)
                .setInputData(input).addTag(tag).build());
    }
}
