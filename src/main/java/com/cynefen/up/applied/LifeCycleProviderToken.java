/*
 * Captures LifecycleProvider as the declared type of the instance binding holding the caller's
 * provider.
 */
package com.cynefen.up.applied;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderToken extends TypeReference<LifecycleProvider> {
    LifeCycleProviderToken() {
    }
}
