package com.cynefen.up.logout;

import com.c.a.a.x;

/**
 * Token for LogoutContract.View2; initModules binds the view to the activity under it.
 */
public final class ViewTypeToken2 extends x<LogoutContract.View2> {
    ViewTypeToken2() {}
}
