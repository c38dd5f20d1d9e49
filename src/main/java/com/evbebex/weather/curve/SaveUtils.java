/*
 * Saves objects and lists as JSON strings in one private SharedPreferences file named by tag,
 * always using the App instance as the context. put and putList turn values into JSON with Gson
 * and write them with apply; get and getList read the string back and turn it into the requested
 * class. A key that was never written gives null. getList catches malformed JSON and returns null,
 * while get lets Gson's exception reach the caller.
 */
package com.evbebex.weather.curve;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evbebex.weather.App;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.List;

public final class SaveUtils {
    /**
     * Name of the preferences file; the static block sets it before instance exists.
     */
    private static String tag;

    public static final SaveUtils instance;
    private SaveUtils() {
    }
    
    private final SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        return editor;
    }

    private final SharedPreferences getPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
        return preferences;
    }

    @Nullable
    public final <T> T get(@NotNull String key, @NotNull Class< T > clazz) {
        SharedPreferences preferences = getPreferences(App.Companion.getInstance());
        T data = null;
        // A missing key gives null here, so data stays null and no parsing is tried.
        String json = preferences.getString(key, null);
        if (json != null) {
            Gson gson = new Gson();
            data = gson.fromJson(json, clazz);
        }
        return data;
    }

    public final <T> void put(@NotNull String key, T data) {
        SharedPreferences.Editor editor = getEditor(App.Companion.getInstance());
        Gson gson = new Gson();
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after this already sees the new value.
        editor.putString(key, gson.toJson(data)).apply();
    }

    public final <T> void putList(@NotNull String key, @NotNull List<? extends T> data) {
        SharedPreferences.Editor editor = getEditor(App.Companion.getInstance());
        Gson gson = new Gson();
        editor.putString(key, gson.toJson(data)).apply();
    }

    @Nullable
    public final <T> List<T> getList(@NotNull String key, @NotNull Class<T[]> clazz) {
        SharedPreferences preferences = getPreferences(App.Companion.getInstance());
        List<T> list = null;
        String json = preferences.getString(key, null);
        if (json != null) {
            try {
                Gson gson = new Gson();
                T[] type = gson.fromJson(json, clazz);
                // The copied array is wrapped as a fixed-size list: set works, but add or remove
                // throws UnsupportedOperationException.
                list = Arrays.asList(Arrays.copyOf(type, type.length));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    static {
        SaveUtils.tag = "SaveUtils";
        instance = new SaveUtils();
        SaveUtils.tag = "SaveUtils";
    }
}
