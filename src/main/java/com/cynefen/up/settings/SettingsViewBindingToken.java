package com.cynefen.up.settings;

import com.c.a.a.x;

public final class SettingsViewBindingToken extends x<SettingsContract.SettingsView> {
    SettingsViewBindingToken() {}
}
