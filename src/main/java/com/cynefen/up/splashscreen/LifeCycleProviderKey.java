package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key for the lifecycle provider passed to SplashScreenPresenter in onCreate.
 */
public final class LifeCycleProviderKey extends x<LifecycleProvider> {
    LifeCycleProviderKey() {}
}
