package com.cynefen.up.major;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Binding under which the given lifecycle provider is registered.
 */
public final class LifeCycleProviderBinding extends x<LifecycleProvider> {
    LifeCycleProviderBinding() {}
}
