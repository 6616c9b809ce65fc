/*
 * Type token for AccountService, used when the push handler provider resolves the account service.
 */
package com.cynefen.up.push;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AccountService;

public final class AccountServiceToken extends TypeReference<AccountService> {
    AccountServiceToken() {

    }
}
