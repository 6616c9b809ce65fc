/*
 * Kodein type key for AccountService, used when the adapter factory fetches the account service.
 */
package com.cynefen.up.region;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AccountService;

public final class AccountServiceScopeToken extends TypeReference<AccountService> {
    AccountServiceScopeToken() {
    }
}
