/*
 * Captures the DefaultSettingsPresenter type the presenter provider declares it creates.
 */
package com.cynefen.up.settings;

import com.github.salomonbrys.kodein.TypeReference;

public final class SettingsPresenterBindingToken extends TypeReference<DefaultSettingsPresenter> {
    SettingsPresenterBindingToken() {}
}
