package com.cynefen.up.profile;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key for adding the LifecycleProvider binding in createProfileModule.
 */
public final class LifeCycleProviderToken extends x<LifecycleProvider> {
    LifeCycleProviderToken() {

    }
}
