package com.cynefen.up.homepage;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Supplies the LifecycleProvider type for the instance bound in HomePageModule.
 */
public final class LifecycleProviderTypeRef extends x<LifecycleProvider> {
    LifecycleProviderTypeRef() {}
}
