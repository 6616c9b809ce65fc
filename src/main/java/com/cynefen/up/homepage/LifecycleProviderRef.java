/*
 * A Kodein type token for LifecycleProvider that keys the lifecycle provider's binding.
 */
package com.cynefen.up.homepage;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifecycleProviderRef extends TypeReference<LifecycleProvider> {
    LifecycleProviderRef() {}
}
