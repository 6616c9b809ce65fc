package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.up.data.source.ConfigService;

/**
 * Key for the ConfigService passed to SplashScreenPresenter in onCreate.
 */
public final class ConfigServiceKey extends x<ConfigService> {
    ConfigServiceKey() {}
}
