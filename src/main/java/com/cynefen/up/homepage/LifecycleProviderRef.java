package com.cynefen.up.homepage;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key under which HomePageModule binds the lifecycle provider.
 */
public final class LifecycleProviderRef extends x<LifecycleProvider> {
    LifecycleProviderRef() {}
}
