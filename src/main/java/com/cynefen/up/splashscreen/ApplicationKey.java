package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.up.Application;

/**
 * Key for the Application passed to SplashScreenPresenter in onCreate.
 */
public final class ApplicationKey extends x<Application> {
    ApplicationKey() {}
}
