package com.cynefen.up.favorite;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Captures the LifecycleProvider type for Kodein instance binding.
 */
public final class LifecycleProviderType extends TypeReference<com.cynefen.lifecycle.LifecycleProvider> {
    LifecycleProviderType() {}
}
