/*
 * Backs a Kotlin delegated Float property with a single SharedPreferences key, reading it on every
 * get and writing it through a new editor on every set.
 */
package com.evbebex.weather.preference;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class FloatPreferenceDelegate implements ReadWriteProperty<Object, Float> {

    private final SharedPreferences preferences;
    private final String key;
    private final float defaultValue;

    public FloatPreferenceDelegate(@NotNull SharedPreferences preferences, @NotNull String name, float defaultValue) {
        this.preferences = preferences;
        this.key = name;
        this.defaultValue = defaultValue;
    }

    @WorkerThread
    @NotNull
    @Override
    public Float getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
        // Falls back to defaultValue only when the key is absent; a non-float value under the key
        // throws ClassCastException.
        return preferences.getFloat(key, defaultValue);
    }

    public void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        // apply makes the new value visible to readers immediately while the disk write happens
        // asynchronously with no error reported.
        editor.apply();
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Float value) {
        // The boxed overload unboxes first, so passing null throws NullPointerException.
        setValue(thisRef, property, value.floatValue());
    }
}
