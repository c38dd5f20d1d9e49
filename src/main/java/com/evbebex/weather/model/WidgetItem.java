/*
 * Immutable description of one selectable widget. It pairs the widget's number and preview with
 * the AppWidgetProvider class that draws it, so a chooser can show the preview and later target
 * that provider.
 */
package com.evbebex.weather.model;

import android.appwidget.AppWidgetProvider;

import org.jetbrains.annotations.NotNull;

/**
 * A widget on the style screen: its type number, a preview image URI and its provider class.
 */
public final class WidgetItem {
    private final int id;
    @NotNull
    private final String preview;
    @NotNull
    private final Class<? extends AppWidgetProvider> provider;

    public WidgetItem(int id, @NotNull String preview, @NotNull Class<? extends AppWidgetProvider> provider) {
        this.id = id;
        this.preview = preview;
        this.provider = provider;
    }

    public final int getId() {
        return id;
    }

    @NotNull
    public final String getPreview() {
        return preview;
    }

    /**
     * Bounded to AppWidgetProvider subclasses, so only a widget provider class can be stored here.
     */
    @NotNull
    public final Class<? extends AppWidgetProvider> getProvider() {
        return provider;
    }
}
