/*
 * Int constants ZERO through THREE plus UNSET as -1 on a runtime-retained annotation; the nested
 * Companion repeats each value as a static field, so both sets must stay equal when edited.
 */
package com.evbebex.weather.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PrecipitationUnitType {
    int ZERO = 0;
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
    int UNSET = -1;
    Companion Companion = new Companion();

    final class Companion {
        public static final int UNSET = -1;
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;

        private Companion() {}
    }
}
