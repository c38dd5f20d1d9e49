package com.evbebex.weather.curve;

import androidx.recyclerview.widget.DiffUtil;

// Treats every item as new and changed, so the list is always fully rebound.
public final class DiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        // Since no two items ever match, DiffUtil reports removals and insertions, never moves or
        // changes.
        return false;
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return false;
    }
}
