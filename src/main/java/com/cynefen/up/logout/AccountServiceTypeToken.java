/*
 * Kodein type reference capturing AccountService; LogoutActivity's presenter factory looks up the
 * account service through it.
 */
package com.cynefen.up.logout;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AccountService;

public final class AccountServiceTypeToken extends TypeReference<AccountService> {
    AccountServiceTypeToken() {}
}
