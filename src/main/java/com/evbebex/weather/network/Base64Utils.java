/*
 * Turns Base64 text into a String using the platform default charset.
 */
package com.evbebex.weather.network;

import android.util.Base64;

public final class Base64Utils {

    private Base64Utils() {
    }

    public static String decodeBase64(String str) {
        return new String(Base64.decode(str, 0));
    }
}
