package com.cynefen.up.settings;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

public final class SettingsLifecycleProviderToken extends x<LifecycleProvider> {
    SettingsLifecycleProviderToken() {}
}
