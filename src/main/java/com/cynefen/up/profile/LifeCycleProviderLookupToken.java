package com.cynefen.up.profile;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Supplies the LifecycleProvider type that is paired with the bound instance.
 */
public final class LifeCycleProviderLookupToken extends x<LifecycleProvider> {
    LifeCycleProviderLookupToken() {

    }
}
