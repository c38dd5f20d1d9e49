/*
 * Backs a Kotlin delegated Boolean property with a single SharedPreferences key: every read goes
 * straight to the preferences and every write goes through a fresh editor, so nothing is cached in
 * the delegate.
 */
package com.evbebex.weather.preference;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class BooleanPreferenceDelegate implements ReadWriteProperty<Object, Boolean> {

    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    public BooleanPreferenceDelegate(@NotNull SharedPreferences preferences, @NotNull String name, boolean defaultValue) {
        this.preferences = preferences;
        key = name;
        this.defaultValue = defaultValue;
    }

    @WorkerThread
    @NotNull
    @Override
    public Boolean getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
        // Returns defaultValue when the key is absent; a value of another type stored under the
        // same key throws ClassCastException.
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
        // Unboxes and hands off to the primitive overload; a null value throws
        // NullPointerException.
        setValue(thisRef, property, value.booleanValue());
    }

    public void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply();
    }
}
