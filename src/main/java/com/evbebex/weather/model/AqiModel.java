/*
 * Holds an air-quality reading whose pollutant values sit two levels deep, and flattens them into
 * plain floats through the getters.
 */
package com.evbebex.weather.model;

/** WAQI's data: the index (aqi) and the individual pollutant values (iaqi.*.v); absent ones read 0. */
public final class AqiModel {
    private int aqi;
    private Iaqi iaqi;

    public int getAqi() {
        return aqi;
    }

    public float getPm10() {
        return iaqi == null ? 0f : Iaqi.v(iaqi.pm10);
    }

    public float getPm25() {
        return iaqi == null ? 0f : Iaqi.v(iaqi.pm25);
    }

    public float getCo() {
        return iaqi == null ? 0f : Iaqi.v(iaqi.co);
    }

    public float getNo2() {
        return iaqi == null ? 0f : Iaqi.v(iaqi.no2);
    }

    public float getSo2() {
        return iaqi == null ? 0f : Iaqi.v(iaqi.so2);
    }

    static final class Iaqi {
        Value pm10, pm25, co, no2, so2;

        /**
         * Shared guard for the second level. A pollutant missing from the feed reads 0, the same
         * as a reported zero, so callers cannot tell the two apart.
         */
        static float v(Value value) {
            return value == null ? 0f : value.v;
        }
    }

    static final class Value {
        float v;
    }
}
