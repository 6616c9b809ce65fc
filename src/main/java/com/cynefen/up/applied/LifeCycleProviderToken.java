package com.cynefen.up.applied;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key type for LifecycleProvider; only code in this package can construct it.
 */
public final class LifeCycleProviderToken extends x<LifecycleProvider> {
    LifeCycleProviderToken() {
    }
}
