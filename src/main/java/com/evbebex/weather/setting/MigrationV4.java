package com.evbebex.weather.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a pressure-unit value, as WindUnitType marks a wind-unit one.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MigrationV4 {
}
