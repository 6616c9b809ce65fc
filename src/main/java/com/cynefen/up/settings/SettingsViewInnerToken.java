/*
 * Captures the view contract type the settings presenter provider uses to fetch the view.
 */
package com.cynefen.up.settings;

import com.github.salomonbrys.kodein.TypeReference;

public final class SettingsViewInnerToken extends TypeReference<SettingsContract.SettingsView> {
    SettingsViewInnerToken() {}
}
