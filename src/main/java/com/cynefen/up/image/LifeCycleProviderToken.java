/*
 * Kodein key token for LifecycleProvider, used when MyModule binds the lifecycle provider.
 */
package com.cynefen.up.image;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderToken extends TypeReference<LifecycleProvider> {
    LifeCycleProviderToken() {
    }
}
