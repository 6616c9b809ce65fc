/*
 * Reads and writes one preference per delegate. Each getValue and setValue call fetches the
 * default SharedPreferences anew from the held context, so nothing is cached here and another
 * writer's change shows on the next read. The class of defaultValue picks the typed getter; the
 * class of the value being set picks the typed putter.
 */
package com.cynefen.up.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Property delegate over the app's default SharedPreferences (the file LocalQiniuTokenServiceImpl
 * and the settings screens use too). The value is stored under name; the type of the default
 * (Long, String, Integer, Boolean or Float) says how it is stored and read back.
 */
public final class SharedPreference<T> {
    private final String name;
    private final T defaultValue;
    private final Context context;

    public SharedPreference(String name, T defaultValue, Context context) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.name = name;
        this.defaultValue = defaultValue;
        this.context = context;
    }

    private SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public final T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        SharedPreferences prefs = getPrefs();
        Object value;
        // Example: a default of 0L reads through getLong, so the key must have been stored as a
        // long. SharedPreferences throws ClassCastException for a stored value of another type.
        if (defaultValue instanceof Long) {
            value = prefs.getLong(name, (Long) defaultValue);
        } else if (defaultValue instanceof String) {
            value = prefs.getString(name, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = prefs.getInt(name, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(name, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(name, (Float) defaultValue);
        } else {
            // A null default, or one of another class such as Double, fails on every read.
            throw new IllegalArgumentException("unsupported preference type for " + name);
        }
        return (T) value;
    }

    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        SharedPreferences.Editor editor = getPrefs().edit();
        if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else {
            // A null value also lands here, so null cannot be written through this delegate.
            throw new IllegalArgumentException("unsupported preference type for " + name);
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // straight after sees the new value.
        editor.apply();
    }
}
