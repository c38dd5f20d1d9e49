/*
 * Context extensions for resolving a theme color with a fallback, checking whether an
 * accessibility service is enabled, and opening a Play Store page. Each launcher builds a market
 * URL from MARKET_URL_PREFIX. It returns false instead of throwing when startActivity fails.
 */
package com.evbebex.weather.extensions

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.accessibility.AccessibilityManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getThemeColor(@AttrRes attr: Int, @ColorRes defaultColorRes: Int): Int {
    val typedValue = TypedValue()
    // resolveRefs is true, so an attribute pointing at another resource resolves through to its
    // final value.
    val found = theme.resolveAttribute(attr, typedValue, true)
    return if (found) typedValue.data else ContextCompat.getColor(this, defaultColorRes)
}

fun Context.checkEnabledAccessibilityService(serivceId:String): Boolean {
    val accessibilityManager =
        this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // Only services registered with generic feedback are listed, so a service of another feedback
    // type is not found.
    val list =
        accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)
    list.forEach {
        // Exact id comparison.
        if (it.id == serivceId) {
            return true
        }
    }

    return false
}

private const val MARKET_URL_PREFIX = "market://details?id="

fun Context.openGooglePlayByMarketUrlWithUtm(pkg: String, utm: String): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Restricts the intent to the Play Store app; if it is absent, startActivity throws
            // and false is returned.
            setPackage("com.android.vending")
            // Needed because the receiver may be a non-Activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse(MARKET_URL_PREFIX + pkg + "&referrer=utm_source%3D$utm")
        }
        startActivity(intent)
        true
    } catch (e: Exception) {
        false
    }
}

fun Context.openGooglePlayByMarketUrl(pkg: String): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setPackage("com.android.vending")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse(MARKET_URL_PREFIX + pkg)
        }
        startActivity(intent)
        true
    } catch (e: Exception) {
        false
    }
}

fun Context.rateApp(pkg: String): Boolean {
    try {
        // No package is set, so any app handling market URLs may open it.
        val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL_PREFIX + pkg))
        // NO_HISTORY keeps the store page off the back stack; NEW_DOCUMENT is added only on API 21
        // and up.
        var flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags = flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        }
        rateIntent.addFlags(flags)
        startActivity(rateIntent)
        return true
    } catch (e: Exception) {
        return false
    }
}
