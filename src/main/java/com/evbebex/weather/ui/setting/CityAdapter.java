/*
 * Maps adapter positions onto an optional leading current-location row plus a copied city list, so
 * every index after row 0 shifts by one when a location is present. The location is fixed at
 * construction, so whether that extra row exists never changes for an instance. Each bind reads
 * the selection from AppSettings and captures the row's key in its click handler. setCities
 * replaces the list and redraws every row.
 */
package com.evbebex.weather.ui.setting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list of cities, led by the current location when one is given. The selected one (the
 * AppSettings selection; none means the current location) is checked. A tap reports the city's
 * key, or null for the current location.
 */
public final class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    @Nullable
    private final LocationBean location;
    /**
     * The adapter's own list: later changes to the caller's list are not seen until setCities is
     * called again.
     */
    private final List<CityBean> cities = new ArrayList<>();
    @Nullable
    private Function1<? super String, Unit> onCitySelectedListener;

    public CityAdapter(@Nullable LocationBean location, @Nullable List<CityBean> cities) {
        this.location = location;
        setCities(cities);
    }

    public final void setOnCitySelectedListener(@Nullable Function1<? super String, Unit> listener) {
        this.onCitySelectedListener = listener;
    }

    public final void setCities(@Nullable List<CityBean> cities) {
        this.cities.clear();
        if (cities != null) {
            this.cities.addAll(cities);
        }
        // Redraws every row; no per-item change is worked out.
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        // Read on every bind, so a rebind picks up a selection saved elsewhere. Without a current
        // location it stays null, and no city row gets a check mark.
        String selectedKey = location != null ? AppSettings.INSTANCE.getSelectedLocalKey() : null;
        final String key;
        boolean selected;
        if (location != null && position == 0) {
            key = null;
            holder.name.setText(location.getLocationName());
            holder.desc.setText(R.string.current_location);
            // The current-location row is checked when nothing is selected or when the selected
            // key is that location's own key.
            selected = selectedKey == null || selectedKey.equals(location.getKey());
        } else {
            // Offset past the location row: with a location and three cities, positions 1 to 3
            // read cities 0 to 2.
            CityBean city = cities.get(location != null ? position - 1 : position);
            key = city.getKey();
            holder.name.setText(city.getLocalizedName());
            holder.desc.setText(city.getAdministrativeName());
            selected = location != null && TextUtils.equals(selectedKey, key);
        }
        holder.selected.setVisibility(selected ? View.VISIBLE : View.GONE);
        // A new listener per bind captures this row's key, so a recycled view never reports an
        // earlier row's key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCitySelectedListener != null) {
                    onCitySelectedListener.invoke(key);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the current location: two cities plus a location give 3 rows.
        return cities.size() + (location != null ? 1 : 0);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView desc;
        final ImageView selected;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_city_name);
            desc = itemView.findViewById(R.id.tv_city_desc);
            selected = itemView.findViewById(R.id.img_selected);
        }
    }
}
