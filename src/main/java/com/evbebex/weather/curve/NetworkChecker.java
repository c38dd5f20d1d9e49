/*
 * Reports whether the device has a connected network, under three method names that all run the
 * same check, and opens the system wireless settings.
 */
package com.evbebex.weather.curve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/** Whether the device has a connected network, and the way to the system's network settings. */
public final class NetworkChecker {
    public static final NetworkChecker INSTANCE = new NetworkChecker();

    private NetworkChecker() {
    }

    public final boolean isConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service and no active network both count as not connected, as does a network that
        // is still connecting.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Same as isConnected; the name the ad manager uses. */
    public final boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    /** Same as isConnected; the name the background work uses. */
    public final boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public final void openNetworkSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Starting an activity from a context that is not an activity throws unless
        // FLAG_ACTIVITY_NEW_TASK is set; from an activity, the settings open in that activity's
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
