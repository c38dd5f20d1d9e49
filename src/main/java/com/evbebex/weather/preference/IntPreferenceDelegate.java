/*
 * Backs a Kotlin delegated Int property with a single SharedPreferences key; gets read the
 * preferences directly and sets write through a new editor each time.
 */
package com.evbebex.weather.preference;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class IntPreferenceDelegate implements ReadWriteProperty<Object, Integer> {

    private final SharedPreferences preferences;
    private final String key;
    private final int defaultValue;

    public IntPreferenceDelegate(@NotNull SharedPreferences preferences, @NotNull String name, int defaultValue) {
        this.preferences = preferences;
        this.key = name;
        this.defaultValue = defaultValue;
    }

    @WorkerThread
    @NotNull
    @Override
    public Integer getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
        // Gives defaultValue when the key is missing; an existing value of another type, such as a
        // long, throws ClassCastException.
        return preferences.getInt(key, defaultValue);
    }

    public void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // apply is asynchronous on disk but immediate in memory, and any write failure goes
        // unreported.
        editor.apply();
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Integer value) {
        // Unboxing a null Integer here throws NullPointerException before anything is written.
        setValue(thisRef, property, value.intValue());
    }
}
