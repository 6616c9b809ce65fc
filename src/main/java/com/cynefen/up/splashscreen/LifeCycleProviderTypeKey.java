package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Supplies the LifecycleProvider type for the instance binding in splashScreenModule.
 */
public final class LifeCycleProviderTypeKey extends x<LifecycleProvider> {
    LifeCycleProviderTypeKey() {}
}
