/*
 * Captures the LifecycleProvider type as the declared type of the bound lifecycle provider
 * instance.
 */
package com.cynefen.up.invitationmessages;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifecycleProviderLookup extends TypeReference<LifecycleProvider> {
    LifecycleProviderLookup() {
        super();
    }
}
