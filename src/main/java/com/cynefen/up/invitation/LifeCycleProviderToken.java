package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Binding key for the LifecycleProvider in InvitationStore. The subclass fixes the type argument.
 */
public final class LifeCycleProviderToken extends TypeReference<LifecycleProvider> {
    LifeCycleProviderToken() {}
}
