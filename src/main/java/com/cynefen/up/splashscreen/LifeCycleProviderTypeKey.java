/*
 * Type token whose type is given to the lifecycle provider instance binding.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderTypeKey extends TypeReference<LifecycleProvider> {
    LifeCycleProviderTypeKey() {}
}
