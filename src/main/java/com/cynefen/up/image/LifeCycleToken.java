package com.cynefen.up.image;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Carries LifecycleProvider for the lifecycle lookup in MyModule's presenter factory.
 */
public final class LifeCycleToken extends x<LifecycleProvider> {
    LifeCycleToken() {
    }
}
