package com.cynefen.up.logout;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Token for LifecycleProvider; initModules binds the activity as the lifecycle provider under it.
 */
public final class LifecycleProviderTypeToken2 extends x<LifecycleProvider> {
    LifecycleProviderTypeToken2() {}
}
