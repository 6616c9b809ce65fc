package com.cynefen.up.job;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Fixes LifecycleProvider as type argument; JobModule starts that binding with it.
 */
public final class LifecycleProviderType extends x<LifecycleProvider> {
    LifecycleProviderType() {
    }
}
