/*
 * Lets a fragment claim a back press; returning true consumes it.
 */
package com.evbebex.weather.ui.base;

public interface BackPressedHandler {
    boolean onBackPressed();
}
