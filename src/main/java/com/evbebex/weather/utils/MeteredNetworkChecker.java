/*
 * A static-only helper: the private constructor stops instances, and the one method returns
 * ConnectivityManager's answer for whichever network is active.
 */
package com.evbebex.weather.utils;

import android.content.Context;
import android.net.ConnectivityManager;

/** Whether the device's active network is metered (the platform's check). */
public final class MeteredNetworkChecker {

    private MeteredNetworkChecker() {
    }

    public static boolean isMeteredNetwork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).isActiveNetworkMetered();
    }
}
