package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.up.data.source.AccountService;

/**
 * Key for the AccountService passed to SplashScreenPresenter in onCreate.
 */
public final class AccountServiceKey extends x<AccountService> {
    AccountServiceKey() {}
}
