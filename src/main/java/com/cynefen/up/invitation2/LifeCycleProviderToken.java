package com.cynefen.up.invitation2;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Carries LifecycleProvider as its type argument; only this package can construct it.
 */
public final class LifeCycleProviderToken extends x<LifecycleProvider> {
    LifeCycleProviderToken() {}
}
