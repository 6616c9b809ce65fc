package com.cynefen.up.major;

import com.c.a.a.x;
import com.cynefen.up.data.source.AccountService;

/**
 * Key used to look up AccountService when the adapter factory runs.
 */
public final class AccountServiceArgument extends x<AccountService> {
    AccountServiceArgument() {}
}
