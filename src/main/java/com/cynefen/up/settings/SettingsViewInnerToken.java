package com.cynefen.up.settings;

import com.c.a.a.x;

public final class SettingsViewInnerToken extends x<SettingsContract.SettingsView> {
    SettingsViewInnerToken() {}
}
