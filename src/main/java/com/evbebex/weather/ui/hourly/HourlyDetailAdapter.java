package com.evbebex.weather.ui.hourly;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the hourly detail: the title, then the value followed by its unit when there is one.
 */
public final class HourlyDetailAdapter extends RecyclerView.Adapter<HourlyDetailAdapter.ViewHolder> {
    private final List<HourlyDetailItem> items = new ArrayList<>();

    public final void setItems(@Nullable List<HourlyDetailItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        HourlyDetailItem item = items.get(position);
        holder.title.setText(item.getTitle());
        String unit = item.getUnit();
        holder.value.setText(unit == null || unit.isEmpty() ? item.getValue() : item.getValue() + " " + unit);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView value;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            value = itemView.findViewById(R.id.tv_value);
        }
    }
}
