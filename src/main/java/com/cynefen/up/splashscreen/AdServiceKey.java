package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.up.data.source.AdService;

/**
 * Key for the AdService passed to SplashScreenPresenter in onCreate.
 */
public final class AdServiceKey extends x<AdService> {
    AdServiceKey() {}
}
