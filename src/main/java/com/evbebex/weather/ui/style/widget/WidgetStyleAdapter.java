/*
 * Shows widget previews through StylePreviewAdapter; setOnItemClick forwards its listener to
 * setListener. isCurrent is not overridden, so no widget ever gets the check mark.
 */
package com.evbebex.weather.ui.style.widget;

import com.evbebex.weather.model.WidgetItem;
import com.evbebex.weather.ui.style.StylePreviewAdapter;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Widget previews in a grid.
 */
public final class WidgetStyleAdapter extends StylePreviewAdapter<WidgetItem> {
    public final void setOnItemClick(@Nullable Function1<? super WidgetItem, Unit> listener) {
        setListener(listener);
    }

    @Override
    protected String previewOf(WidgetItem item) {
        return item.getPreview();
    }
}
