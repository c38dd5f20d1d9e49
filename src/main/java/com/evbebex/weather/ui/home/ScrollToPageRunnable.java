/*
 * Moves the MainFragment pager, without animation, to the page for one location key once the pager
 * runs it; the fragment's location-key observer posts it and cancels an earlier pending one
 * through lastPagerRunner.
 */
package com.evbebex.weather.ui.home;

import androidx.viewpager.widget.ViewPager;


final class ScrollToPageRunnable implements java.lang.Runnable {
    private final com.evbebex.weather.ui.home.MainFragment fragment;
    private final java.lang.String locationKey;

    @java.lang.Override()
    public final void run() {
        try {
            ((ViewPager) fragment.findCachedViewById(com.network.best.weather.forecast.R.id.view_pager))
                    .setCurrentItem(MainFragment.indexByKey(fragment, locationKey), false);
            // Clearing the field marks that no scroll is pending; any exception, such as a missing
            // pager, is dropped before this point.
            MainFragment.setLastPagerRunner(fragment, null);
        } catch (Exception | OutOfMemoryError e) {
        }
    }
    
    ScrollToPageRunnable(com.evbebex.weather.ui.home.MainFragment fragment, java.lang.String locationKey) {
        super();
        this.fragment = fragment;
        this.locationKey = locationKey;
    }
}
