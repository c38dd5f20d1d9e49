/*
 * Restores the 4x2 widget's refresh button and hides its progress bar, run two seconds after a
 * refresh tap.
 */
package com.evbebex.weather.ui.appwidget;

import android.content.Context;

final class RefreshButtonRunnable implements Runnable {
    final Context context;

    RefreshButtonRunnable(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NormalWeatherWidget42.Companion.hideProgress(this.context);
    }
}
