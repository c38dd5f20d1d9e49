/*
 * Two int constants, ZERO and ONE, on a runtime-retained annotation, duplicated in the nested
 * Companion holder; this type has no UNSET value.
 */
package com.evbebex.weather.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LocationModeType {
    int ZERO = 0;
    int ONE = 1;
    Companion Companion = new Companion();

    final class Companion {
        public static final int ZERO = 0;
        public static final int ONE = 1;

        private Companion() {}
    }
}
