/*
 * A delayed task that calls CWeatherWidget21.updater.hideProgress with its stored context,
 * bringing back the 2x1 widget's refresh button.
 */
package com.evbebex.weather.ui.appwidget;

import android.content.Context;

final class CWeatherWidget21HideTask implements java.lang.Runnable {
    final Context context;
    
    @Override
    public final void run() {
        CWeatherWidget21.updater.hideProgress(context);
    }
    
    CWeatherWidget21HideTask(Context context) {
        super();
        this.context = context;
    }
}
