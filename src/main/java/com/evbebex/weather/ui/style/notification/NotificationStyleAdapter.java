/*
 * Shows notification themes through StylePreviewAdapter; setOnThemeClick forwards its listener to
 * setListener.
 */
package com.evbebex.weather.ui.style.notification;

import com.evbebex.weather.model.NotificationTheme;
import com.evbebex.weather.ui.style.StylePreviewAdapter;
import com.evbebex.weather.setting.AppSettings;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Notification theme previews in a grid; the current theme carries a check mark.
 */
public final class NotificationStyleAdapter extends StylePreviewAdapter<NotificationTheme> {
    public final void setOnThemeClick(@Nullable Function1<? super NotificationTheme, Unit> listener) {
        setListener(listener);
    }

    @Override
    protected String previewOf(NotificationTheme item) {
        return item.getPreview();
    }

    @Override
    protected boolean isCurrent(NotificationTheme item) {
        // Read from AppSettings on each bind: the theme whose id equals the saved notification
        // theme is marked, and a change shows once the rows are bound again.
        return item.getId() == AppSettings.INSTANCE.getNotificationTheme();
    }
}
