/*
 * Backs a Kotlin delegated String property with a single SharedPreferences key, reading on every
 * get and writing through a new editor on every set.
 */
package com.evbebex.weather.preference;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringPreferenceDelegate implements ReadWriteProperty<Object, String> {

    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    public StringPreferenceDelegate(@NotNull SharedPreferences preferences,
                                    @NotNull String key,
                                    @Nullable String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    @WorkerThread
    @Nullable
    public String getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
        // Returns defaultValue, which may itself be null, when the key is absent; a non-String
        // value under the key throws ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, @Nullable String value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value removes the key, so the next read falls back to defaultValue.
        editor.putString(key, value);
        // apply updates memory at once and writes to disk in the background without reporting
        // failure.
        editor.apply();
    }

}
