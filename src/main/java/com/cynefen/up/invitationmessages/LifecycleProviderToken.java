/*
 * Captures the LifecycleProvider type as the Kodein key for binding the supplied lifecycle
 * provider.
 */
package com.cynefen.up.invitationmessages;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifecycleProviderToken extends TypeReference<LifecycleProvider> {
    LifecycleProviderToken() {
        super();
    }
}
