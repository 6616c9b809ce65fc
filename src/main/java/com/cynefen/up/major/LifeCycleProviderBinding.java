/*
 * Kodein type token that keys the binding of the supplied lifecycle provider in the major module.
 */
package com.cynefen.up.major;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderBinding extends TypeReference<LifecycleProvider> {
    LifeCycleProviderBinding() {}
}
