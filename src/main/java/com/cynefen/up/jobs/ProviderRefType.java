package com.cynefen.up.jobs;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Type descriptor for the bound LifecycleProvider instance.
 */
public final class ProviderRefType extends x<LifecycleProvider> {
    ProviderRefType() {}
}
