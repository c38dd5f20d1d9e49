/*
 * Accepts a latitude/longitude pair only when it lies inside the valid ranges and is not one of
 * several sentinel values.
 */
package com.evbebex.weather.curve;

public final class CoordinateValidator {
    public static final CoordinateValidator INSTANCE = new CoordinateValidator();

    public final boolean isValidCoordinate(double latitude, double longitude) {
        // Bounds are inclusive, so (90, 180) passes. (0, 0) fails, as does either coordinate equal
        // to Double.MIN_VALUE.
        return (double) 90 < latitude ? false :
                ((double) -90 > latitude ? false :
                        ((double) 180 < longitude ? false :
                                ((double) -180 > longitude ? false :
                                        !(latitude == (double) 0 && longitude == (double) 0) && (Double.compare(latitude, Double.MIN_VALUE) != 0 && Double.compare(longitude, Double.MIN_VALUE) != 0 && Double.compare(latitude, Double.MAX_VALUE) != 0)
                                                && Double.compare(longitude, Double.MAX_VALUE) != 0)));
    }

    private CoordinateValidator() {
    }
}
