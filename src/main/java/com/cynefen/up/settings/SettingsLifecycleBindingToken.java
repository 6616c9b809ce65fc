/*
 * Captures the LifecycleProvider type given to the settings lifecycle instance binding.
 */
package com.cynefen.up.settings;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class SettingsLifecycleBindingToken extends TypeReference<LifecycleProvider> {
    SettingsLifecycleBindingToken() {}
}
