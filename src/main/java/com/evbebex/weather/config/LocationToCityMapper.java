/*
 * Converts a list of location beans into a new list of city beans, one per element and in the same
 * order; the repository's key search uses it to map API results.
 */
package com.evbebex.weather.config;

import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

final class LocationToCityMapper implements Function<List<LocationBean>, List<CityBean>> {
    public static final LocationToCityMapper INSTANCE = new LocationToCityMapper();

    @NotNull
    @Override
    public List<CityBean> apply(@NotNull List<LocationBean> locationModels) {
        int size = locationModels.size();
        // The list is sized to the input, and the city at index i wraps the location at index i.
        ArrayList<CityBean> convertList = new ArrayList<CityBean>(size);
        for (int i = 0; i < size; i++) {
            convertList.add(new CityBean(locationModels.get(i)));
        }
        return convertList;
    }
}
