/*
 * Shows label and value pairs as rows of item_detail_row, one row per pair. The list passed in is
 * stored as given and read on every count and bind, so a caller that changes it must notify the
 * adapter itself. Each ViewHolder finds its two text views once, when the row is created.
 * onBindViewHolder then copies the pair's first string into the title and its second into the
 * value.
 */
package com.evbebex.weather.ui.dailydetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.Pair;

/**
 * Rows of (label, value) for the day or night half of the daily detail, and for the hourly detail.
 */
public class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.ViewHolder> {
    private final List<Pair<String, String>> items;

    public ForecastAdapter(@NotNull List<Pair<String, String>> items) {
        this.items = items;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Pair<String, String> item = items.get(position);
        holder.title.setText(item.getFirst());
        holder.value.setText(item.getSecond());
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
