/*
 * Wraps one SharedPreferences file per name with typed reads and writes. getInstance keeps one
 * wrapper per file name, and every wrapper opens its file through the Application that Utils.init
 * stored, so init must run first.
 */
package com.evbebex.commonutil;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** Key-value store over the SharedPreferences file of the given name (the DI graph names it CommonUtil). */
public class SPUtils {
    /**
     * Only touched inside the synchronized getInstance(String); LocalStore builds its own wrapper
     * outside this map.
     */
    private static final Map<String, SPUtils> instances = new HashMap<>();
    private final SharedPreferences sp;

    protected SPUtils(String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sp = Utils.app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        // Android's default preferences file name: the package name plus _preferences.
        return getInstance(Utils.app.getPackageName() + "_preferences");
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils utils = instances.get(name);
        if (utils == null) {
            utils = new SPUtils(name);
            instances.put(name, utils);
        }
        return utils;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value, false);
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        putLong(key, value, false);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * commit writes to disk before returning and blocks the caller; apply updates memory at once
     * and writes in the background. Every other put, and remove, uses apply.
     */
    public void putBoolean(String key, boolean value, boolean commit) {
        save(sp.edit().putBoolean(key, value), commit);
    }

    public void putLong(String key, long value, boolean commit) {
        save(sp.edit().putLong(key, value), commit);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
