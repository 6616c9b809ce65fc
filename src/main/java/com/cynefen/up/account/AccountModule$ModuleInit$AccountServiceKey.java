/*
 * Type token whose type argument, AccountService, AccountModule uses as the key of its binding.
 */
package com.cynefen.up.account;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.up.data.source.AccountService;

public final class AccountModule$ModuleInit$AccountServiceKey extends TypeReference<AccountService> {
    AccountModule$ModuleInit$AccountServiceKey() {}
}
