/*
 * Type reference for LifecycleProvider, used by the presenter factory's lookup.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderType extends TypeReference<LifecycleProvider> {
    LifeCycleProviderType() {}
}
