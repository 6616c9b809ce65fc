package com.cynefen.up.invitation;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Binding key for the LifecycleProvider in InvitationStore. The subclass fixes the type argument.
 */
public final class LifeCycleProviderToken extends x<LifecycleProvider> {
    LifeCycleProviderToken() {}
}
