/*
 * Immutable holder for one int mode, with constants for zero, one and two.
 */
package com.evbebex.weather.rx;

public class ModeValue {

    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    public final int value;

    public ModeValue(int value) {

        this.value = value;
    }
}
