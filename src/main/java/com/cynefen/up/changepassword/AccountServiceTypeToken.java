/*
 * Kodein type key for looking up the AccountService binding from the injector.
 */
package com.cynefen.up.changepassword;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AccountService;

public final class AccountServiceTypeToken extends TypeReference<AccountService> {
    AccountServiceTypeToken() {
    }
}
