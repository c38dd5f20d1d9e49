package com.evbebex.weather.ui.home;

/**
 * Single-method callback; each implementer decides what refresh() reloads.
 */
public interface RefreshCallback {
    void refresh();
}
