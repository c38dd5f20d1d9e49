/*
 * Reads this app's version name from the package info for its own package.
 */
package com.evbebex.commonutil

import android.content.Context

class VersionUtil {
    companion object {
        fun getVersionName(context: Context): String? =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
