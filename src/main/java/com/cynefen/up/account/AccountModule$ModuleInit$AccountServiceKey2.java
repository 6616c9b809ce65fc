/*
 * Type token whose getType() supplies AccountService as the declared type of AccountModule's
 * provider.
 */
package com.cynefen.up.account;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.up.data.source.AccountService;

public final class AccountModule$ModuleInit$AccountServiceKey2 extends TypeReference<AccountService> {
    AccountModule$ModuleInit$AccountServiceKey2() {}
}
