/*
 * Connects RecyclerView touch gestures on the location list to a LocationListener. Long-press drag
 * is off, and swiping works only while the listener reports editing. A completed swipe passes the
 * row's adapter position to setSelectedIndex. Each drag step passes the source and target
 * positions to setSelectedRange.
 */
package com.evbebex.weather.ui.locationmanager;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class LocationItemTouchCallback
        extends ItemTouchHelper.Callback {
    private final LocationListener adapter;

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // ItemTouchHelper asks this before each swipe, so toggling the listener's editing state
        // turns swiping on or off without rebuilding the callback.
        return this.adapter.isEditing();
    }

    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.setSelectedIndex(viewHolder.getAdapterPosition());
    }

    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags 3 = UP (1) | DOWN (2); swipe flags 12 = LEFT (4) | RIGHT (8).
        return ItemTouchHelper.Callback.makeMovementFlags(3, 12);
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView,
                          @NotNull RecyclerView.ViewHolder viewHolder,
                          @NotNull RecyclerView.ViewHolder target) {
        adapter.setSelectedRange(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was accepted, so the drag carries on from
        // the target position.
        return true;
    }

    public LocationItemTouchCallback(@NotNull LocationListener mAdapter) {
        super();
        this.adapter = mAdapter;
    }
}
