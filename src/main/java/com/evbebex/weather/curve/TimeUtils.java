package com.evbebex.weather.curve;

import com.evbebex.weather.setting.AppSettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@Metadata(bv = {1, 0, 3}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\b\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0015\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019J\u001a\u0010\u001a\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u00172\n\b\u0002\u0010\u0018\u001a\u0004\u0018\u00010\u0019J\u0018\u0010\u001b\u001a\u00020\u00042\u0006\u0010\u001c\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019J\u0018\u0010\u001d\u001a\u00020\u00042\u0006\u0010\u001c\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019J\u0018\u0010\u001e\u001a\u00020\u00042\u0006\u0010\u001f\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019J \u0010\u001e\u001a\u00020\u00042\u0006\u0010\u001f\u001a\u00020\u00172\u0006\u0010 \u001a\u00020\u00042\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u0011\u0010\f\u001a\u00020\r8F\u00a2\u0006\u0006\u001a\u0004\b\f\u0010\u000eR\u001b\u0010\u000f\u001a\u00020\u00108FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0013\u0010\u0014\u001a\u0004\b\u0011\u0010\u0012\u00a8\u0006!", d2 = {"Lcom/evbebex/weather/util/TimeUtils;", "", "()V", "FORMAT_HOURS_12", "", "FORMAT_HOURS_12_A", "FORMAT_HOURS_12_M", "FORMAT_HOURS_12_M_A", "FORMAT_HOURS_24", "FORMAT_HOURS_A", "FORMAT_HOURS_DAY_DD_M", "FORMAT_HOURS_DAY_M_DD", "isTimeFormat12", "", "()Z", "sDateFormat", "Ljava/text/SimpleDateFormat;", "getSDateFormat", "()Ljava/text/SimpleDateFormat;", "sDateFormat$delegate", "Lkotlin/Lazy;", "dateFormateA", "time", "", "timeZone", "Ljava/util/TimeZone;", "dateFormateHour", "dateFormateToWeek", "date", "dateFormateToWeekLong", "getFormatDate", "timestamp", "format", "app_release"}, k = 1, mv = {1, 1, 15})
public final class TimeUtils {
    @NotNull
    public static final String FORMAT_HOURS_24 = "HH:mm";
    @NotNull
    public static final String FORMAT_HOURS_12 = "h:mm";
    @NotNull
    public static final String FORMAT_HOURS_12_A = "h:mm a";
    @NotNull
    public static final String FORMAT_HOURS_12_M = "h";
    @NotNull
    public static final String FORMAT_HOURS_12_M_A = "hh a";
    @NotNull
    public static final String FORMAT_HOURS_DAY_M_DD = "M/dd";
    @NotNull
    public static final String FORMAT_HOURS_DAY_DD_M = "dd/M";
    @NotNull
    public static final String FORMAT_HOURS_A = "a";
    static final KProperty[] $$delegatedProperties;
    @NotNull
    private static final Lazy dateFormatLazy;

    private TimeUtils() {
    }

    // Applies the default time zone when bit 2 of the mask is set.
    public static String formatHour$default(TimeUtils timeUtils, long time, TimeZone timeZone, int mask, Object handler) {
        return timeUtils.formatHour(time, (mask & 2) != 0 ? null : timeZone);
    }

    @NotNull
    public final String formatDate(long time, @NotNull String format, @Nullable TimeZone timeZone) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }

        String formatted = dateFormat.format(calendar.getTime());
        return formatted;
    }

    
    @NotNull
    public final String formatAmPm(long time, @Nullable TimeZone timeZone) {
        if (timeZone == null) {
            this.getSDateFormat().setTimeZone(TimeZone.getDefault());
        } else {
            this.getSDateFormat().setTimeZone(timeZone);
        }

        this.getSDateFormat().applyLocalizedPattern(FORMAT_HOURS_A);
        String formatted = this.getSDateFormat().format(time);
        return formatted;
    }

    @NotNull
    public final SimpleDateFormat getSDateFormat() {
        Lazy lazy = dateFormatLazy;
        KProperty property = $$delegatedProperties[0];
        return (SimpleDateFormat) lazy.getValue();
    }

    
    @NotNull
    public final String formatHour(long time, @Nullable TimeZone timeZone) {
        this.getSDateFormat().setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
        String formatted;
        if (this.is12HourFormat()) {
            try {
                this.getSDateFormat().applyLocalizedPattern(FORMAT_HOURS_12);
                formatted = this.getSDateFormat().format(time);
                return formatted;
            } catch (Exception e) {
                // falls back to the 24-hour pattern below
            }
        }

        this.getSDateFormat().applyLocalizedPattern(FORMAT_HOURS_24);
        formatted = this.getSDateFormat().format(time);
        return formatted;
    }

    public final boolean is12HourFormat() {
        return AppSettings.INSTANCE.getTimeFormatType() == 0;
    }

    @NotNull
    public final String formatWeek(long time, @Nullable TimeZone timeZone) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            calendar.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
            return calendar.getDisplayName(7, 1, Locale.getDefault());
        } catch (Exception e) {
            return "";
        }
    }

    @NotNull
    public final String formatWeekLong(long time, @Nullable TimeZone timeZone) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            calendar.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
            return calendar.getDisplayName(7, 2, Locale.getDefault());
        } catch (Exception e) {
            return "";
        }
    }

    
    @NotNull
    public final String formatDayMonth(long time, @Nullable TimeZone timeZone) {
        return this.formatDate(time, AppSettings.INSTANCE.getDateFormatType() == 0 ? FORMAT_HOURS_DAY_DD_M : FORMAT_HOURS_DAY_M_DD, timeZone);
    }

    public static final TimeUtils INSTANCE;

    static {
        $$delegatedProperties = new KProperty[] {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TimeUtils.class), "sDateFormat", "getSDateFormat()Ljava/text/SimpleDateFormat;"))};
        INSTANCE = new TimeUtils();
        dateFormatLazy = LazyKt.lazy(DateFormatInitializer.instance);
    }
}
