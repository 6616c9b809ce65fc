package com.cynefen.up.jobrequirements;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Carries LifecycleProvider; PresenterProvider passes it for the lifecycle lookup.
 */
public final class LifeCycleInjectTypeToken extends x<LifecycleProvider> {
    LifeCycleInjectTypeToken() {
    }
}
