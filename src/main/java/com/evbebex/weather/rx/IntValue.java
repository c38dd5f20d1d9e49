package com.evbebex.weather.rx;

/**
 * Holder for a single int value.
 */
public class IntValue {

    public static final int DEFAULT_VALUE = 0;

    public final int value;

    /**
     * DEFAULT_VALUE is not applied here, so callers must pass it explicitly.
     */
    public IntValue(int value) {

        this.value = value;
    }

}
