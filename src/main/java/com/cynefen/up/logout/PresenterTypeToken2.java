package com.cynefen.up.logout;

import com.c.a.a.x;

/**
 * Token for LogoutContract.Presenter; initModules binds the presenter factory under it.
 */
public final class PresenterTypeToken2 extends x<LogoutContract.Presenter> {
    PresenterTypeToken2() {}
}
