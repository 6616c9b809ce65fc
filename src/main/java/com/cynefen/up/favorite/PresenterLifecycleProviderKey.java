/*
 * Captures the LifecycleProvider type for lookups made inside a factory.
 */
package com.cynefen.up.favorite;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterLifecycleProviderKey extends TypeReference<com.cynefen.lifecycle.LifecycleProvider> {
    PresenterLifecycleProviderKey() {}
}
