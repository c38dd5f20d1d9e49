/*
 * Builds and starts the system intents the app uses, each with FLAG_ACTIVITY_NEW_TASK so that a
 * non-activity context can start them.
 */
package com.evbebex.commonutil

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.AlarmClock
import android.provider.Settings
import androidx.browser.customtabs.CustomTabsClient

/** Intents to the clock, the app's system settings, the browser and the store page. */
object AppIntents {
    fun clockIntent(): Intent = Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun openAppSettings(context: Context) {
        // A package: URI naming this app opens the settings screen on the app's own details page.
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Without a list of preferred packages, this is null when no installed browser supports custom
     * tabs.
     */
    fun isCustomTabSupported(context: Context): Boolean = CustomTabsClient.getPackageName(context, null) != null

    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openStorePage(context: Context) {
        // Only a store app handles the market scheme; with none installed, startActivity throws
        // ActivityNotFoundException.
        openUrl(context, "market://details?id=" + context.packageName)
    }
}
