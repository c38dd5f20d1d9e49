/*
 * Lets the drawer ask to be closed without depending on its host's type.
 */
package com.evbebex.weather.ui.home;

/**
 * Single-method callback through which the drawer asks its host to close it.
 */
public interface DrawerCloser {
    void closeDrawer();
}
