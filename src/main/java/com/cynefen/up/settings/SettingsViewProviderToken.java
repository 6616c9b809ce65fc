/*
 * Captures the view contract type used as the key when settings binds its view.
 */
package com.cynefen.up.settings;

import com.github.salomonbrys.kodein.TypeReference;

public final class SettingsViewProviderToken extends TypeReference<SettingsContract.SettingsView> {
    SettingsViewProviderToken() {}
}
