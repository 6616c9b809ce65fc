package com.cynefen.up.logout;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Token for LifecycleProvider; the presenter factory looks up the lifecycle provider with it.
 */
public final class LifecycleProviderTypeToken extends x<LifecycleProvider> {
    LifecycleProviderTypeToken() {}
}
