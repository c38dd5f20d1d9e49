/*
 * Lets one list hold both kinds of row: each constructor sets one field and leaves the other null.
 */
package com.evbebex.weather.model;

import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

/** A row of the drawer's city list: a saved city, or (no city) the current location. */
public final class WrapCityBean {
    private final CityBean cityModel;
    private final LocationBean location;

    public WrapCityBean(CityBean cityModel) {
        this.cityModel = cityModel;
        this.location = null;
    }

    public WrapCityBean(LocationBean location) {
        this.cityModel = null;
        this.location = location;
    }

    public CityBean getCityModel() {
        return cityModel;
    }

    /**
     * True whenever no city was given, which includes any wrapper built from a LocationBean.
     */
    public boolean isCurrentLocaltion() {
        return cityModel == null;
    }

    /** The saved city's key; null for the current location, which follows the device. */
    public String getLocationKey() {
        return cityModel != null ? cityModel.getKey() : null;
    }

    public String getCityName() {
        // Uses the city's localized name first, then the location's name; the result is null when
        // both are absent, for example when a null LocationBean was wrapped.
        return cityModel != null ? cityModel.getLocalizedName() : location != null ? location.getLocationName() : null;
    }
}
