/*
 * Two device checks for the ad code: whether a network is connected and whether the screen is
 * interactive.
 */
package com.evbebex.ad.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.PowerManager

object Helper {
    /**
     * A missing system service or no active network gives false rather than null.
     */
    fun isNetWorkConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true

    fun isScreenOn(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isInteractive == true
}
