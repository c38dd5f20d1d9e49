// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): set-up that does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    /**
     * Ignored here, unlike the library.
     */
    public static void setAppMuted(boolean muted) {
    }
}
