/*
 * Helpers for preference screens: one looks up a preference by a string-resource key, and the
 * other attaches a click handler given as a function.
 */
package com.cynefen.up.util2;

import android.preference.Preference;
import android.preference.PreferenceFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceUtils {
    public static final Preference findPreference(PreferenceFragment $this$findPreference, int id) {
        Preference preference = $this$findPreference.findPreference((CharSequence)$this$findPreference.getString(id));
        if (preference == null) {
            // A missing key throws a null-pointer exception here rather than returning null, so
            // the caller never receives a null preference.
            Intrinsics.throwNpe();
        }

        return preference;
    }

    public static final void setOnClickListener(Preference $this$setOnClickListener, Function1<? super Preference, Boolean> l) {
        // The function's return value becomes the listener's result, which tells Android whether
        // the click was handled.
        $this$setOnClickListener.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)(new PreferenceClickListener(l)));
    }
}
