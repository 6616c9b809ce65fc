package com.cynefen.up.logout;

import com.c.a.a.x;

/**
 * Token for LogoutContract.View2; the presenter factory looks up the view with it.
 */
public final class ViewTypeToken extends x<LogoutContract.View2> {
    ViewTypeToken() {}
}
