/*
 * Holds app-wide flags in static fields, a token set while the app runs, fixed product and contact
 * strings, and a location-tip flag kept in the default preferences file.
 */
package com.evbebex.weather;

import com.evbebex.commonutil.SPUtils;

/** App-wide constants and flags. */
public final class AppConfig {
    /** Set while the home screen is up. */
    public static boolean isReady;
    public static boolean isAdRemoved;
    private static final boolean DEBUG = false;
    private static final String KEY_LOCATION_TIP = "location_tip_shown";
    /** The WAQI token chosen from remote config's aqi_key list (held under this name). */
    private static String locale = "";

    private AppConfig() {
    }

    public static boolean isDebugMode() {
        // DEBUG is a final false, so this always returns false.
        return DEBUG;
    }

    public static String getLocale() {
        return locale;
    }

    public static void setLocale(String token) {
        // Held only in memory, so each new process starts from the initial value until this is
        // called.
        locale = token;
    }

    /** The licence key purchases are verified against: none is in the tree, so nothing verifies. */
    public static String getPlaceholder() {
        return "";
    }

    public static String getRemoveAdSku() {
        return "remove_ad";
    }

    public static String getEmail() {
        return "feedback@example.com";
    }

    public static String getFeedbackEmail() {
        return getEmail();
    }

    public static String getPrivacyPolicyUrl() {
        return "https://example.com/privacy-policy";
    }

    public static boolean isLocationTipShown() {
        // Goes through SPUtils.getInstance(), so Utils.init must have run first. The flag persists
        // across launches and reads false until it is set.
        return SPUtils.getInstance().getBoolean(KEY_LOCATION_TIP, false);
    }

    public static void setLocationTipShown(boolean shown) {
        SPUtils.getInstance().put(KEY_LOCATION_TIP, shown);
    }
}
