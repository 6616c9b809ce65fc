package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Fixes the generic argument to LifecycleProvider. Gives the type for the lifecycle binding.
 */
public final class LoginLifeCycleProviderToken extends x<LifecycleProvider> {
    LoginLifeCycleProviderToken() {
    }
}
