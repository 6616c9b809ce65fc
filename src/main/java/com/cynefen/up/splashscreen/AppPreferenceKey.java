/*
 * Type token the AdService factory uses to resolve AppPreference from the container.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.local.AppPreference;

public final class AppPreferenceKey extends TypeReference<AppPreference> {
    AppPreferenceKey() {}
}
