package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Fixes the generic argument to LifecycleProvider, which onCreate uses for its lookup.
 */
public final class LifeCycleProviderToken extends x<LifecycleProvider> {
    LifeCycleProviderToken() {
    }
}
