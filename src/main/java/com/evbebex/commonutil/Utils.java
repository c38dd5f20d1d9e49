/*
 * Stores the Application that SPUtils reads; init must run before any store is made.
 */
package com.evbebex.commonutil;

import android.app.Application;

/** Holds the application for the helpers of this package that need a context. */
public final class Utils {
    static Application app;

    public static void init(Application application) {
        app = application;
    }
}
