package com.evbebex.weather.ui.hourly;

import g.o2.t.i0;
import g.o2.t.v;

/**
 * One row of the detail list. title and value are required, and unit may be null for rows without
 * a unit. equals and hashCode cover all three fields.
 */
public final class HourlyDetailItem {
    @k.b.a.d_2
    private final String title;
    @k.b.a.d_2
    private final String value;
    @k.b.a.e_2
    private final String unit;

    public HourlyDetailItem(@k.b.a.d_2 String title, @k.b.a.d_2 String value, @k.b.a.e_2 String unit) {
        i0.f(title, "title");
        i0.f(value, "value");
        this.title = title;
        this.value = value;
        this.unit = unit;
    }

    /**
     * Mask bit 4 replaces unit with null. Bits 1 and 2 do not affect this constructor.
     */
    public HourlyDetailItem(String title, String value, String unit, int mask, v marker) {
        this(title, value, (mask & 4) != 0 ? null : unit);
    }

    /**
     * Each set mask bit keeps this item's field instead of the argument: 1 title, 2 value, 4 unit.
     * Mask 4 takes the new title and value but keeps the old unit.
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

    @k.b.a.d_2
    public final HourlyDetailItem copy(@k.b.a.d_2 String title, @k.b.a.d_2 String value, @k.b.a.e_2 String unit) {
        i0.f(title, "title");
        i0.f(value, "value");
        return new HourlyDetailItem(title, value, unit);
    }

    @k.b.a.d_2
    public final String getTitle() {
        return this.title;
    }

    @k.b.a.d_2
    public final String getValue() {
        return this.value;
    }

    @k.b.a.e_2
    public final String getUnit() {
        return this.unit;
    }

    /**
     * The *Text getters return the same fields as getTitle, getValue and getUnit.
     */
    @k.b.a.d_2
    public final String getTitleText() {
        return this.title;
    }

    @k.b.a.e_2
    public final String getUnitText() {
        return this.unit;
    }

    @Override
    public boolean equals(@k.b.a.e_2 Object other) {
        if (this != other) {
            if (other instanceof HourlyDetailItem && i0.a((Object)this.title, (Object)((HourlyDetailItem)other).title) && i0.a((Object)this.value, (Object)((HourlyDetailItem)other).value) && i0.a((Object)this.unit, (Object)((HourlyDetailItem)other).unit)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @k.b.a.d_2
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
        // Fields are combined with multiplier 31, and null fields count as 0, to stay consistent
        // with equals.
        return (titleHash * 31 + valueHash) * 31 + unitHash;
    }

    @Override
    @k.b.a.d_2
    public String toString() {
        return "HourlyDetailItem(title=" + this.title + ", value=" + this.value + ", unit=" + this.unit + ")";
    }
}
