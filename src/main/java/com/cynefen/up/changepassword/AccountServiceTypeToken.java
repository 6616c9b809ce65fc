package com.cynefen.up.changepassword;

import com.c.a.a.x;
import com.cynefen.up.data.source.AccountService;

/**
 * Fixing AccountService in a subclass keeps the type argument readable at runtime despite erasure.
 */
public final class AccountServiceTypeToken extends x<AccountService> {
    AccountServiceTypeToken() {
    }
}
