/*
 * Captures the UpdateService type used as the key for the settings update binding.
 */
package com.cynefen.up.settings;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.UpdateService;

public final class SettingsUpdateProviderToken extends TypeReference<UpdateService> {
    SettingsUpdateProviderToken() {}
}
