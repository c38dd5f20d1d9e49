/*
 * Asks the weather work scheduler for an update each time the screen turns on.
 */
package com.evbebex.weather.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evbebex.weather.work.WeatherWorkScheduler;

/**
 * Registered by NotificationService for screen on/off. When the screen comes on, the widgets and
 * the notification are brought up to date: from the store within 30 minutes of the last update,
 * else by a new update.
 */
public final class UpdateBoardcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Screen-off, any other action or a null intent falls through and does nothing.
        if (intent != null && Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            WeatherWorkScheduler.INSTANCE.requestUpdate(true, true);
        }
    }
}
