package com.cynefen.up.splashscreen;

import com.c.a.a.x;

/**
 * Supplies the View2 type for the view binding in splashScreenModule.
 */
public final class ViewTypeKey extends x<SplashScreenContract.View2> {
    ViewTypeKey() {}
}
