package com.cynefen.up.jobs;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key for the LifecycleProvider lookup inside the presenter factory.
 */
public final class NestedProviderType extends x<LifecycleProvider> {
    NestedProviderType() {}
}
