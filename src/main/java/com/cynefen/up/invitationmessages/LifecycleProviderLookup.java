package com.cynefen.up.invitationmessages;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Supplies the lifecycle provider type for its instance binding.
 */
public final class LifecycleProviderLookup extends x<LifecycleProvider> {
    LifecycleProviderLookup() {
        super();
    }
}
