package com.cynefen.up.jobs;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Binding key for the LifecycleProvider passed to createModule.
 */
public final class ProviderType extends TypeReference<LifecycleProvider> {
    ProviderType() {}
}
