package com.cynefen.up.account;

import com.c.a.a.x;

import com.cynefen.up.data.source.AccountService;

/**
 * Key for the AccountService binding; only this package constructs it.
 */
public final class AccountModule$ModuleInit$AccountServiceKey extends x<AccountService> {
    AccountModule$ModuleInit$AccountServiceKey() {}
}
