package com.cynefen.up.region;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key class for LifecycleProvider. The constructor is package-private, so only this package can
 * create one.
 */
public final class LifeCycleProviderToken extends x<LifecycleProvider> {
    LifeCycleProviderToken() {
    }
}
