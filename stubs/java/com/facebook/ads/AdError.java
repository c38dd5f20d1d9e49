// Stand-in for Facebook Audience Network (com.facebook.ads.AdError): the error every load ends with.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
