// Stand-in for Facebook Audience Network (com.facebook.ads.AdSettings): settings that change nothing.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    public static void setVideoAutoplay(boolean autoplay) {
    }
}
