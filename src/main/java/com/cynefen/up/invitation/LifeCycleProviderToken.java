package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Binding key for the LifecycleProvider in InvitationStore. A subclass fixes LifecycleProvider as
 * its superclass type argument, so the type can be read at runtime.
 */
public final class LifeCycleProviderToken extends TypeReference<LifecycleProvider> {
    LifeCycleProviderToken() {}
}
