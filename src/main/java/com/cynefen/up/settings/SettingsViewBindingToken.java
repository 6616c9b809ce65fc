/*
 * Captures the view contract type given to the settings view instance binding.
 */
package com.cynefen.up.settings;

import com.github.salomonbrys.kodein.TypeReference;

public final class SettingsViewBindingToken extends TypeReference<SettingsContract.SettingsView> {
    SettingsViewBindingToken() {}
}
