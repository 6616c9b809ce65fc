/*
 * Kodein type token whose type the lifecycle provider's instance binding reports.
 */
package com.cynefen.up.major;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderLookup extends TypeReference<LifecycleProvider> {
    LifeCycleProviderLookup() {}
}
