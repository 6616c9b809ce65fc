package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.up.data.source.AccountService;

/**
 * Fixes the generic argument to AccountService, which onCreate uses for its lookup.
 */
public final class AccountServiceToken extends x<AccountService> {
    AccountServiceToken() {
    }
}
