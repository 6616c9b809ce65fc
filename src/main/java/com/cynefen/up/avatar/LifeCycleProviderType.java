package com.cynefen.up.avatar;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Lookup type for LifecycleProvider; it must match the LifeCycleTypeToken binding type.
 */
public final class LifeCycleProviderType extends x<LifecycleProvider> {
    LifeCycleProviderType() {}
}
