package com.cynefen.up.splashscreen;

import com.c.a.a.x;

/**
 * Key for the view passed to SplashScreenPresenter; resolves to this activity.
 */
public final class ViewKey extends x<SplashScreenContract.View2> {
    ViewKey() {}
}
