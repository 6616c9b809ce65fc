/*
 * Keeps one factory instance, which the static initializer creates and the private constructor
 * stores in INSTANCE, and which builds SharedPreference delegates.
 */
package com.cynefen.up.data.source.local;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferenceDelegates {
    public static SharedPreferenceDelegates INSTANCE = null;

    static {
        new SharedPreferenceDelegates();
    }

    private SharedPreferenceDelegates() {
        INSTANCE = (SharedPreferenceDelegates) this;
    }

    /**
     * Rejects a null name, default or context, then returns a new delegate on each call.
     */
    public final <T> SharedPreference<T> preference(String name, T defaultValue, Context context) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(defaultValue, "default");
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new SharedPreference<>(name, defaultValue, context);
    }
}
