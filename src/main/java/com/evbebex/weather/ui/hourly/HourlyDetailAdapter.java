/*
 * Flattens hourly detail items into title/text pairs kept in one list, which is also handed to the
 * ForecastAdapter base. Refilling that list and calling notifyDataSetChanged is how new rows reach
 * the screen.
 */
package com.evbebex.weather.ui.hourly;

import com.evbebex.weather.ui.dailydetail.ForecastAdapter;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Rows of the hourly detail: the title, then the value followed by its unit when there is one.
 */
public final class HourlyDetailAdapter extends ForecastAdapter {
    private final List<Pair<String, String>> rows;

    public HourlyDetailAdapter() {
        // The same list object goes to the base and to rows. setItems therefore only clears and
        // refills rows and never reassigns it.
        this(new ArrayList<Pair<String, String>>());
    }

    private HourlyDetailAdapter(List<Pair<String, String>> rows) {
        super(rows);
        this.rows = rows;
    }

    public final void setItems(@Nullable List<HourlyDetailItem> items) {
        rows.clear();
        if (items != null) {
            for (HourlyDetailItem item : items) {
                String unit = item.getUnit();
                // A value "12" with unit "km/h" gives "12 km/h". A null or empty unit gives "12"
                // alone.
                rows.add(new Pair<>(item.getTitle(), unit == null || unit.isEmpty() ? item.getValue() : item.getValue() + " " + unit));
            }
        }
        notifyDataSetChanged();
    }
}
