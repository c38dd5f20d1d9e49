/*
 * Int constants ZERO, ONE and UNSET (-1) on an annotation kept at runtime; the nested Companion
 * holds identical static copies of the three values.
 */
package com.evbebex.weather.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TimeFormatType {
    int ZERO = 0;
    int ONE = 1;
    int UNSET = -1;
    Companion Companion = new Companion();

    final class Companion {
        public static final int UNSET = -1;
        public static final int ZERO = 0;
        public static final int ONE = 1;

        private Companion() {}
    }
}
