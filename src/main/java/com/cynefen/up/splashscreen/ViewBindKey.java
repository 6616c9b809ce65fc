package com.cynefen.up.splashscreen;

import com.c.a.a.x;

/**
 * Key under which splashScreenModule binds the given view instance.
 */
public final class ViewBindKey extends x<SplashScreenContract.View2> {
    ViewBindKey() {}
}
