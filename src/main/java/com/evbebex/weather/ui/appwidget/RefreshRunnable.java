/*
 * Delayed task that restores ClockSenseWidget's refresh button in place of its progress bar after
 * a refresh tap.
 */
package com.evbebex.weather.ui.appwidget;

import android.content.Context;

final class RefreshRunnable implements Runnable {
    final Context context;

    RefreshRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        ClockSenseWidget.companion.showRefreshButton(context);
    }
}
