/*
 * A lazily made singleton over the preferences file local_store, with string get and put
 * shortcuts.
 */
package com.evbebex.commonutil;

/** The store of cached payloads (air quality by key), kept in its own preferences file. */
public final class LocalStore extends SPUtils {
    private static LocalStore instance;

    private LocalStore() {
        super("local_store");
    }

    /**
     * synchronized stops two first callers from making two wrappers.
     */
    public static synchronized LocalStore instance() {
        if (instance == null) {
            instance = new LocalStore();
        }
        return instance;
    }

    /**
     * Null when the key is absent.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
