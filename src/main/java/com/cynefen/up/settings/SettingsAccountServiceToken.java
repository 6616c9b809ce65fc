package com.cynefen.up.settings;

import com.c.a.a.x;
import com.cynefen.up.data.source.AccountService;

public final class SettingsAccountServiceToken extends x<AccountService> {
    SettingsAccountServiceToken() {}
}
