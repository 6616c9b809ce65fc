package com.cynefen.up.account;

import com.c.a.a.x;

import com.cynefen.up.data.source.AccountService;

/**
 * Type source for the AccountService factory; constructor is package-private.
 */
public final class AccountModule$ModuleInit$AccountServiceKey2 extends x<AccountService> {
    AccountModule$ModuleInit$AccountServiceKey2() {}
}
