/*
 * Captures the settings presenter contract type used as the presenter binding's key.
 */
package com.cynefen.up.settings;

import com.github.salomonbrys.kodein.TypeReference;

public final class SettingsPresenterProviderToken extends TypeReference<SettingsContract.SettingsPresenter> {
    SettingsPresenterProviderToken() {}
}
