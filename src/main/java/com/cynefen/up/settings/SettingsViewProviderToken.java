package com.cynefen.up.settings;

import com.c.a.a.x;

public final class SettingsViewProviderToken extends x<SettingsContract.SettingsView> {
    SettingsViewProviderToken() {}
}
