/*
 * Int constants ZERO, ONE, TWO and UNSET (-1) on an annotation kept at runtime, repeated as static
 * fields in a nested Companion so that both lookup styles give the same values.
 */
package com.evbebex.weather.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DateFormatType {
    int ZERO = 0;
    int ONE = 1;
    int TWO = 2;
    int UNSET = -1;
    Companion Companion = new Companion();

    final class Companion {
        public static final int UNSET = -1;
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;

        private Companion() {}
    }
}
