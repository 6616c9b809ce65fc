/*
 * Type token for LifecycleProvider that sets the type of the lifecycle provider instance binding.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderLookupToken extends TypeReference<LifecycleProvider> {
    LifeCycleProviderLookupToken() {

    }
}
