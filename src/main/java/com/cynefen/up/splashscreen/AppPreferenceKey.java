package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.up.data.source.local.AppPreference;

/**
 * Key for the AppPreference that the AdService factory resolves from the container.
 */
public final class AppPreferenceKey extends x<AppPreference> {
    AppPreferenceKey() {}
}
