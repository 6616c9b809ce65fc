/*
 * Kodein type for LifecycleProvider, given to the instance binding of the supplied lifecycle
 * provider.
 */
package com.cynefen.up.region;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderLookupToken extends TypeReference<LifecycleProvider> {
    LifeCycleProviderLookupToken() {
    }
}
