/*
 * Holds one immutable detail row: a non-null title and value plus a nullable unit. equals,
 * hashCode and toString are all based on the three fields, and the copy helpers build a new row
 * instead of changing this one.
 */
package com.evbebex.weather.ui.hourly;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HourlyDetailItem {
    @NotNull
    private final String title;
    @NotNull
    private final String value;
    @Nullable
    private final String unit;

    /**
     * The title and value checks throw on null, so only the unit can ever be absent.
     */
    public HourlyDetailItem(@NotNull String title, @NotNull String value, @Nullable String unit) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.title = title;
        this.value = value;
        this.unit = unit;
    }

    /**
     * Default-argument form: when bit 4 of mask is set, the unit is left out and becomes null, so
     * mask 4 with unit "km" stores null.
     */
    public HourlyDetailItem(String title, String value, String unit, int mask, DefaultConstructorMarker marker) {
        this(title, value, (mask & 4) != 0 ? null : unit);
    }

    /**
     * Each set mask bit keeps the item's own field instead of the argument (1 title, 2 value, 4
     * unit), so mask 6 keeps value and unit and takes the new title.
     */
    public static HourlyDetailItem copy$default(HourlyDetailItem item, String title, String value, String unit, int mask, Object marker) {
        if ((mask & 1) != 0) {
            title = item.title;
        }
        if ((mask & 2) != 0) {
            value = item.value;
        }
        if ((mask & 4) != 0) {
            unit = item.unit;
        }
        return item.copy(title, value, unit);
    }

    @NotNull
    public final HourlyDetailItem copy(@NotNull String title, @NotNull String value, @Nullable String unit) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(value, "value");
        return new HourlyDetailItem(title, value, unit);
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @Nullable
    public final String getUnit() {
        return this.unit;
    }

    /**
     * getTitleText, getUnitText and getValueText return the same fields as the plain getters.
     */
    @NotNull
    public final String getTitleText() {
        return this.title;
    }

    @Nullable
    public final String getUnitText() {
        return this.unit;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            // Fields are compared null-safely, so two rows that both lack a unit are equal when
            // their titles and values match.
            if (other instanceof HourlyDetailItem && Intrinsics.areEqual((Object)this.title, (Object)((HourlyDetailItem)other).title) && Intrinsics.areEqual((Object)this.value, (Object)((HourlyDetailItem)other).value) && Intrinsics.areEqual((Object)this.unit, (Object)((HourlyDetailItem)other).unit)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @NotNull
    public final String getValueText() {
        return this.value;
    }

    @Override
    public int hashCode() {
        String field = this.title;
        int unitHash = 0;
        int titleHash = field != null ? field.hashCode() : 0;
        field = this.value;
        int valueHash = field != null ? field.hashCode() : 0;
        field = this.unit;
        if (field != null) {
            unitHash = field.hashCode();
        }
        // A null unit adds 0, so a row without a unit hashes to (titleHash * 31 + valueHash) * 31.
        return (titleHash * 31 + valueHash) * 31 + unitHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "HourlyDetailItem(title=" + this.title + ", value=" + this.value + ", unit=" + this.unit + ")";
    }
}
