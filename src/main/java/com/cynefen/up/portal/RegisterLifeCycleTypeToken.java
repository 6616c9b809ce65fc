package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Fixes the generic argument to LifecycleProvider. Used by the presenter's container lookup.
 */
public final class RegisterLifeCycleTypeToken extends x<LifecycleProvider> {
    RegisterLifeCycleTypeToken() {
    }
}
