/*
 * Runnable that, when run, swaps every transparent daily widget's spinner back to its refresh
 * button using the stored Context.
 */
package com.evbebex.weather.ui.appwidget;

import android.content.Context;

final class HideProgressRunnable implements Runnable {

    private final Context context;

    @Override
    public final void run() {
        WeatherTransparentDailyWidget.COMPANION.showRefreshButton(this.context);
    }

    HideProgressRunnable(Context context) {
        this.context = context;
    }
}
