/*
 * Stateless runnable, shared through one instance, that clears the saved last local key in the app
 * settings.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.setting.AppSettings;

final class RefreshRunnable implements Runnable {
    public static final RefreshRunnable instance = new RefreshRunnable();

    @Override
    public final void run() {
        AppSettings.INSTANCE.setLastLocalKey((String) null);
    }
}
