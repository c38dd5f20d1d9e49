/*
 * RecyclerView adapter for the brief's hourly list. setItems copies the given list into the
 * adapter's own, and setTimeZone stores the zone used to format each hour; both redraw every row.
 * Each row shows the hour's time, an icon chosen by icon code and daylight, and the rounded
 * temperature. The unit is read from AppSettings at bind time, so a unit change shows only on the
 * next bind.
 */
package com.evbebex.weather.ui.brief;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.curve.TimeUtils;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The brief's hourly strip: time in the location's zone, icon and temperature in the chosen unit.
 */
public final class BriefAdapter extends RecyclerView.Adapter<BriefAdapter.ViewHolder> {
    /**
     * An owned copy, so later changes to the caller's list don't appear until setItems runs again.
     */
    private final List<HourlyForecastBean> items = new ArrayList<>();
    @Nullable
    private TimeZone timeZone;

    public final void setItems(@Nullable List<HourlyForecastBean> items) {
        // Passing null clears the list and leaves an empty strip.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // A full redraw with no per-item diffing.
        notifyDataSetChanged();
    }

    public final void setTimeZone(@Nullable TimeZone timeZone) {
        this.timeZone = timeZone;
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brief_hourly, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        HourlyForecastBean hour = items.get(position);
        holder.time.setText(TimeUtils.INSTANCE.formatHour(hour.getEpochDateMillies(), timeZone));
        holder.icon.setImageResource(WeatherIconMapper2.instance.getWiIcon(hour.getWeatherIcon(), hour.isDaylight()));
        // Type 0 reads the Celsius value and anything else reads Fahrenheit, the same rule the
        // widgets use. For example, 18.6 is shown as "19°".
        float temp = AppSettings.INSTANCE.getTempUnitType() == 0 ? hour.getTempC() : hour.getTempF();
        holder.temp.setText(String.format(Locale.getDefault(), "%d°", Math.round(temp)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final ImageView icon;
        final TextView temp;

        ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            icon = itemView.findViewById(R.id.img_icon);
            temp = itemView.findViewById(R.id.tv_temp);
        }
    }
}
