package com.cynefen.up.logout;

import com.c.a.a.x;

/**
 * Token for LogoutContract.Presenter; LogoutActivity requests its presenter delegate with it.
 */
public final class PresenterTypeToken extends x<LogoutContract.Presenter> {
    PresenterTypeToken() {}
}
