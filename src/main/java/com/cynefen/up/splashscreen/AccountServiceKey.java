/*
 * Type token for AccountService, used by the splash activity to resolve that service.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AccountService;

public final class AccountServiceKey extends TypeReference<AccountService> {
    AccountServiceKey() {}
}
