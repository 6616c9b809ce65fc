package com.cynefen.up.bindphone;

import com.c.a.a.x;
import com.cynefen.up.data.source.AccountService;

/**
 * Looks up the AccountService when building a BindPhonePresenter.
 */
public final class AccountServiceTypeToken extends x<AccountService> {
    AccountServiceTypeToken() {
    }
}
