package com.cynefen.up.jobs;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Binding key for the LifecycleProvider passed to createModule.
 */
public final class ProviderType extends x<LifecycleProvider> {
    ProviderType() {}
}
