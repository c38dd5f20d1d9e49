/*
 * Supplies a time pattern picked from the app's time format setting, as a zero-argument Kotlin
 * function with one shared instance.
 */
package com.evbebex.weather.ui.dailydetail;

import androidx.annotation.NonNull;

import com.evbebex.weather.setting.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimeFormatSupplier extends Lambda<String> implements Function0<String> {
    public static final TimeFormatSupplier INSTANCE = new TimeFormatSupplier();

    TimeFormatSupplier() {
        super(0);
    }

    @Override
    @NonNull
    public final String invoke() {
        // Setting 0 gives a 12-hour pattern with AM/PM (14:05 shows as 2:05 PM); any other value
        // gives 24-hour.
        return 0 == AppSettings.INSTANCE.getTimeFormatType() ? "h:mm a" : "HH:mm";
    }
}
