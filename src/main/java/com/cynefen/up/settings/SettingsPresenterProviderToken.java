package com.cynefen.up.settings;

import com.c.a.a.x;

public final class SettingsPresenterProviderToken extends x<SettingsContract.SettingsPresenter> {
    SettingsPresenterProviderToken() {}
}
