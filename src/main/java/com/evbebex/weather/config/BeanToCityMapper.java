/*
 * Converts a list of location beans into a new list of city beans, one per element and in the same
 * order, as a shared RxJava mapping function.
 */
package com.evbebex.weather.config;

import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

final class BeanToCityMapper implements Function<List<LocationBean>, List<CityBean>> {
    public static final BeanToCityMapper INSTANCE = new BeanToCityMapper();

    @NotNull
    @Override
    public List<CityBean> apply(@NotNull List<LocationBean> beans) {
        int size = beans.size();
        // The list is sized to the input up front, so adding never grows it; an empty input gives
        // an empty list.
        ArrayList<CityBean> convertList = new ArrayList<CityBean>(size);
        for (int i = 0; i < size; i++) {
            convertList.add(new CityBean(beans.get(i)));
        }
        return convertList;
    }
}
