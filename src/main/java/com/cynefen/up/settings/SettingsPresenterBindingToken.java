package com.cynefen.up.settings;

import com.c.a.a.x;

public final class SettingsPresenterBindingToken extends x<DefaultSettingsPresenter> {
    SettingsPresenterBindingToken() {}
}
