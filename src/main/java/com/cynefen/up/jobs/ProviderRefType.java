package com.cynefen.up.jobs;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Type descriptor for the bound LifecycleProvider instance.
 */
public final class ProviderRefType extends TypeReference<LifecycleProvider> {
    ProviderRefType() {}
}
