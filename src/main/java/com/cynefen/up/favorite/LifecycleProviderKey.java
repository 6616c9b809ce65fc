package com.cynefen.up.favorite;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Captures the LifecycleProvider type as a Kodein binding key.
 */
public final class LifecycleProviderKey extends TypeReference<com.cynefen.lifecycle.LifecycleProvider> {
    LifecycleProviderKey() {}
}
