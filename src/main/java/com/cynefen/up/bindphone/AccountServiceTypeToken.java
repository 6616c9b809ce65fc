/*
 * Type token for AccountService, used when the presenter provider resolves the account service.
 */
package com.cynefen.up.bindphone;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AccountService;

public final class AccountServiceTypeToken extends TypeReference<AccountService> {
    AccountServiceTypeToken() {
    }
}
