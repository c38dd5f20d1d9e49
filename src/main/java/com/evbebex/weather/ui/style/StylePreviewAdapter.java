/*
 * A generic grid adapter for style previews. Subclasses say which image to load for an item and
 * whether that item is in use, and each exposes its own public setter that routes to setListener.
 * setData copies items into the adapter's list and redraws. Each bind loads the preview with
 * Glide, sets the check mark from isCurrent and attaches a click that passes the item to the
 * listener.
 */
package com.evbebex.weather.ui.style;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Previews in a grid, as the icon, notification and widget style tabs show them: a tap hands the
 * item to the listener, and the item in use carries a check mark.
 */
public abstract class StylePreviewAdapter<T> extends RecyclerView.Adapter<StylePreviewAdapter.ViewHolder> {
    /**
     * The adapter's own list: later changes to the caller's list are not seen until setData runs
     * again.
     */
    private final List<T> data = new ArrayList<>();
    @Nullable
    private Function1<? super T, Unit> listener;

    /** The image the preview loads. */
    protected abstract String previewOf(T item);

    /** Whether the item is the one in use; none is by default. */
    protected boolean isCurrent(T item) {
        return false;
    }

    protected final void setListener(@Nullable Function1<? super T, Unit> listener) {
        this.listener = listener;
    }

    public final void setData(@Nullable List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        final T item = data.get(position);
        // A placeholder shows until the preview image loads.
        Glide.with(holder.itemView).load(previewOf(item)).placeholder(R.drawable.widget_default).into(holder.preview);
        // isCurrent is asked on every bind, so a changed selection shows after the next redraw,
        // such as one caused by setData.
        holder.selected.setVisibility(isCurrent(item) ? View.VISIBLE : View.GONE);
        // A new listener per bind captures this row's item, so a recycled view never reports an
        // earlier item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.invoke(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final ImageView selected;

        ViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.img_preview);
            selected = itemView.findViewById(R.id.img_selected);
        }
    }
}
