/*
 * Drives a per-holder lifecycle for RecyclerView items from adapter and window callbacks. Holders
 * are built by onCreateHolder and then moved to created. Attaching a holder's view starts it, and
 * also resumes it while the activated flag is set. Detaching the view calls onDetach. The host
 * screen calls onResume and onPause to resume or pause the holders currently laid out. Detaching
 * the adapter, or the list leaving the window, stops those holders. The recyclerView field is set
 * only between adapter attach and detach, so onResume and onPause do nothing outside that span.
 */
package com.evbebex.weather.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public abstract class LifecycleAdapter<VH extends LifecycleViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Starts true. While false, attached holders only reach onStart, and the adapter's onResume
     * does nothing. Changing it does not touch holders already shown.
     */
    private boolean activated = true;
    /**
     * Kept so that onResume and onPause can look holders up by position; it is null before attach
     * and after detach.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Removes any child attach-state listeners already registered on the list before the
        // window listener below is added.
        recyclerView.clearOnChildAttachStateChangeListeners();
        // When the list itself leaves the window, detach and stop every holder it still shows
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NotNull View view) {

            }

            @Override
            public void onViewDetachedFromWindow(@NotNull View view) {

                int count = getItemCount();
                for (int i = 0; i < count; i++) {
                    // This returns null for positions that are not currently laid out, so only
                    // on-screen holders are detached and stopped; the instanceof check also skips
                    // holders of any other type.
                    RecyclerView.ViewHolder found = recyclerView.findViewHolderForAdapterPosition(i);
                    LifecycleViewHolder holder = found instanceof LifecycleViewHolder ? (LifecycleViewHolder) found : null;
                    if (holder != null) {
                        // onDetach pauses the holder and marks it detached before onStop pushes it
                        // to its final dispatcher state.
                        holder.onDetach();
                        holder.onStop();
                    }
                }
            }
        });
    }

    protected abstract VH onCreateHolder(ViewGroup parent, int viewType);

    @NotNull
    @Override
    public VH onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The holder reaches its created state before RecyclerView receives it, so observers can
        // be added in onCreateHolder's result.
        VH vh = onCreateHolder(parent, viewType);
        vh.onCreate();
        return vh;
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        int count = this.getItemCount();
        for (int i = 0; i < count; i++) {
            // Unchecked cast; a null result for an off-screen position is skipped.
            VH vh = (VH) recyclerView.findViewHolderForAdapterPosition(i);
            if (vh != null) {
                vh.onStop();
            }
        }
        recyclerView.clearOnChildAttachStateChangeListeners();
        this.recyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(@NotNull VH holder) {
        super.onViewAttachedToWindow(holder);
        // A holder that is already resumed is left alone, so attaching it twice never calls
        // onStart or onResume again.
        if (holder.currentState() != Lifecycle.State.RESUMED) {
            holder.onStart();
            if (activated) {
                holder.onResume();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        // Only pauses and detaches; the holder is not stopped here, so it can be started again
        // when RecyclerView reattaches it.
        holder.onDetach();
    }

    public final void setActivated(boolean activated) {
        this.activated = activated;
    }

    public final void onResume() {
        // While deactivated no holder is resumed, even though onPause below still works.
        if (!activated) return;
        if (recyclerView != null) {
            int c = getItemCount();
            for (int i = 0; i < c; i++) {
                RecyclerView.ViewHolder found = recyclerView.findViewHolderForAdapterPosition(i);
                LifecycleViewHolder firstMatchLifecycleViewHolder = found instanceof LifecycleViewHolder ? (LifecycleViewHolder) found : null;

                if (firstMatchLifecycleViewHolder != null){

                    // Skips holders already resumed, so calling onResume twice resumes each holder
                    // once.
                    if (!(firstMatchLifecycleViewHolder.currentState() == Lifecycle.State.RESUMED)) {
                        LifecycleViewHolder viewHolder = firstMatchLifecycleViewHolder;
                        viewHolder.onResume();
                    }

                }

            }
        }
    }

    /**
     * Unlike onResume, this ignores the activated flag.
     */
    public final void onPause() {
        if (recyclerView != null) {
            int c = getItemCount();
            for (int i = 0; i < c; i++) {
                RecyclerView.ViewHolder found = recyclerView.findViewHolderForAdapterPosition(i);
                LifecycleViewHolder firstMatchLifecycleViewHolder = found instanceof LifecycleViewHolder ? (LifecycleViewHolder) found : null;
                if (firstMatchLifecycleViewHolder != null){
                    // RESUMED is the highest Lifecycle state, so isAtLeast here means the holder
                    // is exactly resumed.
                    if (firstMatchLifecycleViewHolder.currentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        LifecycleViewHolder viewHolder = firstMatchLifecycleViewHolder;
                        viewHolder.onPause();
                    }
                }

            }
        }
    }

}
