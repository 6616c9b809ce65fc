/*
 * Kotlin extensions that forward to PreferenceUtils: find a preference by id, and set a click
 * handler in infix form.
 */
package com.cynefen.up.util2

import android.preference.Preference
import android.preference.PreferenceFragment

// Kotlin extension forms of PreferenceUtils.

fun PreferenceFragment.findPreference(id: Int): Preference = PreferenceUtils.findPreference(this, id)

infix fun Preference.setOnPreferenceClick(l: (Preference) -> Boolean) = PreferenceUtils.setOnClickListener(this, l)
