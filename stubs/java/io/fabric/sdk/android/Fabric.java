// Stand-in for Fabric (io.fabric.sdk.android.Fabric): starts nothing and records nothing; it only remembers that it was started.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static volatile boolean initialized;

    private Fabric() {
    }

    /**
     * The kits and context are ignored here.
     */
    public static void with(Context context, Kit... kits) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
