/*
 * Kodein type token for LifecycleProvider, passed when the adapter factory fetches the lifecycle
 * provider.
 */
package com.cynefen.up.major;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderArgument extends TypeReference<LifecycleProvider> {
    LifeCycleProviderArgument() {}
}
