/*
 * A delayed task that calls AppolloWidget.updater.hideProgress with its stored context, bringing
 * the refresh button back after a refresh tap.
 */
package com.evbebex.weather.ui.appwidget;

import android.content.Context;

final class AppolloWidgetHideTask implements java.lang.Runnable {
    final Context context;
    
    @Override
    public final void run() {
        AppolloWidget.updater.hideProgress(context);
    }
    
    AppolloWidgetHideTask(Context context) {
        super();
        this.context = context;
    }
}
