/*
 * Captures the LifecycleProvider type used as the key when settings binds its lifecycle provider.
 */
package com.cynefen.up.settings;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class SettingsLifecycleProviderToken extends TypeReference<LifecycleProvider> {
    SettingsLifecycleProviderToken() {}
}
