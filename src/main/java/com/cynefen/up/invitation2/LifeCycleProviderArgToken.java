package com.cynefen.up.invitation2;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Carries LifecycleProvider as its type argument; constructor visible only inside this package.
 */
public final class LifeCycleProviderArgToken extends x<LifecycleProvider> {
    LifeCycleProviderArgToken() {}
}
