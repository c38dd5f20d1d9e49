/*
 * FlexibleAdapter over HourlyForecastHeaderItem rows that also holds a ForecastListener and pushes
 * it into the current items whenever it is set.
 */
package com.evbebex.weather.ui.hourlyforecast;

public final class HourlyForecastAdapter extends eu.davidea.flexibleadapter.FlexibleAdapter<com.evbebex.weather.ui.hourlyforecast.HourlyForecastHeaderItem> {
    /**
     * Same list reference that is passed to the superclass.
     */
    private java.util.List<com.evbebex.weather.ui.hourlyforecast.HourlyForecastHeaderItem> items;
    @org.jetbrains.annotations.Nullable()
    private com.evbebex.weather.ui.hourlyforecast.ForecastListener listener;
    
    /**
     * Items added after this call do not receive the listener from here. Passing null clears the
     * listener on the items currently held.
     */
    public final void setListener(@org.jetbrains.annotations.Nullable()
    com.evbebex.weather.ui.hourlyforecast.ForecastListener listener) {
        this.listener = listener;
        // hand the listener to every item currently shown
        for (HourlyForecastHeaderItem item : getCurrentItems()) {
            item.setListener(listener);
        }
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.evbebex.weather.ui.hourlyforecast.ForecastListener getListener() {
        return listener;
    }
    
    public HourlyForecastAdapter(@org.jetbrains.annotations.Nullable()
    java.util.List<com.evbebex.weather.ui.hourlyforecast.HourlyForecastHeaderItem> items) {
        super(items);
        this.items = items;
    }
}
