/*
 * Handles a location picked through onActivityResult. When the fragment is not detached and the
 * picked key differs from the view model's current key, it looks for the city with that key in the
 * adapter's list. If one matches, it offers the set-location dialog, titled with that city's
 * localized name.
 */
package com.evbebex.weather.ui.home;

import android.text.TextUtils;

import com.evbebex.weatherapi.locations.CityBean;

import java.util.Iterator;
import java.util.List;

final class SelectLocationRunnable implements java.lang.Runnable {
    private final java.lang.String locationKey;
    private final com.evbebex.weather.ui.home.MainFragment fragment;

    @java.lang.Override()
    public final void run() {
        if (!fragment.isDetached()
                && !TextUtils.equals(locationKey, MainFragment.getViewModel(fragment).getLocationKey())) {
            MainFragment.MainWeatherPagerAdapter adapter = MainFragment.getAdapter(fragment);
            if (adapter != null) {
                List<CityBean> cityBeans = adapter.getCityBeans();
                if (cityBeans != null) {
                    Iterator<CityBean> iterator = cityBeans.iterator();
                    CityBean bean;
                    // Linear search that stops at the first city whose key equals locationKey;
                    // bean is null when the list is exhausted, so a key absent from [a, b] shows
                    // no dialog.
                    do {
                        if (!iterator.hasNext()) {
                            bean = null;
                            break;
                        }
                        bean = iterator.next();
                    } while (!TextUtils.equals(bean.getKey(), locationKey));
                    if (bean != null) {
                        MainFragment.showSetLocationDialog(fragment, bean.getLocalizedName(), bean.getKey());
                    }
                }
            }
        }
    }
    
    SelectLocationRunnable(java.lang.String locationKey, com.evbebex.weather.ui.home.MainFragment fragment) {
        super();
        this.locationKey = locationKey;
        this.fragment = fragment;
    }
}
