/*
 * Captures the AppPreference type; the settings update-service provider looks up preferences with
 * it.
 */
package com.cynefen.up.settings;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.local.AppPreference;

public final class AppPreferenceToken extends TypeReference<AppPreference> {
    AppPreferenceToken() {}
}
