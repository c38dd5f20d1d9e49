/*
 * Backs a Kotlin delegated string-set property with a single SharedPreferences key, reading the
 * set on every get and replacing it through a new editor on every set.
 */
package com.evbebex.weather.preference;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import java.util.Set;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class StringSetPreferenceDelegate implements ReadWriteProperty<Object, Set<String>> {

    private final SharedPreferences preferences;
    private final String key;
    private final Set<String> defaultValue;

    public StringSetPreferenceDelegate(@NotNull SharedPreferences preferences,
                                       @NotNull String key,
                                       @NotNull Set<String> defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @WorkerThread
    @NotNull
    @Override
    public Set<String> getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
        // Returns the stored set itself, or the very defaultValue object when the key is absent;
        // changing either in place is not saved reliably and changing the default alters later
        // fallbacks, so callers should copy before editing.
        return preferences.getStringSet(key, defaultValue);
    }

    @Override
    public void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, @NotNull Set<String> value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key, value);
        // apply replaces the whole set in memory at once and writes it to disk in the background
        // without reporting failure.
        editor.apply();
    }
}
