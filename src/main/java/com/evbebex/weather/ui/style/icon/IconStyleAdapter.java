/*
 * Shows icon themes through StylePreviewAdapter, with a public click setter that forwards to
 * setListener.
 */
package com.evbebex.weather.ui.style.icon;

import com.evbebex.weather.model.IconTheme;
import com.evbebex.weather.ui.style.StylePreviewAdapter;
import com.evbebex.weather.setting.AppSettings;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Icon theme previews in a grid; the current theme carries a check mark.
 */
public final class IconStyleAdapter extends StylePreviewAdapter<IconTheme> {
    public final void setOnItemClickListener(@Nullable Function1<? super IconTheme, Unit> listener) {
        setListener(listener);
    }

    @Override
    protected String previewOf(IconTheme item) {
        return item.getPreview();
    }

    @Override
    protected boolean isCurrent(IconTheme item) {
        // Compared with the icon type in AppSettings on every bind, so only the theme with that id
        // gets the check mark.
        return item.getId() == AppSettings.INSTANCE.getIconType();
    }
}
