/*
 * Reads the screen width in pixels from the system metrics on every access.
 */
package com.evbebex.commonutil

import android.content.res.Resources

object ScreenInfo {
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels
}
