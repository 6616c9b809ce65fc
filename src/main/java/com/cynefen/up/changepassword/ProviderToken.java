package com.cynefen.up.changepassword;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Fixing LifecycleProvider in a subclass keeps the type argument readable at runtime despite
 * erasure.
 */
public final class ProviderToken extends x<LifecycleProvider> {
    ProviderToken() {
    }
}
