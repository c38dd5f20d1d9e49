package com.evbebex.weather.ui.style.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.model.NotificationTheme;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Notification theme previews in a grid; the current theme carries a check mark.
 */
public final class NotificationStyleAdapter extends RecyclerView.Adapter<NotificationStyleAdapter.ViewHolder> {
    private final List<NotificationTheme> data = new ArrayList<>();
    @Nullable
    private Function1<? super NotificationTheme, Unit> listener;

    public final void setOnThemeClick(@Nullable Function1<? super NotificationTheme, Unit> listener) {
        this.listener = listener;
    }

    public final void setData(@Nullable List<NotificationTheme> items) {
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
        final NotificationTheme item = data.get(position);
        Glide.with(holder.itemView).load(item.getPreview()).placeholder(R.drawable.widget_default).into(holder.preview);
        holder.selected.setVisibility(item.getId() == AppSettings.INSTANCE.getNotificationTheme() ? View.VISIBLE : View.GONE);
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
