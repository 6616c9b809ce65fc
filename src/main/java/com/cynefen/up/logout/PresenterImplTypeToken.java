package com.cynefen.up.logout;

import com.c.a.a.x;

/**
 * Names LogoutPresenter as the type the presenter factory produces.
 */
public final class PresenterImplTypeToken extends x<LogoutPresenter>{
    PresenterImplTypeToken() {}
}
