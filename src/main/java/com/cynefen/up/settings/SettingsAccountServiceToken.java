/*
 * Captures the AccountService type the settings presenter provider uses to fetch the account
 * service.
 */
package com.cynefen.up.settings;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AccountService;

public final class SettingsAccountServiceToken extends TypeReference<AccountService> {
    SettingsAccountServiceToken() {}
}
