/*
 * Supplies the shared SimpleDateFormat that TimeUtils creates lazily on first use, in the default
 * locale; TimeUtils sets a pattern and time zone on it before each format call.
 */
package com.evbebex.weather.curve;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class DateFormatInitializer extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final DateFormatInitializer instance;

    @Override
    @NotNull
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("", Locale.getDefault());
    }

    DateFormatInitializer() {
        // The 0 passed to Lambda is the arity, matching the no-argument Function0.
        super(0);
    }

    static {
        instance = new DateFormatInitializer();
    }
}
