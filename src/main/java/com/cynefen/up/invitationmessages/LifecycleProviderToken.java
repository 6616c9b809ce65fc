package com.cynefen.up.invitationmessages;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Type key under which the caller's lifecycle provider is bound.
 */
public final class LifecycleProviderToken extends x<LifecycleProvider> {
    LifecycleProviderToken() {
        super();
    }
}
